package talmeno.ilokyou.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.app.base.viewholder.DiffableItem
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class ThematicCard(
    val id: Int,
    val title: String,
    val homePicture: Uri?,
    val bigPicturePath: String,
    val socialFooterItem: SocialFooterItem,
) : Parcelable,
    DiffableItem<ThematicCard> {

    /**
     * Data class equality covers every constructor property, so any field change counts as new
     * content.
     */
    override fun hasSameContentsAs(item: ThematicCard): Boolean {
        return item == this
    }

    /**
     * Identity is the id alone.
     */
    override fun isSameAs(item: ThematicCard): Boolean {
        return item.id == id
    }
}

/**
 * Builds a moment card. The "id" value is the second argument of the ref_id lookup, for the id and
 * the social footer alike. A missing relationships or social field is read through Jackson's path,
 * which yields a missing node instead of null.
 */
fun momentCardWelcome(node: JsonNode): ThematicCard = ThematicCard(
        id = node.tryInt("ref_id"
                ,default = node.tryInt("id")
        ),
        title = node.tryString("name"),
        homePicture = Uri.parse(node.tryAvatar("picture_url")),
        bigPicturePath = node.tryAvatar("picture_url"),
        socialFooterItem = SocialFooterItem.baseConstructor(
                node.path("relationships").path("social"),
                RefTypesAllobjets.MOMENT,
                node.tryInt(
                        "ref_id",
                        default = node.tryInt("id")
                )
        )
)
