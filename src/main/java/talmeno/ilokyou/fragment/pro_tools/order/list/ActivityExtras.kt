/*
 * Supplies ViewModel creation extras: the given producer's result if one is set, otherwise the
 * host activity's defaults.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityExtras(
	private val extrasProducer: (() -> CreationExtras)?,
	private val fragment: Fragment,
) : () -> CreationExtras {
	/**
	 * requireActivity throws if the fragment is not attached to an activity when this is called.
	 */
	override fun invoke(): CreationExtras =
		extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
