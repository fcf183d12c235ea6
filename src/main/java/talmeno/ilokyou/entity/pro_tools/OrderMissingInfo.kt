/*
 * Bundles three MissingItem lists, customerM, legalM and priceM, which can be edited in place.
 */
package talmeno.ilokyou.entity.pro_tools

data class OrderMissingInfo(
    val customerM: MutableList<MissingItem>,
    val legalM: MutableList<MissingItem>,
    val priceM: MutableList<MissingItem>,
)
