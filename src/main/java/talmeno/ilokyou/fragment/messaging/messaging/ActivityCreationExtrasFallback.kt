/*
 * Provides creation extras from the optional producer, or from the host activity's defaults when
 * the producer is absent or returns null.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasFallback(private val extrasProducer: Function0<CreationExtras?>?,
                                     private val fragment: Fragment):Function0<CreationExtras>
{
    override fun invoke(): CreationExtras  = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
