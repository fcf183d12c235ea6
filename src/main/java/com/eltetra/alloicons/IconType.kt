/*
 * Type suffix that IconGenerator places last in drawable resource names.
 */
package com.eltetra.alloicons

enum class IconType(val resourcesName: String) {
    Solid("_solid"),
    Regular("_regular"),
    Brand("_brand"),
    Custom("_custom"),
}
