/*
 * Save-failure callback. It scrolls the pager back to its first page with animation, stops the
 * button's loading state, and then hands the error to the fragment's handler.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.view.AVProgressButton

internal class SaveErrorAction(
  private val fragment: EditProfileFragment,
  private val btn: AVProgressButton
) : (CallError) -> Unit {
  override fun invoke(error: CallError) {
    fragment.bind.vpContent.setCurrentItem(0, true)
    btn.setLoading(false)
    fragment.handleError(error)
  }
}
