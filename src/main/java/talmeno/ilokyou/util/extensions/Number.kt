package talmeno.ilokyou.util.extensions

import androidx.core.text.HtmlCompat
import java.math.RoundingMode
import java.text.DecimalFormat
import talmeno.ilokyou.util.dp

/**
 * Two decimals with a comma, e.g. 12.5 gives "12,50"; appendCurrency adds " €". withHtml returns
 * the amount and the euro sign joined by a non-breaking space, as styled text.
 */
fun Number.toStringCurrency(appendCurrency: Boolean = false, withHtml: Boolean = false): CharSequence {
    val amount = String.format("%.2f", toDouble()).replace(".", ",")
    return when {
        withHtml -> HtmlCompat.fromHtml("$amount&nbsp;€", HtmlCompat.FROM_HTML_MODE_LEGACY)
        appendCurrency -> "$amount €"
        else -> amount
    }
}

/**
 * Counts from 1000 are shortened with one decimal: 1250 gives "1,3k", 2000000 gives "2M".
 */
fun Int.compact(): String = when {
    this >= 1_000_000 -> DecimalFormat("0.#").apply { roundingMode = RoundingMode.HALF_UP }.format(this / 1_000_000.0).replace(".", ",") + "M"
    this >= 1_000 -> DecimalFormat("0.#").apply { roundingMode = RoundingMode.HALF_UP }.format(this / 1_000.0).replace(".", ",") + "k"
    else -> toString()
}

fun Int.formatStats(): String = toString().insertSpaceEveryThreeCharacters()

/**
 * The review count in brackets; null counts as 0.
 */
fun Int?.toAvReview(): String = "(${this ?: 0} avis)"

/**
 * A size in bytes shown in octets: 512 gives "512 o", 2048 gives "2 Ko", 1572864 gives "1,5 Mo".
 */
fun Long.toStringFileSizeOctetFormatted(): String = when {
    this >= 1024 * 1024 -> DecimalFormat("0.#").format(this / (1024.0 * 1024.0)).replace(".", ",") + " Mo"
    this >= 1024 -> DecimalFormat("0.#").format(this / 1024.0).replace(".", ",") + " Ko"
    else -> "$this o"
}

/**
 * Density-independent pixels to pixels.
 */
fun Int.toPx(): Int = dp(this)
