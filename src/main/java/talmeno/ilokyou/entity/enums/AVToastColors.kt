/*
 * Toast styles, each pairing a text color resource with a background drawable resource.
 */
package talmeno.ilokyou.entity.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import talmeno.ilokyou.R

/**
 * Liste des backgrounds et couleurs des textes de toasts
 */
enum class AVToastColors(
        @ColorRes val textColor: Int,
        @DrawableRes val backG: Int ) {

    GREEN(R.color.white, R.drawable.background_toast_green_positive),
    ORANGE(R.color.white, R.drawable.background_toast_orange_light),
    RED(R.color.white, R.drawable.background_toast_red_negative),

    TRACKING_AIRSHIP(R.color.white, R.drawable.background_toast_airship),
    /**
     * The only style here with black text; every other constant uses white.
     */
    TRACKING_MATOMO(R.color.black, R.drawable.background_toast_matomo),
    TRACKING_FIREBASE(R.color.white, R.drawable.background_toast_firebase)

}
