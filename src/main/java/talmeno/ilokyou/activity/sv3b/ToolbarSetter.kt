/*
 * Finds a view by resource id, typed to the caller's expected View subtype.
 */
package talmeno.ilokyou.activity.sv3b

import android.view.View
import androidx.annotation.IdRes

interface ToolbarSetter {
    fun <T : View> findViewById(@IdRes id: Int): T
}
