/*
 * Models a payment card parsed from a JSON node, with nested enums that turn the API's provider
 * and status strings into display data and fall back to Unknown on unmatched values. create fills
 * only fields the API sends, leaving cvv and expireDate empty. isChecked and open sit outside the
 * constructor, so equals, copy and the parcel ignore them.
 */
package talmeno.ilokyou.entity.payment

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class NewCreditCard(
    val type: String,
    val id: Long,
    val status: CardStatus,
    val name: String?,
    val numbers: String,
    val cvv: String,
    val expireDate: String,
    val provider: CardProvider,
    var isDefault: Boolean
) : Parcelable {
    var isChecked = false
    var open: Boolean = false

    enum class CardProvider(val apiValue: String, @DrawableRes val imgRef: Int) {
        Mastercard("mastercard", R.drawable.ic_mastercard), Visa("visa", R.drawable.ic_visacard),
        /**
         * Maestro shares the Visa image and CB the Mastercard image; Unknown draws a transparent
         * image.
         */
        Maestro("maestro", R.drawable.ic_visacard), Unknown("", R.drawable.transparent),
        CB("cb", R.drawable.ic_mastercard);

        companion object {
            fun fromApi(value: String): CardProvider {
                // A value like "amex", or a case mismatch like "Visa", yields Unknown.
                return values().firstOrNull { it.apiValue == value } ?: Unknown
            }
        }
    }

    /**
     * error marks statuses shown as a problem; Active and Unknown have an empty userValue and no
     * error.
     */
    enum class CardStatus(val apiValue: String, val userValue: String, val error: Boolean) {
        Active("active", "", false), Inactive("inactive", "Inactive", true),
        Expired("expired", "Expirée", true), Invalid("invalid", "Invalide", true),
        Unknown("unknown", "", false);

        companion object {
            fun fromApi(value: String): CardStatus {
                return values().firstOrNull { it.apiValue == value } ?: Unknown
            }
        }
    }

    enum class CardResultCode(val resultCode: Int) {
        NoMoreCard(201), ActualCardDeleted(202), Nothing(209)
    }
    companion object {
        fun create(
            jsonNode: JsonNode
        ): NewCreditCard {
            // name is read with tryString, so here it is never null despite its nullable type;
            // is_default falls back to false when missing.
            return NewCreditCard(
                type = jsonNode.tryString("type"),
                id = jsonNode.requireLong("id"),
                status = CardStatus.fromApi(jsonNode.tryString("status")),
                name = jsonNode.tryString("name"),
                numbers = jsonNode.tryString("numbers"),
                cvv = "",
                expireDate = "",
                provider = CardProvider.fromApi(jsonNode.tryString("provider")),
                isDefault = jsonNode.tryBoolean("is_default", default = false)
            )
        }
    }
}
