/*
 * Supplies ViewModel creation extras: the given producer if present, otherwise the host activity's
 * default extras.
 */
package talmeno.ilokyou.fragment_offline

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Copied to a local so the null check smart-casts the property.
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            extrasProducer.invoke()
        } else {
            // Throws IllegalStateException when the fragment is not attached to an activity.
            fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
