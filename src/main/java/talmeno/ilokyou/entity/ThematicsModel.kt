/*
 * Parses one thematic moment from JSON into a ThematicsModel, which fits the thematic list as a
 * ThematicItem. create reads flat string and number fields, takes the id from "ref_id", and builds
 * the social footer from the nested relationships.social node. If that node is absent, it falls
 * back to an empty footer.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.fragment.thematic.all_thematics.ThematicItem
import talmeno.ilokyou.fragment.thematic.all_thematics.ViewTypesThematic
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

data class ThematicsModel(
        val id:Int,
        val cardTypeId:Long,
		val refType: String,
        val refTypeId:Int,
        val url:String,
        val name:String,
        val pictureUrl:String,
        val social:SocialFooterItem,
        override val thematic: ViewTypesThematic=ViewTypesThematic.THEMATIC
):ThematicItem{
    companion object{
        fun create(node:JsonNode):ThematicsModel {
            // The model's id comes from "ref_id", not from an "id" field; the same key is read
            // again below for the social footer.
            val refId=node.tryInt("ref_id")
            return ThematicsModel(
                    refId,
                    node.tryLong("card_type_id"),
                    node.tryString("ref_type"),
                    node.tryInt("ref_type_id"),
                    node.tryString("url"),
                    node.tryString("name"),
                    node.tryString("picture_url"),
                    node.tryGet("relationships","social")?.let {
                        // The footer is tagged as a MOMENT reference regardless of what "ref_type"
                        // holds.
                        SocialFooterItem.baseConstructor(
                                it,
                                RefTypesAllobjets.MOMENT,
                                node.tryInt("ref_id")
                        )
                    } ?: SocialFooterItem.empty()
            )
        }
    }
}
