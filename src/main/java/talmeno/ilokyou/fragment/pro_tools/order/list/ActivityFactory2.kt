/*
 * Returns, when called, the default ViewModel factory of the fragment's host activity.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactory2(
	private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
	/**
	 * Resolved on every call, so the fragment must be attached to an activity by then.
	 */
	override fun invoke(): ViewModelProvider.Factory =
		fragment.requireActivity().defaultViewModelProviderFactory
}
