package talmeno.ilokyou.fragment.profile.view_profile

/**
 * A reference to [ProfileFragment.editProfile], used in [ProfileFragment.setUpView].
 */
internal class EditProfileReference(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        // Only the fragment is held, so editProfile runs against its state at click time.
        fragment.editProfile()
    }
}
