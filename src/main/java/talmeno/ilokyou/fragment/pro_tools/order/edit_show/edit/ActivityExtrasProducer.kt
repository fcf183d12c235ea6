package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The activity is used only when extrasProducer is null, and requireActivity then throws if
 * detached.
 */
class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    // Falls back to the activity's extras when no producer is given
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
