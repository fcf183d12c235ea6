/*
 * Counts characters with all whitespace removed, and parses edited text as a number, accepting
 * comma decimals.
 */
package talmeno.ilokyou.util.extensions

import android.text.Editable

fun CharSequence.lengthWithoutSpace(): Int {
    return Regex("\\s").replace(this, "").length
}

fun Editable?.toDouble(): Double {
    return try {
        this.toString().replace(",", ".").toDouble()
    } catch (exception: Exception) {
        // Null, empty or non-numeric input falls back to zero.
        0.0
    }
}
