/*
 * Bottom sheet with actions on a review received through create. A remote config list of user-id
 * last digits picks which of two buttons is shown. The back button fetches the review through the
 * activity-scoped view model and, on success, opens the leave-or-ask fragment. The comment button
 * opens the ask fragment directly. Both paths dismiss the sheet.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.ProfileReviewOptionsBtsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.review.ask_review.AskReviewFromProfileFragment
import talmeno.ilokyou.fragment.review.leave_or_ask_review.LeaveOrAskReviewFromProfileFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.getFragmentManager
import talmeno.ilokyou.util.extensions.tryMap

class ProfileReviewOptionsBts : BottomSheetDialogFragment() {

    private lateinit var bind: ProfileReviewOptionsBtsBinding

    /**
     * Null unless the sheet was built through create; then the click actions and title setup do
     * nothing.
     */
    private var review: UserWithReview.Review? = null

    /**
     * Scoped to the host activity, so the view model's in-flight flag is shared by every sheet
     * shown in that activity.
     */
    private val viewModel: OptionReviewViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun create(review: UserWithReview.Review): ProfileReviewOptionsBts {
            val bts = ProfileReviewOptionsBts()
            bts.review = review
            return bts
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProfileReviewOptionsBtsBinding.inflate(inflater, container, false)

        bind.menuBtnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Remote config lists the last digits of the user ids that get the comment button
        val isAbleToLeaveReview = FireBaseConfig
            .getJsonConfiguration(FireBaseConfig.RemoteConfigValues.ConfigReviewEvaluateButton)
            .tryMap("activated") { it.intValue() }
            .contains(
                element = dataHolder().currentUser.id % 10
            )

        // For example, if activated is [3, 7] and the user id is 1237, then 1237 % 10 = 7, so the
        // comment button shows and the back button hides.
        bind.btnReviewBack.isVisible = !isAbleToLeaveReview
        bind.btnCommentReview.isVisible = isAbleToLeaveReview


        // On success, the fetched review, which may be null, is wrapped with the reviewer's id and
        // first name. If no fragment manager is found, nothing opens, but the sheet is still
        // dismissed.
        bind.btnReviewBack.setOnDebouncedClickListener {
            review?.let { review ->
                viewModel.getReview(
                    searchId = review.searchId,
                    userId = review.reviewer.id,
                    onError = {
                        try {
                            // The callback can run after the sheet is detached, and requireContext
                            // then throws IllegalStateException.
                            PimpMyToast(requireContext()).error(it)
                        } catch (e: IllegalStateException) {
                            // The exception is only logged, so the failure is dropped without a
                            // toast.
                            Timber.i(e)
                        }
                    },
                    onSuccess = {
                        val fragment = LeaveOrAskReviewFromProfileFragment.createFromProfile(
                            review.recipientUserId,
                            review.searchId,
                            UserWithReview(
                                review.reviewer.id,
                                review.reviewer.firstName,
                                it
                            ),
                            review
                        )
                        requireContext().getFragmentManager()?.addFragment(fragment)
                        dismissAllowingStateLoss()
                    }
                )
            }
        }

        bind.btnCommentReview.setOnDebouncedClickListener {
            // No request is made here; the review passed to create goes straight to the ask
            // fragment.
            review?.let { rev ->
                requireContext().getFragmentManager()?.addFragment(
                    AskReviewFromProfileFragment.create(rev)
                )
                dismissAllowingStateLoss()
            }
        }

        // The title keeps its layout text when there is no review.
        review?.let { review ->
            bind.title.text = "Avis de ${review.reviewer.firstName}"
        }

        return bind.root
    }
}
