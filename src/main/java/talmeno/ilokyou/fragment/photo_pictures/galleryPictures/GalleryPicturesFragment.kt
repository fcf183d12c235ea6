/*
 * Shows a paged two-column staggered grid of gallery pictures. The list, page number, sort key and
 * category choice live in a view model scoped to the host activity. Every reload, whether from the
 * swipe gesture, a new sort picked in the bottom sheet or a changed category selection returned by
 * the picker activity, follows the same order: set page to 1, clear galleryList, then fetch. The
 * list observer turns each emitted batch into a replacement or an append. Reaching the bottom of
 * the grid fetches the next page, and tapping an item opens a details fragment built from the
 * whole loaded list.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.activity.pick.PickCategoriesActivity
import talmeno.ilokyou.databinding.GalleryPicturesFragmentBinding
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails.GalleryPictureDetailsDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.changeWindowColors

@AndroidEntryPoint
class GalleryPicturesFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the loaded list and filters outlive this fragment's view as long
     * as the host activity lives.
     */
    private val viewModel: GalleryPicturesViewModel by activityViewModels()
    private lateinit var bind: GalleryPicturesFragmentBinding
    private var adapter: GalleryPicturesAdapter? = null
    private lateinit var swipe: SwipeRefreshLayout

    enum class SortPhotosBy(val apiValue: String) {
        LIKE("like"),
        DATE("date"),
        DISTANCE("distance")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs.
        matomoScreen = "LastRealisations"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = GalleryPicturesFragmentBinding.inflate(inflater, container, false)
        changeWindowColors(requireActivity().window, R.color.neutral_10, R.color.white, true)

        // The callback lets the view model switch the refresh spinner on and off through this
        // fragment's binding.
        viewModel.setRefresh = { status -> bind.swipeRefreshGalleryPictures.isRefreshing = status }

        swipe = bind.swipeRefreshGalleryPictures

        // No isRefreshing = true here because the swipe gesture has already shown the spinner.
        swipe.setOnRefreshListener {
            viewModel.page = 1
            viewModel.galleryList.value = listOf()
            viewModel.fetch()
        }

        bind.appBar.setTitle(string(R.string.home_last_real_title))

        adapter = GalleryPicturesAdapter()

        // Hands the details screen the entire current list plus the value the adapter reports for
        // the tapped item.
        adapter!!.photoViewer = {
            parentFragmentManager.replace(
                GalleryPictureDetailsDestination(
                    viewModel.galleryList.value!!,
                    it
                ).toFragment()
            )
        }

        bind.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        bind.recyclerView.adapter = adapter
        // The listener receives fetch, to load the next page at the bottom of the grid, and
        // setIsOnTop, to report the scroll position back.
        bind.recyclerView.addOnScrollListener(
            BottomReachedScrollListener(
                viewModel::fetch,
                ::setIsOnTop
            ))

        bind.appBar.setOnDebouncedClickListener { goOnTop() }
        bind.appBar.setNavigationOnClickListener {requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The sheet opens on the current sort key, and its valid callback is setChipListeners, so
        // a confirmed choice reloads only when it differs.
        bind.btnFilterBy.setOnDebouncedClickListener {
            GalleryPicturesFilterBottomSheet
                .create(viewModel.sortBy)
                .apply { valid = ::setChipListeners }.show(childFragmentManager, null)
        }
        bind.btnFilterCat.setOnDebouncedClickListener { pickCategory() }

        viewModel.galleryList.observe(
            viewLifecycleOwner
        ) { list ->
            list ?: return@observe
            // Pages 1 and 2 replace the adapter's items and higher pages append, so refresh, sort
            // and category changes reset page to 1 and clear the list first to make the next batch a
            // replacement.
            if (viewModel.page <= 2) {
                adapter?.updateItems(list)
            } else adapter?.addNextItems(list)
        }

        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads the list, sorted by popularity; later resumes keep the
        // user's chosen sort and list.
        if (viewModel.galleryList.value == null) setChipListeners(SortPhotosBy.LIKE)
    }

    private fun goOnTop() {
        val manager = (bind.recyclerView.layoutManager as StaggeredGridLayoutManager)
        manager.smoothScrollToPosition(bind.recyclerView, null, 0)
    }

    private var isOnTop = true
    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * activity result API requires.
     */
    private val actRes = activityForResult { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            val extras = res.data?.extras
            val intArray = extras?.getIntArray("selected")
            // From Android 13 the typed overload is used. Older versions use the untyped call and
            // cast each element.
            val objects = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                res.data?.extras?.getParcelableArray("selectedObjects", SubCategory::class.java)
            }else {
                res.data?.extras?.getParcelableArray("selectedObjects")
            }?.map { it as SubCategory } ?: listOf()

            val int = intArray ?: intArrayOf()

            // Reloads only when the returned id set differs. Example: stored [3, 5] and returned
            // [5, 3] have equal size and containment, so nothing reloads. Returned [3] differs in
            // size, so the list reloads and the button reads "Filtrer (1)".
            if (viewModel.selectedIntCat.size != int.size || !viewModel.selectedIntCat.containsAll(int.toList())) {
                viewModel.objectsSelected = objects.toMutableList()
                viewModel.selectedIntCat = int.toList()
                bind.btnFilterCat.text = if (int.isEmpty()) "Filtrer" else "Filtrer (${int.size})"
                swipe.isRefreshing = true
                viewModel.page = 1
                viewModel.galleryList.value = listOf()
                viewModel.fetch()
            }
        }
    }

    private fun pickCategory() {
        // Sends the current ids and objects so the multi-select picker starts from the present
        // selection.
        actRes.launch(
            PickCategoriesActivity.newIntent(
                requireContext(),
                CategoryType.BOTH,
                viewModel.selectedIntCat.toIntArray(),
                viewModel.objectsSelected,
                accentColor = AccentColor.BLUE,
                configuration = PickCategoriesActivity.Configuration(
                    multiple = true,
                    title = "Sélectionnez des catégories",
                    excludeCategory = true,
                    excludeParent = viewModel.excludeParent,
                    excludeServices = viewModel.excludeServices,
                    excludeObjects = viewModel.excludeObjects,
                )
            )
        )
    }

    internal fun setChipListeners(sortBy: SortPhotosBy) {
        // Picking the sort already in use returns without clearing or refetching.
        if (viewModel.sortBy == sortBy) return
        viewModel.sortBy = sortBy
        // The spinner is switched on by hand because no swipe gesture started this reload.
        swipe.isRefreshing = true
        viewModel.page = 1
        viewModel.galleryList.value = listOf()
        viewModel.fetch()
    }

    /**
     * Called from the scroll listener to record whether the grid is scrolled to its top.
     */
    internal fun setIsOnTop(isOnTop: Boolean) {
        this.isOnTop = isOnTop
    }

    companion object {
        private const val SELECTED_CAT = "resultForFilter"
        private const val SELECTED_INT = "selected"
        private const val REQUEST_SELECTED_CATEGORIES = 21061

        fun create() = GalleryPicturesFragment()
    }
}
