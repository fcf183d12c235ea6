/*
 * Common type for list rows, each reporting its ViewTypesThematic kind.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

interface ThematicItem {
    val thematic: ViewTypesThematic
}
