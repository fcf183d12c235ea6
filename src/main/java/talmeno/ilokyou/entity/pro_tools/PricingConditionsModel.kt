/*
 * Holds a user's order pricing settings, read once from an API JSON node and then passed on as a
 * Parcelable. The factory gives each numeric and boolean setting a fallback value and builds the
 * insurance list from the related items.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * Every field except userId is a var, so callers can edit the settings in place after create.
 */
@Parcelize
data class PricingConditionsModel(
    val userId: Long,
    var taxActivates: Boolean,
    var vatNumber: String?,
    var defaultTaxRate: Double,
    var lifeTim: Int,
    var defaultDepositAmount: Double,
    var paymentAskedDays: Int,
    var lastPaymentActivated: Boolean,
    var insuranceList: List<Account.InsuranceItem>
) : Parcelable {
    companion object {
        /**
         * Fallback values are handed to the helpers: 20.0 for the tax rate, 30.0 for the deposit,
         * 30 for lifeTim and paymentAskedDays, and true for both flags. insuranceList becomes
         * empty when relationships.user_pro_insurances gives null; otherwise each child node
         * becomes one Account.InsuranceItem.
         */
        fun create(jsonNode: JsonNode): PricingConditionsModel =
            PricingConditionsModel(
                userId = jsonNode.tryLong("user_id"),
                taxActivates = jsonNode.tryBoolean("orders_tax_activated", default = true),
                vatNumber = jsonNode.tryStringOrNull("orders_tax_rate_number"),
                defaultTaxRate = jsonNode.tryDouble("orders_default_tax_rate", default = 20.0),
                lifeTim = jsonNode.tryInt("orders_lifetime", default = 30),
                defaultDepositAmount = jsonNode.tryDouble("orders_default_deposit_rate", default = 30.0),
                paymentAskedDays = jsonNode.tryInt("orders_payment_asked_days", default = 30),
                lastPaymentActivated = jsonNode.tryBoolean("orders_late_payment_interest_activated", default = true),
                insuranceList = jsonNode.tryGet("relationships", "user_pro_insurances")
                    ?.map { Account.InsuranceItem.create(it) }
                    ?: listOf()
            )
    }
}
