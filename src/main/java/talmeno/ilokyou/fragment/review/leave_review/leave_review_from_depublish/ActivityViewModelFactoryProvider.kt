/*
 * Hands out the host activity's default ViewModel factory, so ViewModels requested through it are
 * built the way the activity builds them.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * The activity is looked up on each call, so the fragment must be attached by then.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
