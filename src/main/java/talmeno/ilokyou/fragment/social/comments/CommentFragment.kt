/*
 * Shows a paged list of comments for one item and lets the user post new comments and delete them.
 * A fragment built by create(params) hands setEdtComment to the view model in onCreate.
 * onCreateView then inflates the binding, takes the local broadcast manager and calls setUpView.
 * setUpView wires up the list, the paging scroll listener, the input field, the send button and
 * two LiveData observers, then asks for the first page. Adding or deleting a comment sends a local
 * broadcast so that other screens can change their comment count.
 */
package talmeno.ilokyou.fragment.social.comments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.BlogCommentsFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Comment
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.addMaxTextCharsFilter
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string

class CommentFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. upDateCommentCount checks isInitialized, so a change before the
     * view exists sends no broadcast.
     */
    private lateinit var localBroadcastManager: LocalBroadcastManager



    private val viewModel: CommentsViewModel by viewModels()
    private lateinit var bind: BlogCommentsFragmentBinding

    /**
     * Built with the fragment, not the view, so its items survive a view being built again.
     */
    private val adapter: BlogCommentsAdapter = BlogCommentsAdapter(::onMoreAction, ::onProfileClick)

    /**
     * Set only through create(params). It must be set before the view is created, because
     * setUpView reads it through fetchComment.
     */
    private lateinit var params: CommentDest
    /**
     * Written by the scroll listener: true while adapter position 0 is the first visible row.
     */
    private var isOnTop = true
    /** The page last put in the adapter, which outlives the view: a view built again receives it again. */
    private var insertedComments: List<Comment>? = null


    private fun fetchComment() {
        viewModel.fetchComments(params.itemId, params.refTypeId)
    }

    /**
     * pos is the row index taken when the menu opened. After the deletion is confirmed, that row
     * is removed and the count is sent as a decrement.
     */
    private fun onMoreAction(blogComment: Comment, pos: Int) {
        context?.let {
            BlogCommentsMoreAction.create(blogComment) {
                adapter.deleteItemAt(pos)
                PimpMyToast(requireContext()).greenTopToast(R.string.comment_deleted)
                upDateCommentCount(false)
            }.show(childFragmentManager, null)
        }
    }

    private fun onProfileClick(userId: Int) {
        context?.let {
            val dest = ProfileDestination(userId.toString(), ProfileData())
            parentFragmentManager.replace(dest.toFragment())
        }
    }

    /**
     * Called back by the view model to set the input text and the error label. A null comment
     * clears the field.
     */
    private fun setEdtComment(visible: Boolean, comment: String?) {
        bind.edtComment.setText(comment?.toEditable())
        bind.tvError.isVisible = visible
    }


    private fun setIsOnTopValue(value: Boolean) {
        isOnTop = value
    }

    private fun setUpView() {
        bind.rvComments.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bind.rvComments.adapter = adapter
        bind.rvComments.addOnScrollListener(
            BottomReachedScrollListener(
                ::fetchComment,
                ::setIsOnTopValue
            ))
        // Input is capped at 255 characters, and the watcher below shows the send button only from
        // 5 characters: "abcd" hides it, "abcde" shows it.
        bind.edtComment.addMaxTextCharsFilter(255)
        bind.edtComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null && p0.length >= 5) {
                    bind.btnSendComment.ensureVisible()
                } else {
                    bind.btnSendComment.ensureGone()
                }
            }
        })

        // Sends the current text. The field is cleared or refilled only when the view model calls
        // setEdtComment.
        bind.btnSendComment.setOnDebouncedClickListener {
            viewModel.postComment(params.itemId, params.refTypeId, bind.edtComment.text.toString())
        }

        bind.commentAvatarImageView.load(dataHolder().currentUser.avatar){
            avatar()
        }

        // Puts the posted comment at the top, counts it up and scrolls to it. The LiveData is then
        // reset to null so that a rebuilt view, observing again, does not add the same comment
        // twice.
        viewModel.newComment.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.addItemAt(0, it)
                upDateCommentCount(true)
                viewModel.newComment.value = null
                val manager = bind.rvComments.layoutManager as LinearLayoutManager
                manager.scrollToPosition(0)

            }
        }

        viewModel.comments.observe(viewLifecycleOwner) {
            if (it != null) {
                bind.layoutLoading.ensureGone()
                // LiveData hands its last page to each new observer. The identity check stops that
                // same list object from being inserted again, while a new page object is appended.
                if (it !== insertedComments) adapter.insertList(it)
                insertedComments = it
            }
        }
        // Runs each time the view is created.
        fetchComment()
    }


    /**
     * Broadcasts "COMMENT_CHANGED" with a ToChangeItem for this item. isUp is true for an added
     * comment and false for a deleted one.
     */
    private fun upDateCommentCount(isUp: Boolean) {
        if (this::localBroadcastManager.isInitialized) {
            if (this::params.isInitialized) {
                val intent = Intent("COMMENT_CHANGED")
                val toChange = ToChangeItem(params.refTypeId, params.itemId, commentUp = isUp)
                localBroadcastManager.sendBroadcast(intent.putExtra("toChange", toChange))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view, so the callback is in place before the
        // first post.
        viewModel.init(::setEdtComment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        bind = BlogCommentsFragmentBinding.inflate(inflater, container, false)

        bind.appBar.setTitle(string(R.string.all_comments))
        bind.appBar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())

        setUpView()

        return bind.root
    }


    companion object {
        fun create() = CommentFragment()
        fun create(params: CommentDest): CommentFragment {
            return CommentFragment().apply { this.params = params }
        }

        @Parcelize
        data class CommentDest(val itemId: Int, val refTypeId: RefTypesAllobjets) : Destination, Parcelable {
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment(): CommentFragment = create(this)
        }
    }

    /**
     * Reports whether the list is at its top and asks for more comments near the bottom. The casts
     * rely on the LinearLayoutManager set in setUpView.
     */
    private class BottomReachedScrollListener(private val onThresholdReached: () -> Unit, private val setIsOnTop: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val firstVisibleItemPosition: Int = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisibleItemPosition: Int = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            setIsOnTop(firstVisibleItemPosition == 0)
            // Needs more than 10 items, and the last visible row must be past itemCount - 8. With
            // 20 items, row 13 triggers it because 13 > 12. It fires on every scroll event inside
            // that zone.
            if (recyclerView.adapter!!.itemCount > 10 && lastVisibleItemPosition > recyclerView.adapter!!.itemCount - 8) {
                onThresholdReached.invoke()
            }
        }
    }
}
