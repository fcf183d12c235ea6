/*
 * Function object that supplies the creation extras for a view model scoped to the fragment's host
 * activity.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelCreationExtras(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val fragment: Fragment
) : () -> CreationExtras {

  /**
   * A producer that is absent or returns null falls back to the activity's defaults;
   * requireActivity throws if the fragment is detached.
   */
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
