/*
 * Holds a discount amount and its type string, tagged Discount by default.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

data class DiscountNT(
    val amount: Double,
    val disType: String,
    override val type: DevisNetworkType = DevisNetworkType.Discount
): NetworkAwait()
