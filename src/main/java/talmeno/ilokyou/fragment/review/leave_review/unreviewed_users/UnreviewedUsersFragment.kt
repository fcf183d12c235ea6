/*
 * Shows the people the user can still leave a review for, using an activity-scoped
 * LeaveReviewViewModel as its data source. The create factory sets the options before the fragment
 * is shown, and onCreateView reads them to pick the header texts and to decide whether to fetch
 * again. Each emission of unreviewedUsers, plus the value held when the view is built, goes
 * through initView, which switches between the list and the empty state. Tapping a row writes the
 * chosen user and search id into the shared view model, then pushes the review screen on the
 * parent fragment manager.
 */
package talmeno.ilokyou.fragment.review.leave_review.unreviewed_users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentLeaveReviewForOthersBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.UnreviewedUser
import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel
import talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user.LeaveReviewFromUnreviewedUserDestination
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils

@AndroidEntryPoint
class UnreviewedUsersFragment : Hilt_UnreviewedUsersFragment() {

    private var forceRefresh: Boolean = false
    private var forcedSearchId: Long? = null
    private var fromFid: Boolean = false
    /**
     * Set to true the first time a non-empty list is shown and never reset, so a later empty list
     * shows the "everyone reviewed" wording rather than the "no conversation" one.
     */
    private var asReviewUser: Boolean = false
    private lateinit var bind: FragmentLeaveReviewForOthersBinding
    /**
     * Scoped to the activity, so the selection written on click lives in the same view model
     * instance that other fragments of this activity obtain.
     */
    private val viewModel by activityViewModels<LeaveReviewViewModel>()
    private val adapter by lazy { UnreviewedUsersAdapter() }

    private fun initView(list: List<UnreviewedUser>){
        if (list.isEmpty()) {
            ViewUtils.ensureGone(bind.tvSubtitle)
            ViewUtils.ensureGone(bind.rvUnreviewed)
            ViewUtils.ensureVisible(bind.layoutEmptyState)
        }else {
            asReviewUser = true
            ViewUtils.ensureVisible(bind.tvSubtitle)
            ViewUtils.ensureVisible(bind.rvUnreviewed)
            ViewUtils.ensureGone(bind.layoutEmptyState)
        }
        adapter.updateItem(list)
        // Shown only when the user is eligible and the list has entries; for example, an eligible
        // user with an empty list still gets GONE.
        bind.layoutFid.visibility = if (!dataHolder().isEligibleFid || list.isEmpty()) View.GONE else View.VISIBLE
        if (asReviewUser){
            ViewUtils.ensureVisible(bind.tvTitleEmptyState)
            bind.tvDescriptionEmptyState.text =
                "Vous avez évalué toutes les personnes avec qui vous avez échangé dernièrement."
        } else {
            ViewUtils.ensureGone(bind.tvTitleEmptyState)
            bind.tvDescriptionEmptyState.text =
                "Vous n’avez actuellement aucune conversation pour laisser un avis"
        }
        // The loading view is hidden on every call, whether or not the list is empty.
        ViewUtils.ensureGone(bind.loadingView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "ReviewCenter"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentLeaveReviewForOthersBinding.inflate(inflater, container, false)
        //set title text
        if (forcedSearchId == null && !fromFid) {
            bind.appBar.setTitle(string(R.string.review_and_get_review_multi_review_title_second))
            bind.tvSubtitle.text = string(R.string.review_and_get_review_multi_review_description_second)
        } else {
            bind.appBar.setTitle(string(R.string.review_and_get_review_header_your_turn))
            bind.tvSubtitle.text = string(R.string.review_and_get_review_multi_review_description)
        }
        // Recyclerview
        adapter.onClickItem = { review, searchId, asProvider, isFoundAdLost, nbrOfReview ->
            matomoTracker.trackEvent("Review center", "Review", "Click")
            viewModel.selectedUser.value = review
            viewModel.searchId = searchId
            parentFragmentManager.addFragment(
                LeaveReviewFromUnreviewedUserDestination(
                    asProvider,
                    isFoundAdLost,
                    nbrOfReview,
                    forcedSearchId
                ).toFragment()
            )
        }

        bind.rvUnreviewed.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@UnreviewedUsersFragment.adapter
        }
        // Triggers a fetch only when the fragment was created with forceRefresh; otherwise it
        // shows whatever list the shared view model already holds.
        if (forceRefresh) viewModel.fetchUnreviewedUser(forcedSearchId)
        // observers
        viewModel.unreviewedUsers.observe(viewLifecycleOwner) { list ->
            initView(list)
        }
        // Renders the current value straight away; a null value becomes an empty list, so the
        // empty state shows until data arrives.
        initView(viewModel.unreviewedUsers.value?.toMutableList() ?: mutableListOf())
        adapter.updateItem(viewModel.unreviewedUsers.value?.toList() ?: emptyList())
        // The confirm button and the app bar action both just go back through the activity's back
        // dispatcher.
        bind.btnValid.setOnDebouncedClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        bind.appBar.setActionButton {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        return bind.root
    }

    companion object {
        @JvmStatic
        fun create(
            forcedSearchId: Long?,
            fromFid: Boolean,
            forceRefresh: Boolean = false
        ): UnreviewedUsersFragment {
            // The options are set as plain fields on the new instance and are read later in
            // onCreateView.
            return UnreviewedUsersFragment().apply {
                this.forceRefresh = forceRefresh
                this.forcedSearchId = forcedSearchId
                this.fromFid = fromFid
            }
        }
    }
}
