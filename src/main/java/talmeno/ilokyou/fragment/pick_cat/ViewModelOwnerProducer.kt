/*
 * Resolves the view model owner by running the given producer and casting its result; a result
 * that is not an owner throws ClassCastException.
 */
package talmeno.ilokyou.fragment.pick_cat

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ViewModelOwnerProducer(
    private val ownerProducer: Function0<*>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = this.ownerProducer.invoke() as ViewModelStoreOwner
}
