/*
 * Holds a user's order settings as mutable fields: a main colour string, a header logo file and
 * name, a display flag, and which payment methods are accepted, with bank details and free text
 * for other methods. Instances come either from a JSON tree through create, which reads top-level
 * keys and nested paths under payment_methods, or from createEmpty with fixed starting values.
 */
package talmeno.ilokyou.entity.pro_tools

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

data class OrdersPreference(
        var mainColor: String,
        var headerLogoFile: String?,
        var headerLogoName: String?,
        var displayGeneratedByAv: Boolean,
        var acceptBank: Boolean,
        var iban: String?,
        var bic: String?,
        var acceptBankCard: Boolean,
        var acceptCheck: Boolean,
        var acceptCash: Boolean,
        var acceptCesu: Boolean,
        var acceptOthers: Boolean,
        var other: String?
) {
    companion object {

        /**
         * Each payment flag is read from the path payment_methods, then the method key, then
         * is_active. IBAN and BIC sit under bank_transfer, and the free text under
         * other/other_value. The boolean defaults passed here are the same values createEmpty sets
         * for each flag, so a missing flag and a blank preference agree: card, check and cash are
         * on, while bank, cesu and other are off.
         */
        fun create(jsonNode: JsonNode): OrdersPreference {
            return OrdersPreference(
                    mainColor = jsonNode.tryString("main_color"),
                    headerLogoFile = jsonNode.tryStringOrNull("header_logo_file"),
                    headerLogoName = jsonNode.tryStringOrNull("header_logo_filename"),
                    displayGeneratedByAv = jsonNode.tryBoolean("display_generated_by_av", default = true),
                    acceptBank = jsonNode.tryBoolean("payment_methods", "bank_transfer", "is_active", default = false),
                    iban = jsonNode.tryStringOrNull("payment_methods", "bank_transfer", "iban"),
                    bic = jsonNode.tryStringOrNull("payment_methods", "bank_transfer", "bic"),
                    acceptBankCard = jsonNode.tryBoolean("payment_methods", "credit_card", "is_active", default = true),
                    acceptCheck = jsonNode.tryBoolean("payment_methods", "check", "is_active", default = true),
                    acceptCash = jsonNode.tryBoolean("payment_methods", "cash", "is_active", default = true),
                    acceptCesu = jsonNode.tryBoolean("payment_methods", "cesu", "is_active", default = false),
                    acceptOthers = jsonNode.tryBoolean("payment_methods", "other", "is_active", default = false),
                    other = jsonNode.tryStringOrNull("payment_methods", "other", "other_value")
            )
        }

        /**
         * Logo file and name start as null, but iban, bic and other start as empty strings, not
         * null, so code reading a blank preference sees "" for those three.
         */
        fun createEmpty(): OrdersPreference {
            return OrdersPreference(
                    mainColor = "5D728C",
                    headerLogoFile = null,
                    headerLogoName = null,
                    displayGeneratedByAv = true,
                    acceptBank = false,
                    iban = "",
                    bic = "",
                    acceptBankCard = true,
                    acceptCheck = true,
                    acceptCash = true,
                    acceptCesu = false,
                    acceptOthers = false,
                    other = ""
            )
        }
    }
}
