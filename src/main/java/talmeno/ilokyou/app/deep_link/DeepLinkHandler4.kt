/*
 * Chooses the pricing-conditions screen for a current user who is both pro and premier, and the
 * pro-tools information screen otherwise. The user is read from dataHolder() on each invocation.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.membership.company.PricingConditionsDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkHandler4 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, path: String): Destination? {
        return if (dataHolder().currentUser.pro.isPro && dataHolder().currentUser.isPremierUser) {
            PricingConditionsDestination
        } else {
            ProToolsInfoDestination
        }
    }
}
