package talmeno.ilokyou.util

import android.content.Context

/**
 * Helper class to give the screen size of a [context].
 */
class Screen constructor( val context: Context) {

    /**
     * Read again on each access, so it follows rotation and other configuration changes.
     */
    val heightPixels: Int
        get() = context.resources.displayMetrics.heightPixels

    val widthPixels: Int
        get() = context.resources.displayMetrics.widthPixels
}
