/*
 * Shows the confirmation screen after a review is sent: it logs the event, marks the host
 * activity's result as OK and offers optional checkboxes to favourite the other user, unpublish
 * the search or make it private. `create` sets plain fields that `onCreateView` then reads. When
 * there is a positive `messagingId` and `showCheckBox` is true, it loads the channel through the
 * activity-scoped `CardsViewModel` and hides boxes that don't apply. The finish button turns the
 * visible boxes into nullable flags, may call `closePayment`, then goes back or opens the
 * unreviewed-users list, depending on `LeaveReviewViewModel`.
 */
package talmeno.ilokyou.fragment.review

import android.app.Activity.RESULT_OK
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.databinding.FragmentPaymentValidedBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.fragment.payement_workflow.CardsViewModel
import talmeno.ilokyou.fragment.review.leave_review.LeaveReviewViewModel
import talmeno.ilokyou.fragment.review.leave_review.unreviewed_users.UnreviewedUserDestination
import talmeno.ilokyou.fragment.search.my_search_list.MySearchesListFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.shareTextPlainTracking
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.ViewUtils

@StabilityInferred(parameters = 0)
class ValidatedReviewFragment : BaseFragment() {


    private lateinit var bind: FragmentPaymentValidedBinding
    private var userName: String? = null
    private var showCheckBox: Boolean = true
    private var fromUnpublish: Boolean = false
    /**
     * -1 means there is no channel. The channel is loaded only when this is above 0, and finish
     * closes the activity only when it is below 0, so 0 hides the boxes but still follows the
     * messaging branch.
     */
    private var messagingId: Long = -1L
    private var showShareLayout = false
    /**
     * Null means unknown. Only an explicit false hides the unpublish and private boxes.
     */
    private var iAmAsker: Boolean? = null
    private val viewModel: CardsViewModel by activityViewModels()
    /**
     * Shared at activity scope. Its `unreviewedUsers` list picks the button label and the finish
     * destination, and a null list is treated like a non-empty one.
     */
    internal val viewModelLeaveReview: LeaveReviewViewModel by activityViewModels()
    private lateinit var messagingActions: ChannelMessagingActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.matomoScreen = "ReviewConfirmed"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentPaymentValidedBinding.inflate(inflater, container, false)
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.ReviewSent)
        // The result is OK as soon as the view is built, whatever the user picks afterwards.
        activity?.setResult(RESULT_OK)
        bind.appBar.setTitle(string(R.string.review_and_get_review_header_confirm_review))
        ViewUtils.ensureGone(bind.layoutPrice)
        ViewUtils.ensureVisible(bind.imgAllomojiStars)
        ViewUtils.ensureVisible(bind.tvEvalDesc)
        bind.layoutShare.isVisible = showShareLayout
        bind.cbFav.text =
            string(R.string.review_and_get_review_rate_user_confirm_add_to_favorites, userName ?: "ce voisin")
        // Shows "finish" only when the list is loaded and empty. For example, a null list gives
        // "continue".
        bind.btnFinish.btn.text =
            if (viewModelLeaveReview.unreviewedUsers.value?.isEmpty() == true) string(R.string.finish_cta)
            else string(R.string.continue_cta)
        // On error the message is shown and the activity is closed 500 ms later. The loading view
        // is hidden only in the success callback or the else branch.
        if (messagingId > 0 && showCheckBox) {
            viewModel.getChannel(messagingId, { error ->
                error.showError(bind.root)
                myTimer(500) { activity?.finish() }
            }, { actions ->
                messagingActions = actions
                if (actions.isUserFav) {
                    ViewUtils.ensureGone(bind.cbFav)
                }
                // Unpublish is offered only when the search is neither unpublished nor private and
                // the user is not known to be a non-asker.
                if (actions.isUnpublishSearch || actions.isPrivateSearch || iAmAsker == false) {
                    ViewUtils.ensureGone(bind.cbUnpublish)
                }
                // Private is offered only when the search is not private yet, other offerers exist
                // and the user is not known to be a non-asker.
                if (actions.isPrivateSearch || !actions.otherOfferers || iAmAsker == false) {
                    ViewUtils.ensureGone(bind.cbPrivate)
                }
                ViewUtils.ensureGone(bind.loadingView)
            })

        } else {
            ViewUtils.ensureGone(bind.cbFav)
            ViewUtils.ensureGone(bind.cbUnpublish)
            ViewUtils.ensureGone(bind.cbPrivate)
            ViewUtils.ensureGone(bind.loadingView)
        }

        bind.layoutShareLogo.setOnDebouncedClickListener {
            shareElteTra()
        }
        bind.btnShare.setOnDebouncedClickListener {
            shareElteTra()
        }

        bind.btnFinish.setOnDebouncedClickListener {
            // Hidden boxes become null rather than false, so `closePayment` can tell "not offered"
            // from "unchecked".
            val private = if (bind.cbPrivate.isVisible) bind.cbPrivate.isChecked else null
            val unpublish = if (bind.cbUnpublish.isVisible) bind.cbUnpublish.isChecked else null
            val fav = if (bind.cbFav.isVisible) bind.cbFav.isChecked else null
            // Loading is turned off again only in the `closePayment` error callback. Every other
            // path navigates away.
            it.isLoading(true)
            // After an unpublish, the checkboxes are ignored and navigation goes to the searches
            // list or to the next user to review.
            if (fromUnpublish) {
                if (viewModelLeaveReview.unreviewedUsers.value?.isEmpty() == true) {
                    startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            MySearchesListFragment.Companion.ToDest()
                        )
                    )
                    activity?.finish()
                } else {
                    val className = MySearchesListFragment::class.qualifiedName
                    // Scans back-stack entries from the top down for the newest one named after
                    // `MySearchesListFragment`. For example, with 3 entries it checks indices 2,
                    // 1, then 0. That entry and everything above it are popped, then the
                    // unreviewed-users screen is pushed. If there is no match, nothing is popped.
                    val index = (0..<parentFragmentManager.backStackEntryCount)
                        .reversed()
                        .map {
                            parentFragmentManager.getBackStackEntryAt(it)
                        }.firstOrNull {
                            className != null && className == it.name
                        }
                    index?.id?.let {
                        parentFragmentManager.popBackStack(index.id, POP_BACK_STACK_INCLUSIVE)
                    }
                    parentFragmentManager.replace(
                        UnreviewedUserDestination(null, false, false).toFragment(),
                        addToBackStack = true
                    )
                }
                // Stops here so the messaging branches below don't also run.
                return@setOnDebouncedClickListener
            }

            if (messagingId < 0) {
                activity?.finish()
            } else {
                // With no box checked (each null or false), no request is made and navigation
                // happens directly.
                if (private != true && unpublish != true && fav != true) {
                    if (viewModelLeaveReview.unreviewedUsers.value?.isEmpty() == true) {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    } else {
                        parentFragmentManager.replace(
                            UnreviewedUserDestination(null, false, false).toFragment(),
                            addToBackStack = true
                        )
                    }
                } else {
                    // On success the same back-or-unreviewed choice applies. On failure the error
                    // is shown and the button is re-enabled, so the user can retry.
                    viewModel.closePayment(private, unpublish, fav, messagingId, { error ->
                        error.showError(view)
                        it.isLoading(false)
                    }, {
                        if (viewModelLeaveReview.unreviewedUsers.value?.isEmpty() == true) {
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        } else {
                            parentFragmentManager.replace(
                                UnreviewedUserDestination(null, false, false).toFragment(),
                                addToBackStack = true
                            )
                        }
                    }
                    )
                }
            }
        }
        return bind.root
    }

    /**
     * Builds the share link from the base URL with a trailing slash plus fixed source and campaign
     * query parameters, and records a tracker click event first.
     */
    private fun shareElteTra() {
        matomoTracker.trackEvent("Review confirmed", "Share", "Click")
        dataHolder().currentUser
        shareTextPlainTracking(
            Uri.parse("${dataHolder().baseUrl()}/").buildUpon()
                .appendQueryParameter("source", "android")
                .appendQueryParameter("utm_source", "product_transactionnel")
                .appendQueryParameter("utm_medium", "share")
                .appendQueryParameter("utm_campaign", "review_confirmed")
                .build().toString(),
            "Faire connaître Kalimo"
        )
    }

    companion object {
        @JvmStatic
        fun create(
            userName: String?,
            messagingId: Long,
            showCheckBox: Boolean = true,
            iAmAsker: Boolean? = null,
            showShareLayout: Boolean,
            fromUnpublish: Boolean = false,
        ): ValidatedReviewFragment {
            // Values are stored in fields, not in an arguments bundle. `showShareLayout` has no
            // default, so every caller must pass it.
            val fragment = ValidatedReviewFragment()
            fragment.userName = userName
            fragment.messagingId = messagingId
            fragment.showCheckBox = showCheckBox
            fragment.fromUnpublish = fromUnpublish
            fragment.showShareLayout = showShareLayout
            fragment.iAmAsker = iAmAsker
            return fragment
        }
    }
}
