/*
 * Accent color choices whose constants carry no data beyond name and ordinal.
 */
package talmeno.ilokyou.entity.enums

enum class AccentColor {
    GREEN, FOREST, PINK, BLUE, DARK, ORANGE
}
