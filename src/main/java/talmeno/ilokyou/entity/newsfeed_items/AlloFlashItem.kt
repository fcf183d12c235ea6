/*
 * Turns one newsfeed JSON node into an immutable flash card model for display. The create factory
 * reads each field through the try* extension helpers and resolves the background theme string to
 * a gradient drawable through FlashColors.fromApi. It also builds a SocialFooterItem from the
 * node's relationships.social child. Optional text fields stay nullable, while the category always
 * ends up with a value.
 */
package talmeno.ilokyou.entity.newsfeed_items

import androidx.annotation.DrawableRes
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.R
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * Affichage d'un Flash.
 */
data class AlloFlashItem(
    val id: Int,
    val link: String?,
    val title: String?,
    val description: String?,
    val pictureUrl: String?,
    val buttonTitle: String?,
    val dateFormatted: String,
    val categoryFormatted: String,
    val color: FlashColors,
    val footerItem: SocialFooterItem
) {

    /**
     * Les différent couleurs possibles.
     */
    enum class FlashColors(@DrawableRes val res: Int, val apiValue: String) {
        Blue(R.drawable.background_gradient_blue, "blue"),
        Green(R.drawable.background_gradient_green, "green"),
        Pink(R.drawable.background_gradient_pink, "pink"),
        Purple(R.drawable.background_gradient_purple, "purple"),
        /**
         * Grape reuses the purple gradient, so the "purple" and "grape" themes look the same on
         * screen and differ only by apiValue.
         */
        Grape(R.drawable.background_gradient_purple, "grape"),
        Orange(R.drawable.background_gradient_orange, "orange");

        companion object {
            /**
             * Récupère la color associée à l'id string. Si aucune correspond, return Pink en défaut.
             */
            fun fromApi(apiValue: String): FlashColors {
                // This is an exact, case-sensitive match over entries in declaration order:
                // "orange" gives Orange, while "Orange" or "" give Pink.
                return entries.firstOrNull { it.apiValue == apiValue } ?: Pink
            }
        }

    }

    companion object {

        /**
         * Crée le Flash à partir de la data en network
         */
        fun create(node: JsonNode): AlloFlashItem {
            val refId = node.tryInt("ref_id")
            val link = node.tryStringOrNull("section_link")
            val title = node.tryStringOrNull("section_title")
            val description = node.tryStringOrNull("section_summary")
            val pictureUrl = node.tryStringOrNull("section_background_image")
            val buttonTitle = node.tryStringOrNull("section_link_title")
            val dateFormatted = node.tryString("date_formatted")
            val categoryFormatted = node.tryStringOrNull("category_formatted")
            // A null category_formatted falls back to "AlloFlash", which keeps categoryFormatted
            // non-null.
            val category = categoryFormatted ?: "AlloFlash"
            val colors = FlashColors.fromApi(node.tryString("section_background_theme"))

            val socialNode = node["relationships"]["social"]
            // The footer is keyed by the FLASH ref type and the same ref_id used as the item id,
            // so both refer to one object.
            val item = SocialFooterItem.baseConstructor(
                socialNode,
                RefTypesAllobjets.FLASH,
                node.tryInt("ref_id")
            )

            return AlloFlashItem(
                id = refId,
                link = link,
                title = title,
                description = description,
                pictureUrl = pictureUrl,
                buttonTitle = buttonTitle,
                dateFormatted = dateFormatted,
                categoryFormatted = category,
                color = colors,
                footerItem = item
            )
        }
    }
}
