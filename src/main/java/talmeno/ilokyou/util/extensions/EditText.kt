package talmeno.ilokyou.util.extensions

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * Appends the filter to the ones already set.
 */
private fun TextView.addFilter(filter: InputFilter) {
    filters = filters + filter
}

/**
 * Drops the typed or pasted characters that fail keep.
 */
private fun keepOnly(keep: (Char) -> Boolean) = InputFilter { source, start, end, _, _, _ ->
    val typed = source.subSequence(start, end)
    val kept = typed.filter(keep)
    if (kept.length == typed.length) null else kept
}

/**
 * Refuses an edit whose resulting text fails accept; the text stays as it was.
 */
private fun refuseUnless(accept: (CharSequence) -> Boolean) = InputFilter { source, start, end, dest, dstart, dend ->
    if (accept(dest.replaceRange(dstart, dend, source.subSequence(start, end)))) null
    else dest.subSequence(dstart, dend)
}

fun TextView.addAfterTextChangedListener(onChange: (text: String) -> Unit) =
    doAfterTextChanged { onChange(it?.toString().orEmpty()) }

fun TextView.addAllCapFilter() = addFilter(InputFilter.AllCaps())

fun TextView.addCharacterFilter(allowed: String) = addFilter(keepOnly { it in allowed })

fun TextView.addHexaFilter(allowed: String) = addCharacterFilter(allowed)

/**
 * Letters, digits and spaces, in upper case.
 */
fun TextView.addIbanFilter() {
    addFilter(keepOnly { it.isLetterOrDigit() || it == ' ' })
    addAllCapFilter()
}

fun TextView.addMaxTextCharsFilter(max: Int) = addFilter(InputFilter.LengthFilter(max))

/**
 * Drops emoji and other pictographic symbols.
 */
fun TextView.addEmojiFilter() = addFilter(keepOnly {
    val type = Character.getType(it)
    type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()
})

/**
 * Accepts an amount: digits, a minus sign first when allowNegative, and with allowDigit one
 * decimal separator ("." or ",") followed by at most digit decimals. onFocusChange becomes the
 * field's focus listener.
 */
fun TextView.addCurrencyFilter(
    allowNegative: Boolean = false,
    digit: Int = 2,
    allowDigit: Boolean = true,
    onFocusChange: ((view: View, hasFocus: Boolean) -> Unit)? = null
) {
    val sign = if (allowNegative) "-?" else ""
    val decimals = if (allowDigit && digit > 0) "([.,]\\d{0,$digit})?" else ""
    val amount = Regex("$sign\\d*$decimals")
    addFilter(refuseUnless { it.matches(amount) })
    onFocusChange?.let { setOnFocusChangeListener { view, hasFocus -> it(view, hasFocus) } }
}

/**
 * The text always starts with the prefix: it is added in front if missing, and edits that would
 * remove it are refused.
 */
fun TextView.addPrefixFilter(prefix: String) {
    // Guards the prefix while the text holds it; a text set without it (or emptied) stays editable.
    addFilter(InputFilter { source, start, end, dest, dstart, dend ->
        if (!dest.startsWith(prefix) || dest.replaceRange(dstart, dend, source.subSequence(start, end)).startsWith(prefix)) null
        else dest.subSequence(dstart, dend)
    })
    if (!text.startsWith(prefix)) text = prefix + text
}

/**
 * Removes every character that is not a digit after each change.
 */
fun TextView.addNumericOnlyWatcher() = doAfterTextChanged { text ->
    if (text != null && text.any { !it.isDigit() }) text.replace(0, text.length, text.filter { it.isDigit() })
}

/**
 * Formats French phone numbers while typing, e.g. "06 12 34 56 78".
 */
fun TextView.addPhoneNumberFormattingWatcher() = addTextChangedListener(PhoneNumberFormattingTextWatcher("FR"))
