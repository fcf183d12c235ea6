/*
 * Supplies view-model creation extras for a fragment, using a caller-given producer first and
 * otherwise the host activity's defaults.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.new_

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer1 (
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment : Fragment
) : () -> CreationExtras {

    /**
     * The activity fallback runs only when no producer was given; requireActivity then throws if
     * the fragment is detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity()
        .defaultViewModelCreationExtras
}
