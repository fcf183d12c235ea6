/*
 * Maps each compliment kind to its label text, background and icon colours, icon image and the key
 * the API uses, and turns an API key back into an entry.
 */
package talmeno.ilokyou.view.compliments

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import talmeno.ilokyou.R

/**
 * Enum qui représente les qualificatifs...
 */
enum class ComplimentEntity(@StringRes val text: Int, @ColorRes val background: Int, @ColorRes val iconColor: Int, @DrawableRes val iconDrawable: Int, val apiValue: String) {
    /**
     * Each entry gives, in order: label string, light background colour, darker icon colour, icon
     * drawable, API key.
     */
    VERY_REACTIVE(R.string.super_responsive, R.color.yellow_10, R.color.yellow_90, R.drawable.ic_stopwatch_16dp_custom, "very_reactive"),
    METICULOUS(R.string.very_meticulous, R.color.blue_10, R.color.blue_90, R.drawable.ic_star_shooting_16dp_custom, "meticulous"),
    VERY_KIND(R.string.very_friendly, R.color.orange_10, R.color.orange_90, R.drawable.ic_face_smile_beam_dp16_custom, "very_kind"),
    GOOD_VALUE(R.string.excellent_value_for_money, R.color.green_10, R.color.green_100, R.drawable.ic_euro_sign_diamond_16dp_custom, "good_value"),
    EXPERT(R.string.expert_in_field, R.color.grape_10, R.color.grape_90, R.drawable.ic_award_16dp_custom, "expert");

    /**
     * getFromApi compares keys exactly, so "expert" gives EXPERT while "Expert" or an unknown key
     * gives null.
     */
    companion object {
        /**
         * COnverti la clé api en Compliment Entity
         */
        fun getFromApi(apiValue: String): ComplimentEntity? = entries.find { it.apiValue == apiValue }
    }
}
