/*
 * Save-success callback that stops the button's loading state and shows a green confirmation
 * toast. It then leaves the edit screen in the same two ways as the back-press pop-up, chosen by
 * showProfile.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import androidx.fragment.app.FragmentManager
import timber.log.Timber
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.profile.view_profile.MyProfileDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.view.AVProgressButton

internal class SaveSuccessAction(
  private val btn: AVProgressButton,
  private val fragment: EditProfileFragment
) : () -> Unit {
  override fun invoke() {
    btn.setLoading(false)
    // The longer message needs a pro user and a non-null meta whose isSeoOutput is false; a null
    // meta is not equal to false, so it gets the short message.
    if (dataHolder().currentUser.pro.isPro && fragment.meta?.isSeoOutput == false) {
      PimpMyToast(fragment.context).greenTopToast("Vos informations ont été sauvegardées. Votre score SEO va être mis à jour dans quelques minutes.")
    } else {
      PimpMyToast(fragment.context).greenTopToast("Vos informations ont été sauvegardées.")
    }
    if (fragment.showProfile) {
      // Without this check, parentFragmentManager would throw on a fragment that is no longer
      // attached.
      if (fragment.isAdded) {
        val fm: FragmentManager = fragment.parentFragmentManager
        fm.replace(MyProfileDestination.toFragment(), false, true)
      }
    } else {
      // popBackStack can throw IllegalStateException, for example after the state has been saved.
      // Here that is logged instead of crashing.
      try {
        val fm: FragmentManager? = fragment.activity?.supportFragmentManager
        fm?.popBackStack()
      } catch (e: IllegalStateException) {
        Timber.e(e)
      }
    }
  }
}
