/*
 * Row kinds that ThematicItem implementations report through their thematic property.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

enum class ViewTypesThematic {
    SUBTITLE,
    TITLE,
    THEMATIC
}
