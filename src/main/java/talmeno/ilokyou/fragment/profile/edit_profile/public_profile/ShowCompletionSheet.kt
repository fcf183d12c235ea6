/*
 * Click listener that creates a FullCompleteProfileBts from the captured ProfileCompletion and
 * shows it, without a tag, in the fragment's child fragment manager.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.view.View
import talmeno.ilokyou.entity.legacy.ProfileCompletion

internal class ShowCompletionSheet(
  private val profilComp: ProfileCompletion,
  private val fragment: EditProfileFragment
) : (View) -> Unit {

  override fun invoke(it: View) {
    val bs = FullCompleteProfileBts.create(profilComp)
    bs.show(fragment.childFragmentManager, null)
  }
}
