/*
 * Routes the link to the payment methods screen when the current user is both premier and pro,
 * otherwise to the pro tools info screen, with both flags read at call time.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.pro_tools_info.ProToolsInfoDestination
import talmeno.ilokyou.fragment.pro_tools.payment_methods.PaymentMethodsDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkMatcher23 : Function2<Uri, String, Destination?> {
    override fun invoke(uri: Uri, string: String): Destination? {
        return if(dataHolder().currentUser.isPremierUser && dataHolder().currentUser.pro.isPro)
            PaymentMethodsDestination
        else ProToolsInfoDestination
    }
}
