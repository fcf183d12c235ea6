/*
 * Returns the host activity's ViewModelStore, scoping ViewModels to the activity rather than to
 * the fragment.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStore(
	private val fragment: Fragment,
) : () -> ViewModelStore {
	/**
	 * Throws through requireActivity if the fragment is not attached.
	 */
	override fun invoke(): ViewModelStore =
		fragment.requireActivity().viewModelStore
}
