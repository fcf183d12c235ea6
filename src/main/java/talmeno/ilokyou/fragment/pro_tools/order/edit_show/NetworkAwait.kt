/*
 * Base for the pending request records; each subclass supplies its type tag.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

import java.util.Date

abstract class NetworkAwait(){
    abstract val type: DevisNetworkType
    /**
     * Set once when the instance is constructed.
     */
    val date = Date()

    var errorNbr: Int = 0
}
