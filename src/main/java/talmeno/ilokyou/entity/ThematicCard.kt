package talmeno.ilokyou.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.app.base.viewholder.DiffableItem
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem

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
