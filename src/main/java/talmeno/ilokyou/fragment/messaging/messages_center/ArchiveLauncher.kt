/*
 * Archives the conversations picked in multi-select when invoked. It collects the view model's
 * archive flow and mirrors each state on the archive button. Loading disables the button. Error
 * re-enables it and shows an error toast. Success shows a confirmation toast, re-enables the
 * button and ends multi-select.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils

internal class ArchiveLauncher(private val fragment: MessagesCenterFragment) : () -> Unit {
    override fun invoke() {
        // Launched in the view's lifecycle scope, so collection is cancelled when the fragment's
        // view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.archiveMultiMessage()
                .flowOn(Dispatchers.Main).collectLatest { result ->
                    when (result) {
                        is UiState.Error -> {
                            // Both the enabled flag and the content state are restored, so the
                            // user can press the button again to retry.
                            fragment.bind.btnMessagesActionArchived.isEnabled = true
                            ViewUtils.enableContent(fragment.bind.btnMessagesActionArchived, true)
                            PimpMyToast(fragment.requireContext()).error()
                        }
                        is UiState.Loading -> {
                            fragment.bind.btnMessagesActionArchived.isEnabled = false
                            ViewUtils.enableContent(fragment.bind.btnMessagesActionArchived, false)
                        }
                        is UiState.Success -> {
                            PimpMyToast(fragment.requireContext()).greenTopToast("Ces conversations sont désormais archivées. Tout nouvel échange dans une conversation archivée la réactivera.")
                            fragment.bind.btnMessagesActionArchived.isEnabled = true
                            ViewUtils.enableContent(fragment.bind.btnMessagesActionArchived, true)
                            fragment.finishMultiSelect()
                        }
                    }
                }
        }

    }
}
