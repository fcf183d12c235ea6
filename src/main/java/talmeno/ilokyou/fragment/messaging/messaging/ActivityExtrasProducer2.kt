/*
 * Matches the other activity extras producer: caller-supplied extras first, else the host
 * activity's default creation extras.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtrasProducer2(private val extrasProducer: (() -> CreationExtras?)?,
                              private val fragment: Fragment) : () -> CreationExtras {
    /**
     * Fails with requireActivity's exception when the fragment has no activity.
     */
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
