/*
 * Returns the extras from the optional producer, or the activity's default creation extras when
 * the producer is null or yields null.
 */
package talmeno.ilokyou.activity.main_activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SpecialViewModelCreationExtras1(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
