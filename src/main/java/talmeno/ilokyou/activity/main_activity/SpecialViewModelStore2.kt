/*
 * Hands out the activity's ViewModelStore, so ViewModels created with it use that activity's
 * store.
 */
package talmeno.ilokyou.activity.main_activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SpecialViewModelStore2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
