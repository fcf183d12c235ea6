/*
 * Zero-argument function object that chooses the creation extras for building a view model in a
 * fixed order: the optional producer first, then the lazily resolved owner's defaults.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Uses the producer's extras if any, otherwise the owner's defaults or empty extras.
class CreationExtrasLookup(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        if (producer != null) {
            val creationExtras = producer.invoke()
            // A null result from the producer does not end the lookup; it falls through to the
            // owner, as a missing producer does.
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // Reading value resolves the owner here, so it is touched only when the producer supplied
        // nothing.
        val owner = this.ownerDelegate.value
        val factory: HasDefaultViewModelProviderFactory? =
            if (owner is HasDefaultViewModelProviderFactory) owner else null
        val defaultViewModelCreationExtras: CreationExtras = if (factory != null) {
            factory.defaultViewModelCreationExtras
        } else {
            // An owner without default extras yields an empty instance, never null.
            CreationExtras.Empty
        }
        return defaultViewModelCreationExtras
    }
}
