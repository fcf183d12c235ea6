package talmeno.ilokyou.fragment.profile.view_profile

import talmeno.ilokyou.view.AppBarView

/**
 * A callback that will trigger a [ProfileMoreActionButton.show].
 *
 * @param view The header app bar; nothing is shown when it has no context.
 * @param fragment The [ProfileFragment] that initiated the request.
 */
internal class HeaderMoreActionsClick(
    private val view: AppBarView,
    private val fragment: ProfileFragment,
) : () -> Unit {

    /**
     * Shows the [ProfileMoreActionButton]; social buttons only when enabled and nothing is selected.
     */
    override fun invoke() {
        // Without a context the click is ignored.
        if (view.context != null) {
            val moreActionButton = ProfileMoreActionButton.create(
                profileUser = fragment.profileUser,
                canReport = fragment.viewModel.meta!!.canReport,
            )
            moreActionButton.showSocial = fragment.data.showSocialButtons &&
                    fragment.data.selected == null
            // The child manager ties the sheet to this fragment; no tag is given.
            moreActionButton.show(fragment.childFragmentManager, null)
        }
    }
}
