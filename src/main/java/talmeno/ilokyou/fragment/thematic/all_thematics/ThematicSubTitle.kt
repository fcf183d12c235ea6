/*
 * Subtitle row holding a name; its kind is always SUBTITLE.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

class ThematicSubTitle(val name:String) : ThematicItem {
    override val thematic: ViewTypesThematic
        get() = ViewTypesThematic.SUBTITLE
}
