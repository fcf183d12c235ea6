/*
 * Screen for picking service and object categories from an expandable list split into two tabs,
 * returning the choice through callbacks as a PickCategoriesEntity. create sets the type, the
 * preselected ids and the configuration. onCreateView wires the recycler, tabs and observers, and
 * the view model's category list then arrives in load, which restores checks and fills the adapter
 * for the current tab. The adapter holds checks only for the visible tab, so onTabChanged saves
 * them into servicesCheckedIds or objectsCheckedIds before swapping data. In multi-pick, clicks
 * notify onChanged at once; in single pick, any selection, search hits included, ends the screen
 * through onBackPressed, which builds the final entity.
 */
package talmeno.ilokyou.fragment.pick_cat

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.PickCategoryFragmentBinding
import talmeno.ilokyou.entity.ParentCategory
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.fragment.pick_cat.category_adapters.MultipleCheckCategoryAdapter
import talmeno.ilokyou.fragment.pick_cat.category_adapters.PickCategoriesViewModel
import talmeno.ilokyou.fragment.pick_cat.category_adapters.SearchCategoriesAdapter
import talmeno.ilokyou.util.CategoryUtil
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.changeColorToLight
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

/**
 * Shows the search field only when the configuration enables search; the other configuration
 * fields are applied in onCreateView.
 */
private fun PickCategoryFragmentBinding.applyWithConfiguration(configuration: PickCategoriesFragment.Companion.Configuration) {
        this.searchView.visibility = if (configuration.search) View.VISIBLE else View.GONE
}

/**
 * Hilt fills categoryUtil through the generated Hilt_PickCategoriesFragment base class.
 */
@AndroidEntryPoint
class PickCategoriesFragment : Hilt_PickCategoriesFragment() {

    /**
     * True while the search field holds at least three non-blank characters; tab changes then show
     * search results instead of the category tree.
     */
    private var isSearchMode = false
    /**
     * Latest typed query, read by the debounce timer when it fires; null when the field is too
     * short.
     */
    private var query: String? = null

    @Inject
    lateinit var categoryUtil: CategoryUtil
    /**
     * Assigned in onCreateView, so any method touching views before then throws on the unset
     * lateinit.
     */
    lateinit var binding: PickCategoryFragmentBinding

    /**
     * Decides which tabs exist: SERVICE or OBJECT hides the switcher and BOTH shows it; stays null
     * unless create set it.
     */
    private var type: CategoryType? = null

    /**
     * Drives the theme and the tab colours; create passes PINK by default, so this GREEN default
     * applies only when create is not used.
     */
    private var accentColorString: AccentColor = AccentColor.GREEN

    private val viewModel: PickCategoriesViewModel by viewModels()

    /**
     * Holds the checks of the visible tab only; the expandable wrapper declared further down is
     * built from this instance.
     */
    private var adapter: MultipleCheckCategoryAdapter = MultipleCheckCategoryAdapter()
    private val searchAdapter: SearchCategoriesAdapter = SearchCategoriesAdapter()
    /**
     * Maps subcategory id to subcategory; rebuilt on every load.
     */
    private val categories: SparseArray<SubCategory> = SparseArray()

    private var parentCategories: List<ParentCategory> = emptyList()

    /**
     * Checked ids per tab. They live outside the adapter because it only keeps the visible tab's
     * checks, and onTabChanged copies them in and out.
     */
    private val servicesCheckedIds: MutableList<Int> = mutableListOf()
    private val objectsCheckedIds: MutableList<Int> = mutableListOf()

    /**
     * Selected subcategories per tab, replaced as a whole from the adapter's click list; they feed
     * getName, the tab counters and the returned entity.
     */
    private val servicesSelected: MutableList<SubCategory> = mutableListOf()
    private var objectsSelected: MutableList<SubCategory> = mutableListOf()

    /**
     * Latest search results per tab, taken from the view model's result list at index 0 for
     * objects and index 1 for services.
     */
    private var searchObjectsList: List<PickCategoriesViewModel.ResultItem> = emptyList()
    private var searchServicesList: List<PickCategoriesViewModel.ResultItem> = emptyList()

    //preSelect
    private var preSelect: PreSelect? = null

    /**
     * Set when a multi-pick selection changes and cleared by load.
     */
    private var modified: Boolean = false

    //specific configuration for this fragment
    private var configuration: Configuration = Configuration()

    /**
     * Ids selected before opening, given to create; load restores them as checks and onCreateView
     * uses their count as the adapter's starting total.
     */
    private var categorySelected: IntArray = intArrayOf()

    /**
     * Returns the name of the parent category with the most selected services; an object parent
     * with strictly more picks then replaces it, and ties keep the first parent seen. Example:
     * services under A×2 and B×1 give A with max 2, then objects under C×3 replace it with C. With
     * no service selected, category stays null and objects are never checked, so callers get an
     * empty name.
     */
    private fun getName(): String? {
        var category: String? = null
        var maxChoice = -1

        servicesSelected.map { it.parentId }.distinct().forEach { categoryId ->
            //check if current valence is superior than the max
            servicesSelected.filter { it.parentId == categoryId }.size.let { valence ->
                if (maxChoice < valence) {
                    //try to get name of category
                    try {
                        // first() throws when no parent matches; the catch logs it, but maxChoice
                        // still advances, so that count can outrank later parents without a name
                        // being set.
                        category =
                            parentCategories.filter { it.id == categoryId }.first().name
                    } catch (e: Exception) {
                        Timber.w(e)
                    }
                    maxChoice = valence
                }
            }
        }
        if (category != null) {
            objectsSelected.map { it.parentId }.distinct().forEach { categoryId ->
                //check current valence
                objectsSelected.filter { it.parentId == categoryId }.size.let { valence ->
                    //if current valence is superior than the max
                    if (maxChoice < valence) {
                        try {
                            category =
                                parentCategories.filter { it.id == categoryId }.first().name
                        } catch (e: Exception) {
                            Timber.w(e)
                        }
                        maxChoice = valence
                    }
                }
            }
        }
        return category
    }

    private val animator = RefactoredDefaultItemAnimator()
    /**
     * Called after each multi-pick change and on reset, with the current selection.
     */
    var onChanged: ((PickCategoriesEntity) -> Unit)? = null
    private var onFinished: ((PickCategoriesEntity) -> Unit)? = null

    /**
     * Tracks which groups are expanded; attached to the recycler in onCreateView and used by load
     * and the parent-check observer to expand groups by position.
     */
    private val recyclerItemManager = RecyclerViewExpandableItemManager(null)
    /**
     * Takes the parent categories from the view model, rebuilds the id map, restores the
     * preselected ids into the per-tab lists, labels the tabs, hides the spinner, fills the
     * adapter for the active tab and finally applies preSelect. The id map is cleared first, while
     * the selected and checked lists are only appended to.
     */
    internal fun load(categories: List<ParentCategory>) {
        parentCategories = categories
        this.categories.clear()
        categories.forEach { section ->
            section.subCategories!!.forEach { cat ->
                this.categories.append(cat.id, cat)
                //restore initially selected categories
                if (categorySelected.contains(cat.id)) {
                    // A BOTH subcategory is checked on both tabs but stored once, in
                    // servicesSelected, so getName and the entity count it as a service.
                    when (cat.type) {
                        CategoryType.BOTH -> {
                            servicesSelected.add(cat)
                            objectsCheckedIds.add(cat.id)
                            servicesCheckedIds.add(cat.id)
                        }
                        CategoryType.OBJECT -> {
                            objectsSelected.add(cat)
                            objectsCheckedIds.add(cat.id)
                        }
                        CategoryType.SERVICE -> {
                            servicesSelected.add(cat)
                            servicesCheckedIds.add(cat.id)
                        }
                        else -> {}
                    }
                }
            }
        }

        //set tab counters
        if (configuration.pickSize != PickCategorySize.SinglePick) {
            // Multi-pick labels show counts through plural resources; single pick shows plain tab
            // names.
            binding.switcher.getTabAt(0)?.text = plurals(
                requireContext(),
                R.plurals.my_perimeter_categories_services,
                servicesCheckedIds.size,
                servicesCheckedIds.size
            )
            binding.switcher.getTabAt(1)?.text = plurals(
                requireContext(),
                R.plurals.my_perimeter_categories_objects,
                objectsCheckedIds.size,
                objectsCheckedIds.size
            )
        } else {
            binding.switcher.getTabAt(0)?.text = string(R.string.services)
            binding.switcher.getTabAt(1)?.text = string(R.string.objects)
        }


        // The data is fresh, so nothing counts as modified yet, and the list replaces the spinner.
        modified = false
        showProgress(false)
        //update recycler age
        if (type == CategoryType.BOTH) {
            // The !! assumes tab 0 exists; without it this line throws.
            if (binding.switcher.getTabAt(0)?.isSelected!!) {
                //clear search for single pick
                if (configuration.pickSize == PickCategorySize.SinglePick) {
                    Keyboard.forceDismiss(binding.searchView)
                }
                binding.tvSelectFromSearch.ensureGone()
                // Inside load, categories is the parameter list of parents, not the id map; the
                // service tab gets every parent that is not OBJECT, so BOTH parents appear on both
                // tabs.
                adapter.setAll(
                    categories.filter { category -> category.type != CategoryType.OBJECT },
                    servicesCheckedIds
                )

                if (configuration.pickSize == PickCategorySize.SinglePick) {
                    Keyboard.forceDismiss(binding.searchView)
                }
            } else if (!binding.switcher.getTabAt(0)?.isSelected!!) {

                if (configuration.pickSize != PickCategorySize.SinglePick) {

                    binding.tvSelectFromSearch.ensureGone()

                    adapter.setAll(
                        categories.filter { category -> category.type != CategoryType.SERVICE },
                        objectsCheckedIds
                    )

                } else {
                    // Single pick on the objects tab shows no tree: the list is emptied, a hint is
                    // shown and the keyboard is raised, so objects are chosen through search.
                    binding.tvSelectFromSearch.ensureVisible()
                    //for single pick, reset all selection into recycler
                    adapter.setAll(
                        listOf(), listOf()
                    )

                    Keyboard.showAndFocusOn(binding.searchView)
                }
            }

        } else {
            // A one-type screen shows every parent, with the ids passed to create as its checks.
            adapter.setAll(categories, categorySelected.asList())
        }

        //if preselect
        preSelect?.let { pre ->
            if (pre.type == CategoryType.SERVICE || pre.type == CategoryType.BOTH) {
                // preSelect chooses the tab first (SERVICE or BOTH go to tab 0), then expands the
                // listed parents.
                binding.switcher.getTabAt(0)?.select()
            } else {
                binding.switcher.getTabAt(1)?.select()
            }

            // An empty parentId list only switches the tab.
            if (pre.parentId.isNotEmpty()) {
                var index = -1
                // The group index is the position among parents of pre.type only. Example:
                // same-type parents [10, 20, 30] with parentId [20] give index 1, so group 1 is
                // expanded and, as the only id, scrolled to.
                pre.parentId.forEach { catId ->
                    index = parentCategories.filter { it.type == pre.type }.indexOfFirst { item ->
                        item.id == catId
                    }

                    if (index >= 0)
                        recyclerItemManager.expandGroup(index)
                }

                //auto scroll if only one parent is highlight
                if (pre.parentId.size == 1 && index >= 0) {
                    // index holds the result for the last id only, so the scroll happens only when
                    // exactly one parent is preselected.
                    binding.recycler.scrollToPosition(index)
                }
            }
        }
    }

    /**
     * Intercepts back on this screen so the result is delivered before leaving.
     */
    private var backObject: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * Union of matchingObjectIds across the selected services, rebuilt each time a result is
     * built.
     */
    private var matchingObjectIds: MutableList<Int> = mutableListOf()

    /**
     * Delivers the final selection when the list has groups, or when a single pick has a service,
     * then dismisses the keyboard and passes back on to the activity.
     */
    private fun onBackPressed() {
        // Removed first so that the dispatcher call at the end goes to the next handler instead of
        // back into this method.
        backObject.remove()
        //close for single pick in search mode and on change
        if (adapter.groupCount > 0 || (configuration.pickSize == PickCategorySize.SinglePick && servicesSelected.isNotEmpty())) {

            // catSelected lists services first, then objects.
            val catSelected: MutableList<SubCategory> = mutableListOf()
            catSelected.addAll(servicesSelected)
            catSelected.addAll(objectsSelected)

            matchingObjectIds.clear()
            servicesSelected.forEach { category ->
                category.matchingObjectIds?.let { id ->
                    try {
                        // Appends only ids not already gathered, so matchingObjectIds keeps no
                        // duplicates. Example: A [1,2] and B [2,3] give [1,2,3].
                        matchingObjectIds.addAll(id.filterNot { it in matchingObjectIds })
                    } catch (ex: Exception) {
                        Timber.e(ex)
                        ex.printStackTrace()
                    }
                }
            }

            // Merges the adapter's live checks for the visible tab with the saved ids of the other
            // tab and drops duplicates. Example: on tab 0, adapter [4, 5] and objectsCheckedIds
            // [5, 9] give [4, 5, 9]. If tab 0 is missing, the result is empty.
            val checked = if (binding.switcher.getTabAt(0)?.isSelected == true) {
                (adapter.getCheckedIds() + objectsCheckedIds).toSet().toIntArray()
            } else if (binding.switcher.getTabAt(0)?.isSelected == false) {
                (adapter.getCheckedIds() + servicesCheckedIds).toSet().toIntArray()
            } else intArrayOf()

            //return selected
            onFinished?.let {
                it.invoke(
                    PickCategoriesEntity(
                        categorySelected = checked,
                        catSelected = catSelected,
                        matchingCat = matchingObjectIds,
                        objectsSelected = objectsSelected,
                        name = getName() ?: ""
                    )
                )
            }


        }
        Keyboard.forceDismiss(binding.searchView)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }


    /**
     * Turns a search hit into a SubCategory, adds it to servicesSelected whatever its
     * categoryType, and closes the screen, so the single-pick close condition in onBackPressed
     * holds.
     */
    internal fun onSearchSelect(selected: PickCategoriesViewModel.ResultItem) {
        servicesSelected.add(
            SubCategory(
                selected.itemId, selected.name, selected.categoryType, selected.catId, 1,
                selected.itemId, false, null,
                selected.onlyProAvailable
            )
        )
        onBackPressed()
    }

    /**
     * In multi-pick, marks the change, shows the reset button and pushes the current selection to
     * onChanged, built as in onBackPressed. In single pick, any selection closes the screen.
     */
    private fun onSelect() {
        if (configuration.pickSize != PickCategorySize.SinglePick) {
            modified = true
            binding.btnReInit.ensureVisible()

            onChanged?.let {
                if (adapter.groupCount > 0 || (servicesSelected.isNotEmpty())) {

                    val catSelected: MutableList<SubCategory> = mutableListOf()
                    catSelected.addAll(servicesSelected)
                    catSelected.addAll(objectsSelected)

                    matchingObjectIds.clear()
                    servicesSelected.forEach { category ->
                        category.matchingObjectIds?.let { id ->
                            try {
                                // The same duplicate-free merge as in onBackPressed.
                                matchingObjectIds.addAll(id.filterNot { it in matchingObjectIds })
                            } catch (ex: Exception) {
                                Timber.e(ex)
                                ex.printStackTrace()
                            }
                        }
                    }

                    val checked = if (binding.switcher.getTabAt(0)?.isSelected == true) {
                        (adapter.getCheckedIds() + objectsCheckedIds).toSet().toIntArray()
                    } else if (binding.switcher.getTabAt(0)?.isSelected == false) {
                        (adapter.getCheckedIds() + servicesCheckedIds).toSet().toIntArray()
                    } else intArrayOf()

                    //return selected
                    it.invoke(
                        PickCategoriesEntity(
                            categorySelected = checked,
                            catSelected = catSelected,
                            matchingCat = matchingObjectIds,
                            objectsSelected = objectsSelected,
                            name = getName() ?: ""
                        )
                    )
                }
            }
        } else {
            onBackPressed()
        }
    }

    /**
     * Swaps the list contents when the tab changes. Outside search mode, the adapter's checks
     * belong to the tab being left, so they are saved into that tab's id list before the adapter
     * is refilled with the new tab's parents and both id lists.
     */
    internal fun onTabChanged(pos: Int) {
        when (pos) {
            //load service
            0 -> {
                binding.tvSelectFromSearch.ensureGone()
                if (configuration.pickSize == PickCategorySize.SinglePick) {
                    Keyboard.forceDismiss(binding.searchView)
                }
                //detect search query...
                if (isSearchMode) {
                    // In search mode only the search adapter switches to this tab's results, and
                    // the checks are left untouched.
                    searchAdapter.changeData(searchServicesList)
                } else {
                    // Saved as object checks because the adapter was showing the objects tab.
                    objectsCheckedIds.clear()
                    objectsCheckedIds.addAll(adapter.getCheckedIds())
                    adapter.setAll(
                        parentCategories.filter { it.type != CategoryType.OBJECT },
                        servicesCheckedIds + objectsCheckedIds
                    )
                }
            }
            //load objects
            1 -> {
                // The objects branch differs only when search is enabled; otherwise it mirrors the
                // service branch.
                if (configuration.search) {
                    if (isSearchMode) {
                        binding.tvSelectFromSearch.ensureGone()
                        searchAdapter.changeData(searchObjectsList)
                    } else {
                        if (configuration.pickSize != PickCategorySize.SinglePick) {

                            binding.tvSelectFromSearch.ensureGone()
                            servicesCheckedIds.clear()
                            servicesCheckedIds.addAll(adapter.getCheckedIds())
                            adapter.setAll(
                                parentCategories.filter { it.type != CategoryType.SERVICE },
                                servicesCheckedIds + objectsCheckedIds
                            )

                        } else {
                            // Single pick hides the object tree: service checks are dropped, the
                            // list is emptied and the keyboard is raised for a search.
                            binding.tvSelectFromSearch.ensureVisible()
                            //for single pick, reset all selection into recycler
                            servicesCheckedIds.clear()
                            adapter.setAll(
                                listOf(), listOf()
                            )

                            Keyboard.showAndFocusOn(binding.searchView)
                        }
                    }
                } else {
                    binding.tvSelectFromSearch.ensureGone()
                    servicesCheckedIds.clear()
                    servicesCheckedIds.addAll(adapter.getCheckedIds())
                    adapter.setAll(
                        parentCategories.filter { it.type != CategoryType.SERVICE },
                        servicesCheckedIds + objectsCheckedIds
                    )
                }
            }
        }
    }

    /**
     * Clears every check and selection, restores zero counters and sends an empty entity to
     * onChanged before hiding the reset button.
     */
    private fun reInitAll() {
        adapter.unCheckAll()
        servicesCheckedIds.clear()
        objectsCheckedIds.clear()

        servicesSelected.clear()
        objectsSelected.clear()

        resetTabText()

        onChanged?.let {
            it.invoke(
                PickCategoriesEntity(
                    categorySelected = intArrayOf(),
                    catSelected = mutableListOf(),
                    matchingCat = mutableListOf(),
                    objectsSelected = mutableListOf(),
                    name = ""
                )
            )
        }

        binding.btnReInit.ensureGone()
    }


    /**
     * Labels both tabs from the checked-id counts; after reInitAll both read zero.
     */
    private fun resetTabText() {
        if (configuration.pickSize != PickCategorySize.SinglePick) {
            binding.switcher.getTabAt(0)?.text = plurals(
                requireContext(),
                R.plurals.my_perimeter_categories_services,
                servicesCheckedIds.size,
                servicesCheckedIds.size
            )
            binding.switcher.getTabAt(1)?.text = plurals(
                requireContext(),
                R.plurals.my_perimeter_categories_objects,
                objectsCheckedIds.size,
                objectsCheckedIds.size
            )
        } else {
            binding.switcher.getTabAt(0)?.text = string(R.string.services)
            binding.switcher.getTabAt(1)?.text = string(R.string.objects)
        }
    }

    /**
     * Relabels only the selected tab, counting selected subcategories rather than checked ids, so
     * the label follows the latest click.
     */
    private fun setTabText() {
        val pos = binding.switcher.selectedTabPosition
        if (configuration.pickSize != PickCategorySize.SinglePick) {

            if (pos == 0) {
                binding.switcher.getTabAt(pos)?.text = plurals(
                    requireContext(),
                    R.plurals.my_perimeter_categories_services,
                    servicesSelected.size,
                    servicesSelected.size
                )
            } else {
                binding.switcher.getTabAt(pos)?.text = plurals(
                    requireContext(),
                    R.plurals.my_perimeter_categories_objects,
                    objectsSelected.size,
                    objectsSelected.size
                )
            }
        } else {
            if (pos == 0) {
                binding.switcher.getTabAt(pos)?.text = string(R.string.services)
            } else {
                binding.switcher.getTabAt(pos)?.text = string(R.string.objects)
            }
        }
    }

    /**
     * Single-pick search: queries of three or more non-blank characters switch to search mode and
     * fetch results, while blank ones restore the category tree for the current tab. Results
     * arrive through lCategoriesResults.
     */
    private fun setUpForSinglePick() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit fetches at once; submitting one or two characters changes nothing except
                // hiding the keyboard.
                if (query != null && !query.isBlank() && query.length >= 3) {
                    this@PickCategoriesFragment.isSearchMode = true
                    viewModel.getSearchResult(query)
                } else if (query == null || query.isBlank()) {
                    this@PickCategoriesFragment.isSearchMode = false
                    setUpRecycler(true, if (binding.switcher.getTabAt(0)?.isSelected!!) 0 else 1)
                }
                binding.searchView.requestFocus()
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                Keyboard.forceDismiss(binding.searchView)

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing restarts the 500 ms timer, so only the query left when typing pauses is
                // searched.
                if (newText != null && !newText.isBlank() && newText.length >= 3) {
                    this@PickCategoriesFragment.isSearchMode = true
                    query = newText
                    cdt.cancel()
                    cdt.start()
                } else {
                    // Below three characters the pending search is cancelled and the tree comes
                    // back.
                    this@PickCategoriesFragment.query = null
                    this@PickCategoriesFragment.isSearchMode = false
                    cdt.cancel()
                    setUpRecycler(true, if (binding.switcher.getTabAt(0)?.isSelected!!) 0 else 1)
                }
                return true
            }
        })

        // A null slot in the results becomes an empty list. The tab labels then show result
        // counts, and the search adapter takes over the current tab.
        viewModel.lCategoriesResults.observe(viewLifecycleOwner) {
            it?.let {
                searchObjectsList = it[0] ?: emptyList()

                searchServicesList = it[1] ?: emptyList()

                binding.switcher.getTabAt(0)?.text = plurals(
                    requireContext(),
                    R.plurals.my_perimeter_categories_services,
                    searchServicesList.size,
                    searchServicesList.size
                )
                binding.switcher.getTabAt(1)?.text = plurals(
                    requireContext(),
                    R.plurals.my_perimeter_categories_objects,
                    searchObjectsList.size,
                    searchObjectsList.size
                )

                if (binding.switcher.getTabAt(0)?.isSelected!!) {
                    setUpRecycler(false)
                } else {
                    setUpRecycler(false, 1)
                }
            }
        }
    }

    /**
     * Debounce for typed queries. onFinish fires about 500 ms after the last start and reads query
     * at that moment. The 1000 ms tick interval is longer than the total, and the ticks do no
     * work.
     */
    private val cdt = object : CountDownTimer(500, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            query?.let {
                viewModel.getSearchResult(it)
            }
        }
    }

    /**
     * Expandable wrapper around adapter; it is declared after adapter and recyclerItemManager
     * because properties are initialized in declaration order.
     */
    private val expendableAdapter: RecyclerView.Adapter<*> =
        recyclerItemManager.createWrappedAdapter(adapter)

    /**
     * Switches the recycler between the category tree and the search results, then runs
     * onTabChanged so the chosen adapter gets the data for tab pos.
     */
    private fun setUpRecycler(isBaseRecycler: Boolean, pos: Int = 0) {

        if (isBaseRecycler) {
            binding.recycler.adapter = expendableAdapter
        } else {
            binding.recycler.adapter = searchAdapter
        }
        onTabChanged(pos)
    }

    /**
     * Shows exactly one of the spinner and the list.
     */
    private fun showProgress(progress: Boolean) {
        binding.progressContainer.root.visibility =
            if (progress) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.recycler.visibility =
            if (!progress) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    companion object {

        /**
         * Builds the fragment by setting its fields directly: accent, configuration, preSelect,
         * type and the initially selected ids. objectsSelected is copied into the fragment's own
         * list, while categorySelected keeps the caller's array.
         */
        fun create(
            type: CategoryType,
            categorySelected: IntArray,
            objectsSelected: MutableList<SubCategory>?,
            accentColor: AccentColor = AccentColor.PINK,
            configuration: Configuration = Configuration(),
            preSelect: PreSelect? = null
        ): PickCategoriesFragment {
            val fragment = PickCategoriesFragment()
            fragment.accentColorString = accentColor
            fragment.configuration = configuration
            fragment.preSelect = preSelect

            objectsSelected?.let { fragment.objectsSelected.addAll(it) }
            fragment.type = type

            fragment.categorySelected = categorySelected

            return fragment
        }

        /**
         * Result passed to the callbacks: merged checked ids, selected objects, all selected
         * subcategories, the duplicate-free matching object ids and the name from getName.
         */
        @Parcelize
        class PickCategoriesEntity(
            val categorySelected: IntArray,
            val objectsSelected: List<SubCategory>,
            val catSelected: List<SubCategory>,
            val matchingCat: List<Int>,
            val name: String
        ) : Parcelable

        /**
         * Opens the tab for type and expands the parent groups whose ids are listed.
         */
        @Parcelize
        data class PreSelect(
            var type: CategoryType = CategoryType.SERVICE,
            var parentId: List<Int> = listOf()
        ) : Parcelable

        /**
         * Per-screen options: pickSize selects single or multiple choice, search shows the search
         * field, a blank title falls back to the default string, and a non-null subTitle replaces
         * the divider.
         */
        @Parcelize
        data class Configuration(
            var pickSize: PickCategorySize = PickCategorySize.AnyPick,
            var search: Boolean = false,
            var deepSearch: Boolean = false,
            var title: String = string(R.string.categorys),
            var subTitle: String? = null
        ) : Parcelable
    }

    /**
     * Wires search hits to onSearchSelect before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        searchAdapter.onSelect = { onSearchSelect(it) }

        // The theme is set before super.onCreate so that views created afterwards use the accent's
        // styles.
        when (accentColorString) {
            AccentColor.PINK -> activity?.setTheme(R.style.ChocoStarfishTheme)
            AccentColor.BLUE -> activity?.setTheme(R.style.ChocoStarfishTheme_BlueAccent)
            AccentColor.GREEN -> activity?.setTheme(R.style.ChocoStarfishTheme_GreenAccent)
            AccentColor.DARK -> activity?.setTheme(R.style.ChocoStarfishTheme_DarkStandard)
            AccentColor.ORANGE -> activity?.setTheme(R.style.ChocoStarfishTheme_OrangePremier)
            AccentColor.FOREST -> activity?.setTheme(R.style.ChocoStarfishTheme_ForestAccent)
            else -> {}
        }

        super.onCreate(savedInstanceState)

        // The window colours are changed only while an activity is attached.
        activity?.window?.let {
            changeColorToLight(it)
        }
    }

    /**
     * Inflates the layout, applies the configuration, and sets up the expandable list behind a
     * spinner, the tab colours and tab visibility. It then observes parent checks, category
     * loading and clicks, and wires the single-pick search last.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PickCategoryFragmentBinding.inflate(layoutInflater)

        //init on back pressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backObject)

        /**
         * iniit visual proprty according to [configuration]
         */
        binding.applyWithConfiguration(configuration)

        // The adapter learns the pick mode and how many ids are already selected before any data
        // arrives.
        adapter.setIsMultipleSelectable(configuration.pickSize)
        adapter.totalSelected = categorySelected.size

        binding.appBar.setTitle(
            configuration.title.ifBlank {
                string(R.string.categorys)
            }
        )

        //set subtitle if not null
        configuration.subTitle?.let {
            binding.divider4.ensureGone()
            binding.subTitle.ensureVisible()
            binding.subTitle.text = it
        }

        // The spinner stays until load hides it.
        showProgress(true)
        // Without change animations, checking an item redraws its row without a crossfade.
        animator.supportsChangeAnimations = false

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = expendableAdapter
        binding.recycler.itemAnimator = animator
        binding.recycler.setHasFixedSize(true)

        // Hooks the manager to this recycler so that expanding groups by position acts on it.
        recyclerItemManager.attachRecyclerView(binding.recycler)

        binding.btnReInit.setOnDebouncedClickListener {
            reInitAll()
        }

        /**
         * init line view color according to AccentTheme
         */
        when (accentColorString) {
            // Each accent sets the tab indicator and the selected tab's text colour, while
            // unselected tabs use the primary text colour; DARK and any other accent share
            // neutral_100.
            AccentColor.PINK -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.pink_60
                    )
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_primary
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.pink_60
                    )
                )
            }
            AccentColor.BLUE -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.blue_50
                    )
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_primary
                    ),
                    ContextCompat.getColor(requireContext(), R.color.blue_50)
                )
            }
            AccentColor.GREEN -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_50
                    )
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_primary
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_50
                    )
                )
            }
            AccentColor.DARK -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(requireContext(), R.color.neutral_100)
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(requireContext(), R.color.text_color_primary),
                    ContextCompat.getColor(requireContext(), R.color.neutral_100)
                )
            }
            AccentColor.ORANGE -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange_premier
                    )
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_primary
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange_premier
                    )
                )
            }
            else -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(requireContext(), R.color.neutral_100)
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(requireContext(), R.color.text_color_primary),
                    ContextCompat.getColor(requireContext(), R.color.neutral_100)
                )
            }
        }

        /*
        on type, hide or show switcher
         */
        when (type) {
            // A single-type screen selects its tab and hides the switcher, so the tab listener is
            // only added for BOTH.
            CategoryType.SERVICE -> {
                binding.switcher.getTabAt(0)?.select()
                binding.switcher.ensureGone()
            }
            CategoryType.OBJECT -> {
                binding.switcher.getTabAt(1)?.select()
                binding.switcher.ensureGone()
            }
            // The listener is added after tab 0 is selected, so that first selection does not run
            // onTabChanged.
            CategoryType.BOTH -> {
                binding.switcher.ensureVisible()
                binding.switcher.getTabAt(0)?.select()
                binding.switcher.addOnTabSelectedListener(TabChangedListener { pos ->
                    onTabChanged(pos)
                })
            }
            else -> {
                //ignore status
            }
        }

        // The adapter reports a group position and whether the group has children; a collapsed
        // group with children is expanded, and no group is ever collapsed here.
        adapter.onParentCheck().observe(viewLifecycleOwner) {
            it?.let { data ->
                data.first?.let { position ->
                    data.second?.let { hasChild ->
                        if (!recyclerItemManager.isGroupExpanded(position)) {
                            if (hasChild)
                                recyclerItemManager.expandGroup(position)
                        }
                    }
                }
            }
        }

        //load categories

        viewModel.loadCategory(type).observe(viewLifecycleOwner) { categories ->
            categories?.let { categories ->
                load(categories)
            }
        }

        //when a sub category is clicked
        adapter.onClick().observe(viewLifecycleOwner) { children ->
            children?.let { sub ->
                binding.switcher.getTabAt(0)?.let { tab ->
                    if (tab.isSelected) {
                        // The click list is the tab's whole selection, so it replaces the list
                        // rather than adding to it.
                        servicesSelected.clear()
                        servicesSelected.addAll(sub)
                    } else {
                        objectsSelected.clear()
                        objectsSelected.addAll(sub)
                    }
                    // The adapter receives the total across both tabs.
                    adapter.totalSelected = objectsSelected.size + servicesSelected.size
                    setTabText()
                    onSelect()
                }
            }
        }

        /*
        set on search for single pick
         */
        if (configuration.pickSize == PickCategorySize.SinglePick) {
            // Only single pick attaches the query listener and the search result observer.
            setUpForSinglePick()
        }

        return binding.root
    }

    /**
     * Passes on the position of each newly selected tab; reselection and unselection are ignored.
     */
    inner class TabChangedListener(private val onChangedListener: (Int) -> Unit) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                onChangedListener(it.position)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Dismisses the keyboard through myTimer(500); the context check skips this once the fragment
     * is detached.
     */
    override fun onResume() {
        myTimer(500) {
            context?.let {
                Keyboard.forceDismiss(binding.searchView)
            }
        }
        super.onResume()
    }
}
