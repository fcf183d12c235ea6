/*
 * Implements the picture contract as a data class whose generated equality compares all seven
 * fields.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyNetworkPictureItemImpl(
    override val id: Long,
    override val uri: Uri,
    override val uriSmall: Uri,
    override val objectId: Int?,
    override val description: String?,
    override val category: String?,
    override val categoryType: Int) : MyNetworkPictureItem, Parcelable {

  override fun hasSameContentsAs(item: MyNetworkPictureItem) = item == this

  /**
   * Only the id decides identity. Two items with id 5 but different descriptions count as the same
   * item, yet hasSameContentsAs returns false for them.
   */
  override fun isSameAs(item: MyNetworkPictureItem) = item.id == id
}
