/*
 * Supplies the CreationExtras used when a view model is created for the activity.
 */
package talmeno.ilokyou.activity.subscritions

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SubscriptionsActivityViewModelsDefault6(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity): Function0<CreationExtras> {
    /**
     * Falls back to the activity's default extras when the producer is null or returns null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
