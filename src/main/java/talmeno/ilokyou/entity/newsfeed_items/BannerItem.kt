/*
 * Builds a banner model from a JSON node, with the secondary constructor turning raw API values
 * into types the view can use directly. The nested Colors enum pairs each color with a soft and a
 * dark color resource.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.net.Uri
import androidx.annotation.ColorRes
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * Affichage de la bannière.
 */
class BannerItem(
    val identifier: String?,
    val title: String?,
    val platform: Boolean,
    val message: String,
    val iconUrl: Uri?,
    val buttonTitle: String?,
    val buttonUri: Uri?,
    val color: Colors,
    val isActive: Boolean
) {

    /**
     * A blank or whitespace title becomes null. Platform "all" or "android" gives true, and any
     * other value, such as "ios", gives false. Empty icon or button URLs give null instead of a
     * parsed Uri, and is_active defaults to false.
     */
    constructor(node: JsonNode) : this(
        node.tryStringOrNull("identifier"),
        node.tryString("title").let { if (it.trim().isBlank()) null else it },
        node.tryString("platform").let { it == "all" || it == "android" },
        node.tryString("message"),
        node.tryStringOrNull("icon_url").takeIf { !it.isNullOrBlank() }?.let { Uri.parse(it) },
        node.tryString("button_title"),
        node.tryStringOrNull("button_url").takeIf { !it.isNullOrBlank() }?.let { Uri.parse(it) },
        getColorByName(node.tryString("color")),
        node.tryBoolean("is_active", default = false)
    )


    /**
     * Les différent couleurs possibles.
     */
    enum class Colors(@ColorRes val softColorRes: Int, @ColorRes val darkColorRes: Int) {
        // PURPLE points at the grape color resources, and GREEN's dark shade is green_80 where the
        // others use _70 or _90.
        GREEN(R.color.green_20, R.color.green_80),
        BLUE(R.color.blue_20, R.color.blue_70),
        PINK(R.color.pink_20, R.color.pink_70),
        PURPLE(R.color.grape_20, R.color.grape_90),
        RED(R.color.red_20, R.color.red_70),
        ORANGE(R.color.orange_20, R.color.orange_70),
    }

}
