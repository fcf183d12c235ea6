package talmeno.ilokyou.util.extensions

import android.text.Editable
import android.util.Patterns
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import java.text.Normalizer
import java.util.Locale
import talmeno.ilokyou.util.string

fun CharSequence.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/**
 * Upper-cases the first character only: "élodie martin" gives "Élodie martin".
 */
fun String.capitalize(): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

@JvmName("capitalizeOf")
fun capitalize(text: String) = text.capitalize()

/**
 * Drops diacritics, so "Hélène" gives "Helene".
 */
fun String.removeAccents(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")

@JvmName("removeAccentsOf")
fun removeAccents(text: String) = text.removeAccents()

fun CharSequence.isMail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun CharSequence.isNotMail(): Boolean = !isMail()

/**
 * French numbers, local or international, with optional spaces, dots or dashes between pairs:
 * "06 12 34 56 78" and "+33612345678" are phones.
 */
fun CharSequence.isPhone(): Boolean =
    matches(Regex("^(?:(?:\\+|00)33\\s?|0)[1-9](?:[\\s.-]?\\d{2}){4}$"))

fun CharSequence.isNotPhone(): Boolean = !isPhone()

/**
 * True when any of the values occurs in this string.
 */
fun String.contains(values: Array<String>, ignoreCase: Boolean = false): Boolean =
    values.any { contains(it, ignoreCase) }

/**
 * Matches the whole string against the regular expression held by the string resource.
 */
fun String.matches(@StringRes pattern: Int): Boolean = matches(Regex(string(pattern)))

/**
 * Removes every whitespace, not only at the ends: " FR76 3000 " gives "FR763000".
 */
fun CharSequence.trimSpace(): String = replace(Regex("\\s"), "")

/**
 * The text with its HTML entities and tags decoded to plain text.
 */
val String.escapedString: String
    get() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

/**
 * Groups digits by three from the right: "1234567" gives "1 234 567".
 */
fun String.insertSpaceEveryThreeCharacters(): String = reversed().chunked(3).joinToString(" ").reversed()
