/*
 * Adds a user to the favorites or removes one through the network API, then tells listeners with a
 * local broadcast whose action is "CHANGED_FAV" and whose "toChange" extra holds a ToChangeItem.
 * Each method starts a coroutine on uiScope and returns at once. Only a CallError is caught and
 * logged, and in that case no broadcast goes out. The two payloads are alike except for the fourth
 * ToChangeItem argument, which is true after adding and false after removing.
 */
package talmeno.ilokyou.view.favorite_button

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MyNetworkApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.FavoriteItem
import talmeno.ilokyou.entity.enums.FavoritesContext
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.util.extensions.isThisMe

@HiltViewModel
class ButtonFavoriteLayoutViewModel @Inject constructor(private val myNetworkApi: MyNetworkApi): CoroutineViewModel() {

    fun addToFavorites(item: UserHeaderItem.FavoriteViewEntity, favContext: FavoritesContext, localBroadcastManager: LocalBroadcastManager) {
        // The current user can't add themselves to favorites
        if (item.userId.isThisMe()) {
            return
        }
        // The work runs in a coroutine, so the caller learns nothing of success or failure.
        uiScope.launch {
            try {
                // The broadcast below is built only after this call returns without throwing.
                myNetworkApi.addFavorite(item.userId, favContext)
                // The profile link is baseUrl followed by profil/<id>-<name>; for userId 42 and
                // userName anna it ends in profil/42-anna.
                Intent("CHANGED_FAV")
                    .putExtra(
                        "toChange",
                        ToChangeItem(
                            RefTypesAllobjets.USER,
                            item.userId.toInt(),
                            false,
                            true,
                            user = FavoriteItem(
                                item.userId,
                                item.userName,
                                item.avatar,
                                "${dataHolder().baseUrl()}profil/${item.userId}-${item.userName}",
                                false,
                                item.isPro
                            )
                        )
                    ).run {
                        localBroadcastManager.sendBroadcast(this)
                    }

            } catch (e: CallError) {
                // Failures are only logged at debug level, so listeners receive no change.
                Timber.d(e)
            }
        }
    }

    /**
     * Unlike addToFavorites, no check excludes the current user, and no favorites context is sent.
     */
    fun removeFromFavorites(item: UserHeaderItem.FavoriteViewEntity, localBroadcastManager: LocalBroadcastManager) {
        uiScope.launch {
            try {
                myNetworkApi.deleteFavorite(item.userId)
                Intent("CHANGED_FAV")
                    .putExtra(
                        "toChange",
                        ToChangeItem(
                            RefTypesAllobjets.USER,
                            item.userId.toInt(),
                            false,
                            false,
                            user = FavoriteItem(
                                item.userId,
                                item.userName,
                                item.avatar,
                                "${dataHolder().baseUrl()}profil/${item.userId}-${item.userName}",
                                false,
                                item.isPro
                            )
                        )
                    ).run {
                        localBroadcastManager.sendBroadcast(this)
                    }
            } catch (e: CallError) {
                Timber.d(e)
            }
        }
    }
}
