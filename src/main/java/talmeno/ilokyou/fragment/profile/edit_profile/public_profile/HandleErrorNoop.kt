/*
 * Empty callback for places that require a no-argument hook but need no reaction.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

internal object HandleErrorNoop : () -> Unit {
  override fun invoke() {
  }
}
