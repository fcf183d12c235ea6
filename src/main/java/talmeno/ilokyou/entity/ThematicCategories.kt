/*
 * Maps one JSON category node into a ThematicCategories, reading title and card type fields
 * directly and passing each "data" element to ThematicsModel.create.
 */
package talmeno.ilokyou.entity

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

data class ThematicCategories(val name:String,val cardType:String,val cardTypeId:Int,val moments:List<ThematicsModel>){
    companion object{
        fun create(node: JsonNode):ThematicCategories=ThematicCategories(
        node.tryString("title"),
        node.tryString("card_type"),
        node.tryInt("card_type_id"),
                node.tryGet("data")?.map {
                    ThematicsModel.create(it)
                }?: listOf()
        )
    }
}
