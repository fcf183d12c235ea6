/*
 * Returns the host activity's view model store, so models come from the activity, not the
 * fragment.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer (
    private val fragment: Fragment,
): () -> ViewModelStore {
    override operator
    fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
