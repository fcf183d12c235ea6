package talmeno.ilokyou.fragment.profile.view_profile

/**
 * Initializes the fragment's view when [show] is true.
 */
internal fun ProfileFragment.setUpViewIfTrue(show: Boolean?) {
    // Null is treated like false, so the view is not set up.
    if (show == true) setUpView()
}
