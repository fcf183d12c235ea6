/*
 * Hands out the host activity's default ViewModelProvider.Factory, so view models are built as the
 * activity would build them.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
