/*
 * Shows the searches the user has selected, lets them remove one after a confirmation dialog, and
 * posts the rest. Selection state lives in a ThematicViewModel scoped to the host activity. The
 * adapter and the bottom button are refreshed from viewModel.selectedItem after each change. A
 * successful post opens the publishing-search screen in a new NavigatorActivity and finishes the
 * current activity.
 */
package talmeno.ilokyou.fragment.thematic.post_thematic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPostThematicBinding
import talmeno.ilokyou.entity.Thematic
import talmeno.ilokyou.fragment.search.publishing_search.PublishingSearchFragment
import talmeno.ilokyou.fragment.thematic.selection_thematic.ThematicViewModel
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

class PostThematicFragment : BaseFragment() {
    private lateinit var bind: FragmentPostThematicBinding
    /**
     * Scoped to the host activity, so a selection made earlier in the same activity is still
     * visible here.
     */
    private val viewModel: ThematicViewModel by activityViewModels()
    private val adapter: PostThematicAdapter by lazy { PostThematicAdapter() }

    /**
     * Needs bind to be inflated first. With 3 selected, the label uses the plural form for 3 and
     * the button is enabled; with 0 it is disabled.
     */
    private fun updateBottomLayout() {
        val selectsize = viewModel.selectedItem.size

        bind.btnPostThematic.text = plurals(requireContext(),
            R.plurals.tdm_details_post_searches, selectsize, selectsize)

        ViewUtils.enableContent(bind.btnPostThematic, selectsize != 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = FragmentPostThematicBinding.inflate(inflater, container, false)

        bind.rvThematic.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL, false)
        bind.rvThematic.adapter = adapter
        // Fills the list from the current selection before any delete can happen.
        adapter.updateItem(viewModel.selectedItem)
        // The lambda receives the item to delete as it; only the Delete button changes any state.
        adapter.onDeleteItem = {
            val popUp = GenericPopUpDialog()

            popUp.setTitle(getString(R.string.delete_cta))
            popUp.setMessage(getString(R.string.tdm_details_pop_up_text))

            popUp.addTextViewButton(getString(R.string.cancel_cta),
                R.color.neutral_100, action = {})

            popUp.addTextViewButton(getString(R.string.delete_cta),
                R.color.negative, action = {
                    matomoTracker.trackEvent("Search post",  "Delete", "Themes")

                    // Unselect the deleted search in both source lists of the loaded moment
                    (viewModel.moment.value as? UiState.Success)?.let { moment ->
                        (moment.data as Thematic).run {
                            // The id is looked up in both lists; firstOrNull means a list without
                            // that id is left unchanged.
                            momentSearchesObjects
                                .firstOrNull { item -> item.id == it.id }?.itemSelected = false
                            momentSearchesServices
                                .firstOrNull { item -> item.id == it.id }?.itemSelected = false
                        }
                    }

                    viewModel.updateSelectedItems()
                    adapter.updateItem(viewModel.selectedItem)
                    updateBottomLayout()

                    if (viewModel.selectedItem.isEmpty()) {
                        // Once the last selection is removed there is nothing to post, so the
                        // screen is popped.
                        popUp.parentFragmentManager.popBackStack()
                    }
                })

            popUp.show(parentFragmentManager)
        }

        // Sets the starting label and enabled state to match the selection passed in.
        updateBottomLayout()

        // The debounced listener guards against a quick double tap sending the post twice.
        bind.btnPostThematic.setOnDebouncedClickListener {
            viewModel.thematicMomentSearchesPost(onSuccess = { cards ->
                repeat(viewModel.selectedItem.size) {
                    // Logs one event per posted search, so posting 3 searches logs 3 events.
                    matomoTracker.trackEvent("Search post", "Post themes", "Post")
                }

                val intent = NavigatorActivity.newIntent(requireContext(),
                    PublishingSearchFragment.Companion.ToDestination(cards, emptyList(),
                        viewModel.selectedItem.size > 1))
                startActivity(intent)
                activity?.finish()
            }, onError = { error ->
                PimpMyToast(requireContext()).error(error)
            })
        }

        // The root of the inflated binding becomes the fragment's view.
        return bind.root
    }

    companion object {
        @JvmStatic
        fun create() = PostThematicFragment()

        /**
         * Wraps create() so the navigation layer can build this screen as a fragment destination.
         */
        fun destination(): Destination = object : Destination {
            override val type = DestinationType.Fragment

            override fun toFragment() = create()
        }
    }
}
