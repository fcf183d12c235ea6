/*
 * Formats doubles for display, either as a short number with a comma decimal or as French-locale
 * currency.
 */
package talmeno.ilokyou.util.extensions

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Null and 0.0 give "-", and whole values drop the decimals, so 3.0 gives "3". Otherwise one
 * optional decimal is kept with a comma, so 2.46 gives "2,5" and 2.96 gives "3".
 */
fun Double?.toAvString() : String {
    return when {
        this == null || this == 0.0 -> "-"
        this == this.roundToInt().toDouble() -> this.roundToInt().toString()
        else -> DecimalFormat("0.#").format(this).replace(".", ",")
    }
}

/**
 * NumberFormat for Locale.FRANCE writes comma decimals and a euro sign after the amount.
 */
fun Double.toCashMoney(): String {
    val formatFR: NumberFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE)
    return formatFR.format(this)
}
