/*
 * Builds the page from three fields that create() sets on a new instance: the conversation id sent
 * with the request, the other user's review, and whether the nav bar stays.
 */
package talmeno.ilokyou.fragment.review.ask_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.AskReviewFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.review.ReviewViewHolder
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string

/**
 * The "ask a review" page of a conversation: shows the review the other user already left, or
 * asks them for one through the conversation.
 */
class AskReviewFromMessagingFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var bind: AskReviewFragmentBinding
    /**
     * Stays -1 unless create() sets it; askReview receives the value as it is.
     */
    var messagingId = -1L
    /**
     * Null hides the review layout and leaves the ask block and submit button as inflated.
     */
    var otherReview: UserWithReview.Review? = null
    var showAppBar = true

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not the fragment's removal.
     */
    private val viewModel: AskReviewViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = AskReviewFragmentBinding.inflate(inflater, container, false)
        // When showAppBar is true, the nav bar keeps its inflated visibility.
        if (!showAppBar) ViewUtils.ensureGone(bind.navBar)
        bind.tvMainTitle.text = string(R.string.review_and_get_review_be_evaluated_long_live_trust)
        bind.tvContent.text = string(R.string.review_and_get_review_be_evaluated_ask_review)

        // A review already left replaces the ask block.
        otherReview?.let {
            ViewUtils.ensureVisible(bind.layoutReview.root)
            ViewUtils.ensureGone(bind.layoutAskReview)
            ViewUtils.ensureGone(bind.btnSubmit)
            val holder = ReviewViewHolder(bind.layoutReview, true, false, { }, dataHolder().currentUser.avatar, dataHolder().currentUser.firstName)
            holder.update(it, {}, false)
        } ?: ViewUtils.ensureGone(bind.layoutReview.root)

        // Both callbacks turn the button's loading state off before showing their toast, so the
        // button is usable again after success or failure.
        bind.btnSubmit.setOnDebouncedClickListener { btn ->
            viewModel.askReview(messagingId, onSuccess = {
                btn.isLoading(false)
                PimpMyToast(context).greenTopToast("Votre demande d’avis a bien été envoyée.")
            }, onError = {
                btn.isLoading(false)
                PimpMyToast(context).error(it)
            })
        }
        return bind.root
    }

    companion object {
        @JvmStatic
        fun create(messagingId: Long, otherReview: UserWithReview.Review?, showAppBar: Boolean, amIAsker: Boolean) =
            AskReviewFromMessagingFragment().apply {
                this.messagingId = messagingId
                this.otherReview = otherReview
                this.showAppBar = showAppBar
            }
    }
}
