/*
 * Menu action for the catalog entry: it records a "Catalog" event only when
 * currentUser.isPremierUser is true, then opens ProArticleDestination for pro users and
 * ProToolsInfoDestination for everyone else.
 */
package talmeno.ilokyou.fragment.membership

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.items.ProArticleDestination

internal class MembershipMenuCompanyCatalogAction(private val fragment: MembershipMenuFragment) :
    () -> Unit {
    override fun invoke() {
        if (dataHolder().currentUser.isPremierUser)
            fragment.track("Catalog")
        // This check does not depend on the tracking check above. For example, a user with
        // isPremierUser false and isPro() true is not tracked but still reaches
        // ProArticleDestination.
        if (dataHolder().currentUser.pro.isPro())
            fragment.startActivity(
                NavigatorActivity.newIntent(
                    fragment.requireContext(),
                    ProArticleDestination
                )
            )
        else fragment.startActivity(
            NavigatorActivity.newIntent(
                fragment.requireContext(),
                ProToolsInfoDestination
            )
        )
    }
}
