package talmeno.ilokyou.fragment.inventory

import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.entity.messaging.messaging.ChannelMessagingActions
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

/**
 * Reacts to each UI state emitted while observing: shows errors, toggles the loading view
 * and builds the view once data has loaded.
 */
internal fun InventoryFragment.handleUiState(state: UiState<ChannelMessagingActions>) {
    // Other states are ignored and leave the loading view as it is.
    when(state) {
        is UiState.Error ->  { checkError(state.error) }
        is UiState.Loading -> { bind.loadingView.ensureVisible() }
        is UiState.Success ->  {
            // Called again on every Success emission.
            this.initView()
            bind.loadingView.ensureGone()
        }
        else -> Unit
    }
}
