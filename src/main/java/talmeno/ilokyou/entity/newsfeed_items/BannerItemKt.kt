@file:JvmName("BannerItemKt")

package talmeno.ilokyou.entity.newsfeed_items

/**
 * Récupère la color associée au nom de la couleur. Si aucune correspond, return Green en défaut.
 */
fun getColorByName(colorName: String): BannerItem.Colors = when (colorName) {
    "green" -> BannerItem.Colors.GREEN
    "blue" -> BannerItem.Colors.BLUE
    "pink" -> BannerItem.Colors.PINK
    "purple" -> BannerItem.Colors.PURPLE
    "red" -> BannerItem.Colors.RED
    "orange" -> BannerItem.Colors.ORANGE
    else -> BannerItem.Colors.GREEN
}
