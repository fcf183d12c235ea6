/*
 * Zero-argument function object that picks creation extras for view model construction, preferring
 * the optional producer's result and otherwise the lazily resolved owner's default extras.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Uses the producer's extras if any, otherwise the owner's defaults or empty extras.
class ViewModelCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            val creationExtras = producer.invoke()
            // When the producer is absent or returns null, the lookup moves on to the owner
            // instead of returning null.
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // The lazy owner is only read after the producer gave nothing, so resolving it is deferred
        // to this point.
        val owner = this.ownerDelegate.value
        val factory: HasDefaultViewModelProviderFactory? =
            if (owner is HasDefaultViewModelProviderFactory) owner else null
        val defaultViewModelCreationExtras: CreationExtras = if (factory != null) {
            factory.defaultViewModelCreationExtras
        } else {
            // Owners lacking default extras get an empty instance, so callers never receive null.
            CreationExtras.Empty
        }
        return defaultViewModelCreationExtras
    }
}
