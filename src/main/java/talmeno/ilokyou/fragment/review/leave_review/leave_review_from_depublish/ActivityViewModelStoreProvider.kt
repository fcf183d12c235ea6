/*
 * Returns the host activity's ViewModelStore, so a ViewModel kept there outlives the fragment.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
