/*
 * Supplies the activity's default ViewModelProvider.Factory, read fresh on each invocation rather
 * than captured at construction.
 */
package talmeno.ilokyou.activity.main_activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ShowMemberShipViewModelProviderFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
