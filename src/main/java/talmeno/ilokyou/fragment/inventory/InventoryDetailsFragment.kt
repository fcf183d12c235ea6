/*
 * Shows one inventory's details: both signatures, its photo observations in a wrapping grid, a
 * title that depends on whether it is the before or after inventory, and a PDF download action.
 * The item must be set through create before the fragment starts, because onCreate, onCreateView
 * and onViewCreated all read it and skip their item-specific work when it is null. The
 * activity-scoped InventoryViewModel is shared with other screens: it supplies the other signer's
 * name and the PDF state, and it receives the current inventory type. Tapping a photo opens a
 * swipeable viewer at that photo, and the back callback sends the user back to the latest
 * InventoryFragment entry.
 */
package talmeno.ilokyou.fragment.inventory

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.R
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentInventoryDetailBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.PhotoWithDescription
import talmeno.ilokyou.fragment.inventory.adapters.InventoryItemAdapter
import talmeno.ilokyou.fragment.inventory.models.InventoryItem
import talmeno.ilokyou.fragment.inventory.models.InventoryType
import talmeno.ilokyou.fragment.photo_pictures.SwipeablePhotosDestination
import talmeno.ilokyou.fragment.utils.PdfViewerNewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.observeOnCreate

class InventoryDetailsFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun create(item: InventoryItem) = InventoryDetailsFragment().apply { this.item = item }
    }

    private val viewModel: InventoryViewModel by activityViewModels()
    private lateinit var bind: FragmentInventoryDetailBinding
    var item: InventoryItem? = null

    private val picAdapter by lazy {
        InventoryItemAdapter().apply {
            onSee = { obsItem ->
                this@InventoryDetailsFragment.item?.let { item ->
                    val observations = item.observations
                    // Builds one photo per observation. A non-null dataUrl takes precedence over
                    // the stored uri, and large data is preferred over small data.
                    val photos = observations.map { obs ->
                        val uri = obs.dataUrl?.let { Uri.parse(it) } ?: obs.uri
                        // The caption is the formatted date, then a blank line, then the
                        // observation text.
                        val description = "${obs.createdAtFormatted}\n\n${obs.observation}"
                        PhotoWithDescription.create(
                                uri,
                                description,
                                obs.dataLarge ?: obs.dataSmall,
                        )
                    }

                    // Finds the tapped observation by id. For example, tapping the third photo
                    // gives 2; if the id is not found, indexOfFirst returns -1 and the viewer
                    // opens at 0.
                    val startIndex = observations.indexOfFirst { obsItem.id == it.id }.takeIf { it != -1 } ?: 0
                    // Unregisters the back callback so that back presses inside the photo viewer
                    // are not redirected; onResume registers it again when this fragment resumes.
                    backListener.remove()
                    parentFragmentManager.addFragment(SwipeablePhotosDestination(photos, startIndex).toFragment())
                }
            }
        }
    }

    // Pops the back stack back to the latest InventoryFragment entry, if any
    private val backListener = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Removes itself first, so a later back press is not handled here again until onResume
            // re-adds the callback.
            remove()
            val backEntries = arrayOf(InventoryFragment::class.qualifiedName)
            val manager = parentFragmentManager
            var index: FragmentManager.BackStackEntry? = null
            if (manager.backStackEntryCount > 0) {
                // Scans from the top of the stack, so the most recent entry whose name equals
                // InventoryFragment's qualified class name wins.
                for (i in manager.backStackEntryCount - 1 downTo 0) {
                    val entry = manager.getBackStackEntryAt(i)
                    if (backEntries[0]?.equals(entry.name) == true) {
                        index = entry
                        break
                    }
                }
            }
            // Flag 0 pops every entry above the match and keeps the matched entry. When there is
            // no match, the press is consumed and nothing is popped.
            index?.let { manager.popBackStack(it.id, 0) }
        }
    }

    private fun observePdf() {
        observeOnCreate {
            viewModel.pdfUri.collectLatest { state ->
                when (state) {
                    is UiState.Error -> bind.progressLoadingPdf.ensureGone()
                    // Loading leaves the spinner that the click handler made visible.
                    UiState.Loading -> Unit
                    is UiState.Success -> {
                        bind.progressLoadingPdf.ensureGone()
                        parentFragmentManager.replace(
                                PdfViewerNewFragment.create(state.data)
                        )
                    }
                }
            }
        }
    }

    private fun populateView() {
        item?.let { item ->
            bind.tvSignFirst.text = dataHolder().currentUser.displayName
            bind.tvSignSecond.text = viewModel.otherDisplayName
            bind.tvSignDateFirst.text = item.signedAtFormatted
            bind.tvSignDateSecond.text = item.signedAtFormatted
        }
    }

    private fun setUpListeners() {
        // The spinner is shown before the download starts and is hidden again by observePdf on
        // either success or error.
        bind.appBar.setActionButton(R.drawable.ic_file_arrow_down) {
            matomoTracker.trackEvent("Inventory", "Download inventory", "Click")
            bind.progressLoadingPdf.ensureVisible()
            viewModel.downloadPdf()
            observePdf()
        }
    }

    private fun setUpRecycler() {
        // Thumbnails are laid out in rows and wrap onto new lines when a row is full.
        bind.rvPictures.layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
        bind.rvPictures.adapter = picAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Chooses the screen name from the inventory type before super.onCreate runs.
        item?.let {
            matomoScreen = if (it.inventoryType == InventoryType.Before) "InventoryBeforeView" else "InventoryAfterView"
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentInventoryDetailBinding.inflate(inflater, container, false)

        populateView()
        setUpListeners()
        setUpRecycler()

        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Because the callback is bound to viewLifecycleOwner, it is dropped when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        item?.let { item ->
            picAdapter.updateItem(item.observations.toMutableList(), false)
            // Records the current inventory type on the shared view model.
            viewModel.actualType = item.inventoryType

            if (item.inventoryType == InventoryType.Before) {
                bind.appBar.setTitle("Avant la prestation")
            } else {
                bind.appBar.setTitle("Après la prestation")
            }
        }
    }
}
