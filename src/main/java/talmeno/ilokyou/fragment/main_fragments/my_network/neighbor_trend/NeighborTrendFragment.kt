package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.databinding.MyNetworkNeighborTrendFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.toEditable

class NeighborTrendFragment : Fragment() {

    private lateinit var bind: MyNetworkNeighborTrendFragmentBinding

    private val viewModel by activityViewModels<NeighborTrendViewModel>()
    private val clearFocusEditText = ClearFocusCallback(this)
    private val onBackPressDispatcher = BackPressCallback(this)
    private val adapter by lazy { AutocompletionAdapter(viewModel) }
    private val matomoTracker = dataHolder().matomoTracker

    private var cat: TrendInfo? = null
    private var searchValue: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = MyNetworkNeighborTrendFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    private class ResetFetchAction(
        private val fragment: NeighborTrendFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.resetFetch()
        }
    }

    private class ResetFetchAltAction(
            private val fragment: NeighborTrendFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.resetFetch()
        }
    }

    private class BackPressCallback(
        private val fragment: NeighborTrendFragment
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Only with a single back-stack entry is leaving this screen guarded; deeper entries
            // pop straight away with no prompt.
            if (fragment.activity?.supportFragmentManager?.backStackEntryCount == 1) {
                // With no selected users there is nothing to lose, so the screen closes without
                // asking.
                if ((fragment.viewModel.selectedUser.value as List<*>).isEmpty()) {
                    // The callback is removed before popping so it cannot intercept the back press
                    // again.
                    remove()
                    fragment.activity?.supportFragmentManager?.popBackStack()
                    return
                }
                GenericPopUpDialog().apply {
                    setTitle(fragment.getString(R.string.quit_cta))
                    setMessage(fragment.getString(R.string.confirm_exit_no_save))
                    addTextViewButton(fragment.getString(R.string.cancel_cta), null){}
                    // Quitting goes through the same remove-then-pop order; Cancel only closes the
                    // dialog.
                    addTextViewButton(fragment.getString(R.string.quit_cta), R.color.negative) {
                        remove()
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }.show(fragment.childFragmentManager)
            } else {
                fragment.activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    private class ClearFocusCallback(
        private val fragment: NeighborTrendFragment
    ) : OnBackPressedCallback(true) {
        /**
         * This closes the search overlay: it drops focus, hides the keyboard and collapses the
         * autocompletion list, then removes itself so a back press takes effect once.
         */
        override fun handleOnBackPressed() {
            fragment.bind.edtSearch.clearFocus()
            Keyboard.hide(fragment.bind.edtSearch)
            ViewUtils.ensureGone(fragment.bind.layoutSearchAutocompletion)
            // Restores the chosen category's name, or an empty field when no category is set,
            // discarding any half-typed query.
            fragment.bind.edtSearch.text = (fragment.cat?.name ?: "").toEditable()
            remove()
        }
    }

    private class SearchResultListener(
        private val fragment: NeighborTrendFragment
    ) : (NewsfeedItems.NeighborSearchResult) -> Unit {
        override fun invoke(it: NewsfeedItems.NeighborSearchResult) {
            fragment.adapter.setCategory(fragment.viewModel.categoryId)
        }
    }

    class OnSelectAddressAction(private val fragment: NeighborTrendFragment) : () -> Unit {

        /**
         * Publishes the chosen address as the activity result under "network_address", shows it in
         * both search fields, and drops the user selection before refetching.
         */
        override fun invoke() {
            val intent = Intent().apply {
                putExtra("network_address", fragment.viewModel.addressSelected)
            }
            fragment.activity?.setResult(Activity.RESULT_OK, intent)

            fragment.bind.apply {
                // An empty private search text falls back to the current user's full address.
                edtParentSearch.setText(fragment.viewModel.addressSelected.privateSearchAddressText.ifEmpty {
                    dataHolder().currentUser.fullAddress
                })
                tvSearchAddress.text = fragment.viewModel.addressSelected.privateSearchAddressText.ifEmpty {
                    dataHolder().currentUser.fullAddress
                }
            }

            // Called directly, not through the dispatcher, to close the overlay in the same way a
            // back press would.
            fragment.clearFocusEditText.handleOnBackPressed()

            (fragment.viewModel.selectedUser.value as MutableList<*>).clear()
            // Observers are told explicitly because clearing the list in place does not change the
            // held value.
            fragment.viewModel.selectedUser.notifyDataChanged()

            fragment.resetFetch()
        }

    }

    private class SelectedCatAction(
        private val fragment: NeighborTrendFragment,
        private val saveSearch: Boolean,
        private val newSearch: MyNetworkAutocompletionItem
    ) : () -> Unit {
        override fun invoke() {

            fragment.matomoTracker.trackEvent("Offerers", "Last search", "Click")
            // Only a saved search is added to history and keeps the typed text in searchValue;
            // otherwise searchValue becomes null.
            if (saveSearch) {
                fragment.viewModel.addSearchHistory(newSearch)
            }

            fragment.cat = TrendInfo(
                newSearch.id,
                newSearch.subcategorySlug,
                newSearch.searchResultText,
                newSearch.searchResultContext,
                origin = CreateSearchActivity.Companion.StartContext.OfferersSearch
            )

            // The view model's slug and id are kept equal to the new cat's values.
            fragment.viewModel.slug = newSearch.subcategorySlug
            fragment.viewModel.id = newSearch.id

            fragment.searchValue = if(saveSearch) fragment.bind.edtSearch.text.toString() else null

            fragment.clearFocusEditText.handleOnBackPressed()
            Keyboard.hide(fragment.bind.edtSearch)

            (fragment.viewModel.selectedUser.value as MutableList<*>).clear()
            fragment.viewModel.selectedUser.notifyDataChanged()

            // Passing true also expands the app bar so new results are shown from the top.
            fragment.resetFetch(true)

        }
    }

    /**
     * The app bar stays as it is unless moveToTop is true.
     */
    private fun resetFetch(moveToTop: Boolean = false) {
        viewModel.resetFetch()
        if (moveToTop) {
            bind.appBar.setExpanded(true)
        }
    }

    private class CategoryNoOp : () -> Unit {
        override fun invoke() {
            // noop
        }
    }

    private class CategorySelectedAction(private val onSelectedCat: () -> Unit) : () -> Unit {

        override fun invoke() {
            onSelectedCat.invoke()
        }

    }

    private class ResultNoOp : () -> Unit {

        override fun invoke() {
            // noop
        }

    }

    private class ResultSelectedAction(private val onSelectAddress: () -> Unit) : () -> Unit {

        override fun invoke() {
            onSelectAddress.invoke()
        }

    }

    private class BooleanNoOp : (Boolean) -> Unit {

        override fun invoke(p1: Boolean) {
            //Noop
        }

    }

    private class NeighborResultNoOp : () -> Unit {

        override fun invoke() {
            //Noop
        }

    }

    companion object {

        data class TrendInfo(
                val id: String,
                val slug: String?,
                val name: String?,
                val goodType: String?,
                val noAnim: Boolean? = null,
                val destinationSubcatId: String? = null,
                val customPrompt: String? = null,
                val origin: CreateSearchActivity.Companion.StartContext?
        )

    }
}
