/*
 * Back-press handler that simulates a tap on the fragment's validate button, reusing that button's
 * logic.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

internal class BackPressBindClick(
  private val fragment: EditProfileFragment
) : () -> Unit {
  override fun invoke() {
    fragment.bind.btnValid.btn.performClick()
  }

}
