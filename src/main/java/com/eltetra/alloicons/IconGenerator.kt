/*
 * Turns an icon, size and type into a tinted drawable: it builds a drawable resource name from
 * their suffixes, looks it up by name and tints a mutated copy with the color resource. Set the
 * fields, directly or through builder, before calling build.
 */
package com.eltetra.alloicons

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class IconGenerator(val icon: IconName) {

    var type: IconType = IconType.Regular
    @ColorRes
    var color = R.color.allo_icon_neutral_100
    var size: IconSize = IconSize.Dp16

    // Setters for callers written in the Java form.
    @JvmName("callSetType")
    fun setType(value: IconType) { type = value }
    @JvmName("callSetColor")
    fun setColor(value: Int) { color = value }

    fun build(context: Context): Drawable? {
        // With size Dp16 and type Regular, the name is "ic_" + icon.resourcesName +
        // "_dp16_regular".
        val resName = "ic_${icon.resourcesName}${size.resourcesName}${type.resourcesName}"
        val resId = context.resources.getIdentifier(resName, "drawable", context.packageName)
        // A zero id means no drawable has that name, so build returns null.
        if (resId == 0) return null
        // mutate keeps the tint from reaching other drawables that share the same cached state.
        return ContextCompat.getDrawable(context, resId)?.mutate()?.apply {
            setTint(ContextCompat.getColor(context, color))
        }
    }

    inline fun builder(builder: IconGenerator.() -> Unit): IconGenerator {
        builder(this)
        return this
    }
}
