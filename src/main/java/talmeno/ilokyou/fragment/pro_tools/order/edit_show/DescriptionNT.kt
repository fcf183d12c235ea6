/*
 * Pairs a description text with a category id, tagged Description by default.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

data class DescriptionNT(
    val description: String,
    val catId: Int,
    override val type: DevisNetworkType = DevisNetworkType.Description
):NetworkAwait()
