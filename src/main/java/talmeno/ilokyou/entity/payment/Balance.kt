/*
 * Holds a wallet balance, optional IBAN, KYC status and optional pending payout, built from one
 * JSON object by create.
 */
package talmeno.ilokyou.entity.payment

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryDoubleOrNull
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryStringOrNull

data class Balance(
    val balance: Double,
    val iban: String?,
    val kycStatus : KycStatus,
    val awaitingPayoutAmount: Double?

) {
    companion object{
        /**
         * Balance and kyc_status go through the non-null readers, while iban and
         * awaiting_payout_amount can come back null. The kyc_status integer is handed to
         * KycStatus.create.
         */
        fun create(jsonNode: JsonNode) = with(jsonNode){
            Balance(
                balance = tryDouble("balance"),
                iban = tryStringOrNull("iban"),
                kycStatus = KycStatus.create(tryInt("kyc_status")),
                awaitingPayoutAmount = tryDoubleOrNull("awaiting_payout_amount")
            )
        }
    }
}
