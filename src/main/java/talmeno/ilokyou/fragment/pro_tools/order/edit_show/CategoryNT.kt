/*
 * Carries a category id as a pending request, tagged CatId by default.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

data class CategoryNT(
    val catId: Int,
    override val type: DevisNetworkType = DevisNetworkType.CatId
): NetworkAwait()
