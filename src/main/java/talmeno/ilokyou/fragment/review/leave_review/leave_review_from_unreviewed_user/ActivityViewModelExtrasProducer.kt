/*
 * Supplies the CreationExtras for a ViewModel scoped to the host activity, and works as a plain
 * lambda because it implements Function0. A non-null result from the given producer takes priority
 * over the activity's own extras.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Fournit les CreationExtras du producteur donné, sinon celles par défaut de l'activité hôte.
 */
class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The property is copied into a local so the nullable function type can be smart-cast
        // before it is called.
        val producer = extrasProducer
        if (producer != null) {
            val extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
