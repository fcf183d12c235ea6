/*
 * Shows a tooltip on the tapped view explaining that only professionals may answer this search.
 * The wording depends on whether the current user is a pro, and it names the search's author.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.view.View
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.searches.SearchDetail
import talmeno.ilokyou.util.ToolTip

internal class SearchDetailFragmentSetView9(
    private val search: SearchDetail,
    private val detailFragment: SearchDetailFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Both messages are hard-coded French text with manual line breaks, so any rewording must
        // also reflow those breaks.
        val message = if (dataHolder().currentUser.pro.isPro) {
            search.userInfo.displayName + " cherche un professionnel pour" + "\n" +
                    "réaliser cette prestation. Seuls les" + "\n" +
                    "professionnels peuvent répondre à cette" + "\n" +
                    "demande."
        } else {
            search.userInfo.displayName + " souhaite les garanties d’un" + "\n" +
                    "professionnel : certifications, assurance," + "\n" +
                    "facture... Seuls les auto-entrepreneurs et" + "\n" +
                    "entreprises peuvent répondre à cette demande."
        }
        // The tooltip's context comes from the binding root, and it is anchored on the clicked
        // view.
        ToolTip(detailFragment.bind.root.context, message)
            .show(it)
    }
}
