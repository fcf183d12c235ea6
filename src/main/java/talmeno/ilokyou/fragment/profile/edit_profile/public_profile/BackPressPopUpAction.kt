/*
 * Action run from a pop-up dialog that stops the view model's jobs, then leaves the edit screen.
 * It either replaces the current screen with the own-profile screen or pops the activity back
 * stack, depending on showProfile.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import androidx.fragment.app.FragmentManager
import talmeno.ilokyou.fragment.profile.view_profile.MyProfileDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog

internal class BackPressPopUpAction(
  private val fragment: EditProfileFragment,
  private val dialog: GenericPopUpDialog
) : () -> Unit {

  override fun invoke() {
    fragment.viewModel.stopJobs()
    if (fragment.showProfile) {
      // When the dialog is no longer attached, navigation is skipped, but the jobs have already
      // been stopped.
      if (dialog.isAdded) {
        val fm: FragmentManager = dialog.parentFragmentManager
        fm.replace(MyProfileDestination.toFragment(), false, true)
      }
    } else {
      if (dialog.isAdded) {
        val fm: FragmentManager? = dialog.activity?.supportFragmentManager
        fm?.popBackStack()
      }
    }
  }
}
