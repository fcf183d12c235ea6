/*
 * Tests whether a point lies inside a view's bounds after its current translation is applied.
 */
package talmeno.ilokyou.util.extensions

import android.view.View

fun hitTest(v: View, x: Int, y: Int): Boolean {
    // Adding 0.5 before truncating rounds positive offsets to the nearest pixel, so 2.6 becomes 3.
    // The edges are inclusive.
    val tx = (v.translationX + 0.5f).toInt()
    val ty = (v.translationY + 0.5f).toInt()
    val left: Int = v.left + tx
    val right: Int = v.right + tx
    val top: Int = v.top + ty
    val bottom: Int = v.bottom + ty
    return x in left..right && y in top..bottom
}
