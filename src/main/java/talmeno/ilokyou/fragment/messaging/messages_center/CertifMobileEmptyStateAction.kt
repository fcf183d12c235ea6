/*
 * Shows the phone-certification empty state only when tab 0 is selected and the current user's
 * phone is uncertified. It never hides that state.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.ViewUtils

private class CertifMobileEmptyStateAction(private val fragment: MessagesCenterFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.bind.tabsMessaging.selectedTabPosition == 0
            && !dataHolder().currentUser.isPhoneCertified
        ) {
            ViewUtils.ensureVisible(fragment.bind.emptyStateCertifMobile)
        }
    }
}
