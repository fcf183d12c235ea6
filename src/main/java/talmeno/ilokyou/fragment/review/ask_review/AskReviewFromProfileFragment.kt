/*
 * Shows a screen that asks the user for reviews. When create receives a review, onCreateView
 * renders it through ReviewViewHolder and hides the ask-review layout; otherwise the review layout
 * is hidden. The nav bar's visibility depends on a remote-config list checked against the current
 * user's id.
 */
package talmeno.ilokyou.fragment.review.ask_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.AskReviewFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.ProfileAvisCommentMoreAction
import talmeno.ilokyou.fragment.review.ReviewViewHolder
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.string

@Suppress("MemberVisibilityCanBePrivate", "unused")
class AskReviewFromProfileFragment : BaseFragment() {
    private lateinit var bind: AskReviewFragmentBinding
    var userWithReview: UserWithReview.Review? = null

    private val viewModel: AskReviewViewModel by viewModels()

    /**
     * Opens the more-action dialog for a review. Its callback asks the view model to delete the
     * comment by search id and reviewer id, then calls onSuccess or shows an error toast.
     */
    private fun onReviewCommentMoreAction(
            review: UserWithReview.Review,
            onSuccess: () -> Unit) {
        // Without an attached context the dialog and toast cannot be shown, so it returns early.
        if (this.context == null) return

        val fragment = ProfileAvisCommentMoreAction.create(review) {
            viewModel.deleteComment(review.searchId, review.reviewer.id, onSuccess) {
                PimpMyToast(this.context).error()
            }
        }

        fragment.show(this.childFragmentManager, null)
    }

    companion object {
        @JvmStatic
        fun create(userWithReview: UserWithReview.Review?): AskReviewFromProfileFragment {
            val f = AskReviewFromProfileFragment()
            // Set as a property rather than read in onCreateView, so it must be assigned before
            // the view is created.
            f.userWithReview = userWithReview
            return f
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        bind = AskReviewFragmentBinding.inflate(inflater, container, false)
        // Remote config lists the user id endings (id % 10) for which the nav bar is shown
        val conf = FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.ConfigReviewEvaluateButton).tryMap("activated") { it.intValue()}

        // For user id 1234, 1234 % 10 is 4, so the bar is visible only if the list contains 4.
        bind.navBar.setVisibility(if(conf.contains(dataHolder().currentUser.id % 10)) View.VISIBLE else View.GONE);
        bind.tvMainTitle.text = string(R.string.review_and_get_review_be_evaluated_long_live_trust)
        bind.tvContent.text = string(R.string.review_and_get_review_be_evaluated_ask_review)

        // A null review falls through the elvis and only hides the review layout, leaving the
        // ask-review layout as inflated.
        userWithReview?.let {
            ViewUtils.ensureVisible(bind.layoutReview.root)
            ViewUtils.ensureGone(bind.layoutAskReview)
            // The holder gets the current user's avatar and first name and no-op callbacks.
            val holder = ReviewViewHolder(bind.layoutReview, true, false, { }, dataHolder().currentUser.avatar, dataHolder().currentUser.firstName)
            holder.update(it,{}, false)
        } ?: ViewUtils.ensureGone(bind.layoutReview.root)

        return bind.root
    }
}
