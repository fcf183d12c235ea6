package talmeno.ilokyou.entity

import android.net.Uri
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

/**
 * Builds a moment card. The "id" value is the second argument of the ref_id lookup, for the id and
 * the social footer alike. The node must contain relationships, because Jackson's get returns null
 * for a missing field and the chained get would then throw.
 */
fun momentCardWelcome(node: JsonNode): ThematicCard = ThematicCard(
        id = node.tryInt("ref_id"
                ,node.tryInt("id")
        ),
        url = node.tryString("name"),
        uri = Uri.parse(node.tryAvatar("picture_url")),
        imageURL = node.tryAvatar("picture_url"),
        socialFooter = SocialFooterItem.baseConstructor(
                node.get("relationships").get("social"),
                RefTypesAllobjets.MOMENT,
                node.tryInt(
                        "ref_id",
                        node.tryInt("id")
                )
        )
)
