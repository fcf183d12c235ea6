/*
 * Parcelable value that points at one object by reference type and integer id, carrying optional
 * flags and a user with it.
 */
package talmeno.ilokyou.entity.utils

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import talmeno.ilokyou.entity.FavoriteItem
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets

@Parcelize
class ToChangeItem(
    val refType:RefTypesAllobjets,
    val refId:Int,
    val isLiked: Boolean = false,
    val isFav:Boolean? = null,
    val commentUp:Boolean? = null,
    val user:FavoriteItem? = null,
    var replayUp:Boolean? = null
): Parcelable
