/*
 * Sends pro users who are also premier users to the dashboard for the "month" and "year" query
 * parameters, and everyone else to ProToolsInfoDestination.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.dashboard.DashboardDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinks30 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, unusedPath: String): Destination? {
        val month = uri.getQueryParameter("month")
        val year = uri.getQueryParameter("year")
        // Both flags must be true; month and year go through as raw strings and are null when
        // absent.
        return if (dataHolder().currentUser.pro.isPro && dataHolder().currentUser.isPremierUser) {
            DashboardDestination(month, year)
        }
        else {
            ProToolsInfoDestination
        }
    }
}
