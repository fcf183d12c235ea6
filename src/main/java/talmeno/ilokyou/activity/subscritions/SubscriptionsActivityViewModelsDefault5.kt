/*
 * Returns the activity's ViewModelStore on each invoke, so view models are kept in that activity's
 * store.
 */
package talmeno.ilokyou.activity.subscritions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SubscriptionsActivityViewModelsDefault5(private val activity: ComponentActivity): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
