/*
 * Hands out the host activity's default ViewModel factory as a no-argument function.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // This throws if the fragment is detached, so it must be called only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
