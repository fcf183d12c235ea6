/*
 * Holds a deposit amount and its type string, tagged Deposit by default.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

data class DepositNT(
    val amount: Double,
    val depType: String,
    override val type: DevisNetworkType = DevisNetworkType.Deposit
): NetworkAwait()
