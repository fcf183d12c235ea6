/*
 * Supplies CreationExtras for activity-scoped view models, taken from the given producer or from
 * the host activity.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Copy of the Kotlin lambda used by `activityViewModels()`. */
class ActivityViewModelsExtrasLambda(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer, or a producer that returns null, falls back to the activity defaults;
        // requireActivity throws when the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
