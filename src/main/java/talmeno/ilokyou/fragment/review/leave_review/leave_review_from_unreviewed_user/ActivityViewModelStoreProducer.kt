/*
 * Lets fragments reach ViewModels held by their activity, and reads the store again on each
 * invoke.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Fournit le ViewModelStore de l'activité hôte du fragment.
 */
class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws when the fragment has no host, so call this only while it is
        // attached.
        return fragment.requireActivity().viewModelStore
    }
}
