/*
 * Supplies CreationExtras for a view model lookup by trying three sources in order: the caller's
 * producer, then the default extras of an owner that implements
 * HasDefaultViewModelProviderFactory, then CreationExtras.Empty. A null at any step falls through
 * to the next.
 */
package talmeno.ilokyou.fragment.pick_cat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ViewModelCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras = 
        (if (this.extrasProducer != null) this.extrasProducer.invoke() else null) ?:
        (this.ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
        CreationExtras.Empty

}
