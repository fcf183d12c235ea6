/*
 * Extension helpers for TextView styling. A character counter formats and colors its text against
 * minimum and maximum lengths. Builders turn plain strings into SpannableStrings with underlined
 * or clickable parts, and shortcuts set the text color, the compound-drawable tint, or a single
 * start or end drawable. The span builders return new strings, and callers attach them to a view
 * themselves.
 */
package talmeno.ilokyou.util.extensions

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import talmeno.ilokyou.R
import talmeno.ilokyou.util.color

/**
 * Writes a length counter into this view, colors it, and returns an error message only when the
 * trimmed input is longer than max. With min 10 and max 100: 5 chars gives red "5/10", 50 gives
 * green "50", 90 gives green "90/100", and 120 gives red "120/100" plus the message. If min > max,
 * the view is cleared and null is returned.
 */
fun TextView.counterText(min: Int, max: Int, text: Editable?, isOptional: Boolean = false): String? {
  if (min > max) {
    this.text = null
    return null
  }

  var output: String? = null
  val len = text?.trim()?.length ?: 0
  // Below 80% of max only the length is shown, without the limit
  val threshold = (max * 0.8).toInt()
  // An optional empty field shows "0/max" in the secondary color instead of being flagged as below
  // min.
  if (len == 0 && isOptional) {
    this.text = "0/$max"
    setTextColor(ContextCompat.getColor(rootView.context, R.color.text_color_secondary))
  }
  else if  (len < min) {
    this.text = "$len/$min"
    setTextColor(ContextCompat.getColor(rootView.context, R.color.red_60))
  } else if (min <= len && len < threshold) {
    this.text = len.toString()
    setTextColor(ContextCompat.getColor(rootView.context, R.color.green_50))
  } else if (len <= max) {
    this.text = "$len/$max"
    setTextColor(ContextCompat.getColor(rootView.context, R.color.green_50))
  } else {
    this.text = "$len/$max"
    setTextColor(ContextCompat.getColor(rootView.context, R.color.red_60))
    output = "Vous avez dépassé la limite max de caractères"
  }

  return output
}

fun generateSpannableString(
  text: String,
  linkText: String? = null,
  @ColorRes colorText: Int = R.color.blue_50,
  onClick: (() -> Unit)? = null
): SpannableString {
  var spannableString = SpannableString(text)

  // With no link text, the whole string is underlined and nothing is clickable.
  if (linkText == null) {
    spannableString.setSpan(
      UnderlineSpan(),
      0, text.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
  else {
    val start = text.indexOf(linkText)
    val end = start + linkText.length

    val clickableSpan: ClickableSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        onClick?.invoke()
      }

      override fun updateDrawState(ds: TextPaint) {
        ds.color = color(colorText)
        ds.isUnderlineText = true
      }
    }
    // If linkText is not in text, start is -1 and the string comes back with no span; only the
    // first occurrence is made clickable.
    if (start > -1) spannableString.setSpan(
      clickableSpan,
      start, end,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }

  return spannableString
}

@JvmName("generateSpannableStringOf")
fun String.generateSpannableString(
  linkText: String? = null,
  @ColorRes colorText: Int = R.color.blue_50,
  onClick: (() -> Unit)? = null
) = generateSpannableString(this, linkText, colorText, onClick)

fun makeLinks(text: String, links: List<Pair<String, View.OnClickListener>>): SpannableString {
  val spannableString = SpannableString(text)
  var startIndexOfLink = -1
  for (link in links) {
    val clickableSpan: ClickableSpan = object : ClickableSpan() {

      override fun onClick(view: View) {
        val textView = view as TextView
        // Moving the selection to offset 0 and redrawing clears the highlight left on the tapped
        // link before the listener runs.
        Selection.setSelection((textView.text as Spannable), 0)
        textView.invalidate()
        link.second.onClick(view)
      }

      override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = true
      }
    }
    // Each search starts just past the previous match's start, so links should appear in the text
    // in list order. A link that is not found resets the index to -1, so the next search restarts
    // from the beginning.
    startIndexOfLink = text.indexOf(link.first, startIndexOfLink + 1)
    if (startIndexOfLink > -1) {
      spannableString.setSpan(
        clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
  }
  return spannableString
}

fun TextView.removeDrawable() {
  this.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
}

fun TextView.setColorText(@ColorRes color: Int) {
  setTextColor(ContextCompat.getColor(rootView.context, color))
}

fun TextView.setDrawableColor(@ColorRes color: Int) {
  TextViewCompat.setCompoundDrawableTintList(this, ContextCompat.getColorStateList(context, color))
}


fun TextView.setEndDrawable(@DrawableRes drawableRes: Int) {
  this.setCompoundDrawablesRelativeWithIntrinsicBounds(
    null,
    null,
    ContextCompat.getDrawable(context, drawableRes),
    null
  )
}

fun TextView.setStartDrawable(@DrawableRes drawableRes: Int) {
  this.setCompoundDrawablesRelativeWithIntrinsicBounds(
    ContextCompat.getDrawable(context, drawableRes),
    null,
    null,
    null
  )
}
