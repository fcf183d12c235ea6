/*
 * Shows a popup menu inflated from menuPick and anchored to a view. Listed items can be recoloured
 * or hidden, icons are forced visible, and clicks are routed by item id to onClickItem. Each
 * showPopupMenu call builds a fresh PopupMenu and runs these steps in order.
 */
package talmeno.ilokyou.util

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupMenu
import androidx.annotation.ColorRes
import androidx.annotation.MenuRes
import talmeno.ilokyou.R

class GenericPopUpMenu(var context: Context, @MenuRes var menuPick: Int, val onClickItem: (Int) -> Boolean){

    /**
     * Each listed id is looked up in the inflated menu. Its current title is wrapped in a
     * foreground-colour span over the whole text, with neutral_100 used when textColor is null,
     * and isVisible is applied.
     */
    private fun checkColorOptionMenu(popupMenu: PopupMenu, itemsMenuOptions: List<ItemMenu>) {
        itemsMenuOptions.map { item ->
            popupMenu.menu.findItem(item.id).apply {
                val s = SpannableString(title)
                s.setSpan(
                    ForegroundColorSpan(color(item.textColor?: R.color.neutral_100)),
                    0,
                    s.length,
                    0
                )
                title = s
                isVisible = item.isVisible
            }
        }
    }
    // Uses reflection on the PopupMenu's internal helper to force icons to show
    private fun forceShowIcons(popup: PopupMenu) {
        try {
            // Finds the field named mPopup, opens its access and calls setForceShowIcon(true) on
            // its value. Any failure is printed, and the menu then shows without forced icons.
            for (field in popup.javaClass.declaredFields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popup)
                    Class.forName(menuPopupHelper.javaClass.name).getMethod("setForceShowIcon", Boolean::class.java).invoke(menuPopupHelper, true)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showPopupMenu(view: View, itemsMenuOptions: List<ItemMenu> = emptyList()) {
        val popup = PopupMenu(context, view)
        val inflater = popup.menuInflater

        // Take group dividers into consideration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) popup.menu.setGroupDividerEnabled(true)
        // Inflating must come before checkColorOptionMenu, since findItem only sees items that
        // already exist.
        inflater.inflate(menuPick, popup.menu)
        checkColorOptionMenu(popupMenu = popup, itemsMenuOptions)
        forceShowIcons(popup)
        // The boolean from onClickItem is returned as the click-handled result.
        popup.setOnMenuItemClickListener { item ->
            onClickItem.invoke(item.itemId)
        }
        popup.show()
    }

    /**
     * id must match an item in menuPick. A null textColor selects the default colour.
     */
    data class ItemMenu(val id: Int, val isVisible: Boolean,
        @ColorRes val textColor: Int? = null)
}
