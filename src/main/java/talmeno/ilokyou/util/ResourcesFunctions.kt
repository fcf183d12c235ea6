/*
 * Resolves colours, sizes, drawables, strings and plurals, and applies heading text styles. Most
 * helpers go through the application and resources from dataHolder(), so callers need no Context;
 * only the plurals helpers take one. The Int extension forms delegate to the plain functions, and
 * their JvmName annotations keep the JVM signatures apart from the plain functions, which take the
 * same parameters.
 */
package talmeno.ilokyou.util

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import talmeno.ilokyou.R
import talmeno.ilokyou.di.dataHolder

@ColorInt
internal fun color(@ColorRes idRes: Int): Int {
    return ContextCompat.getColor(dataHolder().application(), idRes)
}

/**
 * getDimensionPixelSize rounds the dimension to whole pixels.
 */
@Dimension
internal fun dimenPx(@DimenRes idRes: Int): Int {
    return dataHolder().resources().getDimensionPixelSize(idRes)
}

@Dimension
@JvmName("dimenPxOf")
internal fun Int.dimenPx(): Int = dimenPx(this)

@Dimension
internal fun dp(dp: Int): Int {
    return Size.dp(dataHolder().application(), dp)
}

/**
 * The !! throws NullPointerException when the drawable cannot be loaded. A non-null tint is first
 * resolved to a colour value through color().
 */
internal fun drawable(@DrawableRes idRes: Int, @ColorRes tint: Int? = null): Drawable {
    return AppCompatResources.getDrawable(dataHolder().application(), idRes)!!.apply {
        tint?.let { DrawableCompat.setTint(this, color(tint)) }
    }
}

/**
 * Keeps the current font family but forces bold, 20 sp and neutral_100; h2Style and h3Style differ
 * only in size, at 16 and 14 sp.
 */
internal fun TextView.h1Style(){
    setTypeface(typeface, Typeface.BOLD)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
    setTextColor(color(R.color.neutral_100))
}

internal fun TextView.h2Style(){
    setTypeface(typeface, Typeface.BOLD)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
    setTextColor(color(R.color.neutral_100))
}

internal fun TextView.h3Style(){
    setTypeface(typeface, Typeface.BOLD)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
    setTextColor(color(R.color.neutral_100))
}

/**
 * quantity is narrowed with toInt, so values outside the Int range wrap before the plural form is
 * chosen.
 */
fun Context.plurals(@PluralsRes id: Int, quantity: Long, vararg formatArgs: Any): String {
    return resources.getQuantityString(id, quantity.toInt(), *formatArgs)
}

fun Context.plurals(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String {
    return resources.getQuantityString(id, quantity, *formatArgs)
}

@JvmName("pluralsOf")
fun plurals(context: Context, @PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String =
    context.plurals(id, quantity, *formatArgs)

/**
 * Scales by the display's text scaling: at scaledDensity 2.0, sp(14F) returns 28F.
 */
internal fun sp(sp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        dataHolder().resources().displayMetrics)
}

/**
 * args fill the string's format placeholders in order.
 */
internal fun string(@StringRes idRes: Int, vararg args: Any): String {
    return dataHolder().resources().getString(idRes, *args)
}

@JvmName("stringOf")
internal fun Int.string(vararg args: Any): String = talmeno.ilokyou.util.string(this, *args)
