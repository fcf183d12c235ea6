/*
 * Function object that returns the host activity's view model store, so view models resolved
 * through it are shared across that activity.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStore(
  private val fragment: Fragment
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
