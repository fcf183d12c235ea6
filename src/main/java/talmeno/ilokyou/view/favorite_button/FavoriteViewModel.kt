/*
 * Adds or removes a user from favorites through the network API on the view model's coroutine
 * scope. On success it broadcasts a "CHANGED_FAV" intent with a ToChangeItem, then runs the
 * optional callback.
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
import talmeno.ilokyou.entity.FavoriteItem
import talmeno.ilokyou.entity.enums.FavoritesContext
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.util.extensions.isThisMe

@HiltViewModel
class FavoriteViewModel @Inject constructor(
	private val myNetworkApi: MyNetworkApi,
) : CoroutineViewModel() {

	/**
	 * Stays null until set from outside; while null, the API call still runs but no broadcast is
	 * sent.
	 */
	var localBroadcastManager : LocalBroadcastManager? = null

	//region Like

	fun addToFavorites(item: FavoriteItem, favContext: FavoritesContext, succ: (() -> Unit)? = null) {
		if (isThisMe(item.userId)) return // Can't like myself

		uiScope.launch {
			try {
				myNetworkApi.addFavorite(item.userId, favContext)
				// This ToChangeItem differs from the one in deleteFromFavorites only in its fourth
				// flag, which is true here.
				localBroadcastManager?.sendBroadcast(Intent("CHANGED_FAV").putExtra("toChange", ToChangeItem(RefTypesAllobjets.USER, item.userId.toInt(), false, true, user = item)))
				succ?.invoke()
			} catch (ce: CallError) {
				// A CallError is only logged, so neither the broadcast nor the callback runs.
				Timber.d(ce)
			}
		}
	}

	fun deleteFromFavorites(item: FavoriteItem, succ: (() -> Unit)? = null) {
		uiScope.launch {
			try {
				val response = myNetworkApi.deleteFavorite(userId = item.userId)
				// A non-successful response ends the coroutine quietly, skipping both the
				// broadcast and the callback.
				if (!response.isSuccessful) return@launch
				localBroadcastManager?.sendBroadcast(Intent("CHANGED_FAV").putExtra("toChange", ToChangeItem(RefTypesAllobjets.USER, item.userId.toInt(), false, false, user = item)))
				succ?.invoke()
			} catch (ce: CallError) {
				Timber.d(ce)
			}
		}
	}

	//endregion
}
