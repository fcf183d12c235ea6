/*
 * Announces that a user was added to or removed from favourites, through the app's local broadcast
 * manager. Both methods send a "CHANGED_FAV" intent whose "toChange" extra is a ToChangeItem of
 * type USER. The item is keyed by the user's id, carries the FavoriteItem itself and differs only
 * in isFav.
 */
package talmeno.ilokyou.view.social_bar.broadcasters

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import talmeno.ilokyou.entity.FavoriteItem
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem

class SocialShareSender(context: Context) {

    /**
     * Obtained once from the constructor's context and reused for every broadcast.
     */
    private val localBroadcastManager: LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

    fun addToFavorite(item: FavoriteItem) {
        localBroadcastManager.sendBroadcast(
            Intent("CHANGED_FAV")
                .putExtra(
                    "toChange",
                    ToChangeItem(
                        refType = RefTypesAllobjets.USER,
                        refId = item.userId.toInt(),
                        false,
                        isFav = true,
                        user = item,
                    )
                )
        )
    }

    /**
     * Receivers can tell a removal from an addition only by isFav being false.
     */
    fun deleteFromFavorite(item: FavoriteItem) {
        localBroadcastManager.sendBroadcast(
            Intent("CHANGED_FAV")
                .putExtra(
                    "toChange",
                    ToChangeItem(
                        refType = RefTypesAllobjets.USER,
                        refId = item.userId.toInt(),
                        false,
                        isFav = false,
                        user = item,
                    )
                )
        )
    }
}
