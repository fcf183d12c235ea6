/*
 * Size suffix that IconGenerator places after the icon name in drawable resource names.
 */
package com.eltetra.alloicons

enum class IconSize(val resourcesName: String) {
    Dp16("_dp16")
}
