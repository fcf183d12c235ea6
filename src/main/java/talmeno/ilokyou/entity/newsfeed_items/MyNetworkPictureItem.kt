/*
 * Defines a picture entry that is both parcelable and diffable. Callers get instances from create,
 * which returns the data-class implementation, so equality covers every field.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.net.Uri
import android.os.Parcelable
import talmeno.ilokyou.app.base.viewholder.DiffableItem

interface MyNetworkPictureItem : DiffableItem<MyNetworkPictureItem>, Parcelable {

  val id: Long

  val uri: Uri

  val uriSmall: Uri

  /**
   * Unlike id, this may be null.
   */
  val objectId: Int?

  val description: String?

  val category: String?

  val categoryType: Int

  companion object {
    fun create(
        id: Long,
        uri: Uri,
        uriSmall: Uri,
        objectId: Int?,
        description: String?,
        category: String?,
        categoryType: Int
    ): MyNetworkPictureItem = MyNetworkPictureItemImpl(
        id, uri, uriSmall, objectId, description, category, categoryType)
  }
}
