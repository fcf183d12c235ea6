/*
 * Supplies the activity's default ViewModelProvider.Factory, read again each time it is invoked,
 * for use as a factory producer.
 */
package talmeno.ilokyou.activity.subscritions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SubscriptionsActivityViewModelsDefault1(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
