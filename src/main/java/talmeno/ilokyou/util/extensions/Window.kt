/*
 * Sets the colors of the window's status bar and navigation bar, and whether those bars use the
 * light appearance (dark icons for light backgrounds). The preset functions pass color resources
 * to changeWindowColors. It resolves them through color() and hands the color integers to
 * colorizeNavigationBar, then to colorStatusBar. The Window-receiver variants at the bottom only
 * forward to the top-level functions, which lets Kotlin callers use either form and Java callers
 * use distinct names.
 */
package talmeno.ilokyou.util.extensions

import android.os.Build
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.view.WindowInsetsControllerCompat
import talmeno.ilokyou.R
import talmeno.ilokyou.util.color

/**
 * Default look: neutral_10 navigation bar, white status bar, light appearance for both bars.
 */
fun Window.changeColorToDefault() {
    changeWindowColors(
        this,
        R.color.neutral_10,
        R.color.white,
        statusBarIsLight = true
    )
}

/**
 * Light look: neutral_10 for both bars.
 */
fun Window.changeColorToLight() {
    changeWindowColors(
        this,
        R.color.neutral_10,
        R.color.neutral_10,
        statusBarIsLight = true
    )
}

/**
 * Without its own JVM name, this function and the extension above would both compile to a static
 * changeColorToLight(Window) and clash.
 */
@JvmName("changeColorToLightOf")
fun changeColorToLight(window: Window) = window.changeColorToLight()

fun Window.changeColorToWhite() {
    changeWindowColors(
        this,
        R.color.white,
        R.color.white,
        statusBarIsLight = true
    )
}

@JvmOverloads
fun changeWindowColors(
    window: Window,
    @ColorRes navigationBarColor: Int,
    @ColorRes statusBarColor: Int,
    statusBarIsLight: Boolean = true
) {
    // The navigation bar update can be skipped (API below 27, or the same color already set),
    // while the status bar is applied on every call.
    colorizeNavigationBar(window, color(navigationBarColor), statusBarIsLight)
    colorStatusBar(window, color(statusBarColor), statusBarIsLight)
}

@JvmOverloads
fun colorStatusBar(window: Window, @ColorInt color: Int, isLight: Boolean = true) {
    val decorView: View = window.decorView
    // True asks for dark status bar icons, for use on a light background.
    WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = isLight
    window.statusBarColor = color
}

/**
 * Both the appearance flag and the color are applied only on API 27 and up, and only when the
 * color differs from the current one, so a call that changes only isLight while keeping the same
 * color changes nothing.
 */
fun colorizeNavigationBar(window: Window, @ColorInt color: Int, isLight: Boolean = true) {
    // Light navigation bar appearance is only available from API 27
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1  && window.navigationBarColor != color) {
        val decorView: View = window.decorView
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightNavigationBars = isLight
        window.navigationBarColor = color
    }
}

// The same three functions called on the window.
@JvmName("changeWindowColorsOf")
fun Window.changeWindowColors(@ColorRes navigationBarColor: Int, @ColorRes statusBarColor: Int, statusBarIsLight: Boolean = true) =
    changeWindowColors(this, navigationBarColor, statusBarColor, statusBarIsLight)

/**
 * The JVM name keeps this extension from compiling to the same static colorStatusBar(Window, int,
 * boolean) as the top-level function.
 */
@JvmName("colorStatusBarOf")
fun Window.colorStatusBar(@ColorInt color: Int, isLight: Boolean = true) = colorStatusBar(this, color, isLight)

/**
 * Same JVM name split as above, against the top-level colorizeNavigationBar.
 */
@JvmName("colorizeNavigationBarOf")
fun Window.colorizeNavigationBar(@ColorInt color: Int, isLight: Boolean = true) = colorizeNavigationBar(this, color, isLight)
