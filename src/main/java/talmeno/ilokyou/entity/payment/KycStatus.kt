/*
 * Maps the integer KYC state from the API to a French label, an icon and a text colour for
 * display.
 */
package talmeno.ilokyou.entity.payment

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import talmeno.ilokyou.R

enum class KycStatus(val apiValue: Int, val text: String, @DrawableRes val iconRes: Int, @ColorRes val textColor: Int) {
    Refused(-1, "Refusée", R.drawable.ic_circle_exclamation_dp16_solid, R.color.negative),
    UnderVerif(-2, "En cours de vérification", R.drawable.ic_hourglass_half_dp16_regular, R.color.critical),
    Verified(1, "Vérifiée", R.drawable.ic_check_dp16_regular, R.color.positive),
    ToVerify(0, "À compléter", R.drawable.ic_circle_exclamation_dp16_solid, R.color.negative);

    companion object {
        fun create(apiValue: Int): KycStatus {
            // Any unmatched value, such as 2 or -3, falls back to ToVerify, the same state as 0.
            return values().firstOrNull { it.apiValue == apiValue } ?: ToVerify
        }
    }
}
