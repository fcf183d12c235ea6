/*
 * Yields the host activity's ViewModelStore, so view models kept there are scoped to the activity,
 * not the fragment.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
