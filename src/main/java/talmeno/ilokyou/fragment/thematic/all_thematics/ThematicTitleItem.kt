/*
 * Title row holding a name; its kind is always TITLE.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

class ThematicTitleItem(val name:String) : ThematicItem {
    override val thematic: ViewTypesThematic
        get() = ViewTypesThematic.TITLE
}
