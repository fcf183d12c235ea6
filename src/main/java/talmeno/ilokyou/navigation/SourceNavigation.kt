/*
 * The side a replaced fragment slides in from.
 */
package talmeno.ilokyou.navigation

enum class SourceNavigation { BOTTOM, LEFT, RIGHT }
