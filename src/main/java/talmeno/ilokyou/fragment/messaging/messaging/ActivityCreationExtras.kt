/*
 * Provides ViewModel creation extras, taking the given producer's result when it returns non-null
 * and falling back to the host activity's default extras.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(private val extrasProducer:Function0<CreationExtras?>?,
                             private val fragment: Fragment):Function0<CreationExtras>
{
    override fun invoke(): CreationExtras  = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
