package talmeno.ilokyou.fragment.profile.view_profile

/**
 * Updates the photos tab title with the number of pictures.
 *
 * Called from the observers set up in [ProfileFragment.setUpObservers].
 *
 * @param initialized When true the tab title is refreshed.
 */
internal fun ProfileFragment.updatePhotosTabTitle(initialized: Boolean?) {
    // A null or false flag leaves the title untouched.
    if (initialized == true) {
        if (profileUser.pictureList.isNotEmpty()) {
            // Tab 1 gets the count, so 3 pictures show "Photos (3)". With no pictures, the count
            // is dropped.
            bind.tabs.getTabAt(1)?.text = "Photos (${profileUser.pictureList.size})"
        } else {
            bind.tabs.getTabAt(1)?.text = "Photos"
        }
    }
}
