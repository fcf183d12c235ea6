/*
 * Lets the user pick service and object categories, one or many at a time, and returns the picks
 * to the caller as activity result extras. newIntent packs the type, preselected ids, accent
 * colour and a Configuration. onCreate applies the theme before super.onCreate, reads these back,
 * wires the tab switcher and starts loading categories from PickCategoriesViewModel, whose result
 * arrives in load. The adapter only holds checks for the tab on screen, so the other tab's checked
 * ids are kept in servicesCheckedIds or objectsCheckedIds and swapped in onTabChanged, while
 * servicesSelected and objectsSelected hold the picked SubCategory objects. In single mode a
 * debounced search view feeds a second adapter, and on back backPressedCallback builds the result
 * Intent once before the default back handling closes the screen.
 */
package talmeno.ilokyou.activity.pick

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ActivityPickCategoryBinding
import talmeno.ilokyou.entity.ParentCategory
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.fragment.pick_cat.PickCategorySize
import talmeno.ilokyou.fragment.pick_cat.category_adapters.MultipleCheckCategoryAdapter
import talmeno.ilokyou.fragment.pick_cat.category_adapters.PickCategoriesViewModel
import talmeno.ilokyou.fragment.pick_cat.category_adapters.PickCategoriesViewModel.ResultItem
import talmeno.ilokyou.fragment.pick_cat.category_adapters.SearchCategoriesAdapter
import talmeno.ilokyou.util.CategoryUtil
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.changeColorToLight
import android.view.View

/**
 * Shows the search field only when the configuration enables search; otherwise it is GONE and
 * takes no layout space.
 */
private fun ActivityPickCategoryBinding.applyWithConfiguration(
    configuration: PickCategoriesActivity.Configuration,
) {
    searchView.visibility = when (configuration.search) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}

@AndroidEntryPoint
class PickCategoriesActivity : Hilt_PickCategoriesActivity() {
    lateinit var binding: ActivityPickCategoryBinding


    // region Variables Selecteurs
    private var query: String? = null
    /**
     * Used as a debounce: each qualifying text change cancels and restarts it, so the search runs
     * once, 500 ms after the last keystroke. onTick is left empty because only the finish matters.
     */
    private val cdt = object : CountDownTimer(500, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            // Reads query at finish time, so only the latest text is searched; a cleared query
            // (null) sends nothing.
            query?.let { viewModel.getSearchResult(it) }
        }
    }
    /**
     * True while the search text has at least three non-blank characters; onTabChanged uses it to
     * choose between search results and the category tree.
     */
    private var isSearchMode = false

    // region Variables communes
    @Inject
    lateinit var categoryUtil: CategoryUtil
    /**
     * Set when the user checks something in multiple mode and reset by each load; it is returned
     * to the caller under MODIFIED.
     */
    private var modified = false
    /**
     * Decoded in onCreate from the ordinal stored by newIntent; SERVICE and OBJECT hide the
     * switcher, and BOTH shows both tabs.
     */
    private var type: CategoryType? = null

    // region Variables Services Objects
    private var adapter = MultipleCheckCategoryAdapter()

    // region Variables Search
    private val searchAdapter = SearchCategoriesAdapter()
    /**
     * Every loaded SubCategory keyed by its id, filled in load; on return it is used to look up
     * the matchingObjectIds of checked services.
     */
    private val categories = SparseArray<SubCategory>()
    private var parentCategories = listOf<ParentCategory>()
    /**
     * Checked ids per tab, kept outside the adapter because the adapter only holds the checks of
     * the tab on screen.
     */
    private val servicesCheckedIds = mutableListOf<Int>()
    private val objectsCheckedIds = mutableListOf<Int>()
    /**
     * Picked SubCategory objects per tab, replaced from adapter clicks and returned in the result
     * extras.
     */
    private val servicesSelected = mutableListOf<SubCategory>()
    private val objectsSelected = mutableListOf<SubCategory>()
    /**
     * Latest search results split per tab, shown by onTabChanged while isSearchMode is set.
     */
    private var searchObjectsList: List<ResultItem> = listOf()
    private var searchServicesList: List<ResultItem> = listOf()
    private val viewModel: PickCategoriesViewModel by viewModels()
    private var configuration: Configuration = Configuration()
    private val animator = RefactoredDefaultItemAnimator()
    private val recyclerItemManager =
        RecyclerViewExpandableItemManager(null)
    /**
     * The expandable wrapper around adapter is what the recycler shows outside search mode;
     * setUpRecycler swaps between it and searchAdapter.
     */
    private val expendableAdapter: RecyclerView.Adapter<*> =
        recyclerItemManager.createWrappedAdapter(adapter)

    // endregion

    private fun getName(): String? {
        // Picks the parent category name with the most selected services. An object parent can
        // then replace it only with a strictly larger count, and ties keep the earlier parent.
        // Example: services with parents 4, 4, 7 give parent 4 with count 2, then objects with
        // parents 9, 9, 9 win with count 3. Objects are not looked at when no service name was
        // found.
        var bestN = -1
        var bestName: String? = null
        servicesSelected.map { it.parentId }
            .distinct()
            .forEach {
                val filt = servicesSelected.filter { s -> s.parentId == it }.count()
                if (bestN < filt) {
                    bestN = filt
                    bestName =
                        try {
                            // Indexing [0] throws when the parent id is not among
                            // parentCategories. The catch keeps the previous name, while bestN has
                            // already taken the new count.
                            parentCategories.filter { ch -> ch.id == it }[0].name
                        } catch (e: Exception) {
                            Timber.w(e)
                            bestName
                        }
                }
            }
        if (bestName != null) {
            objectsSelected.map { it.parentId }
                .distinct()
                .forEach {
                    val filt = objectsSelected.filter { p -> p.parentId == it }.count()
                    if (bestN < filt) {
                        bestN = filt

                        bestName =
                            try {
                                parentCategories.filter { ch -> ch.id == it }[0].name
                            } catch (e: Exception) {
                                Timber.w(e)
                                bestName
                            }
                    }
                }
        }
        // Null when nothing resolved; the caller then uses the fixed name "Objets".
        return bestName
    }

    /**
     * Receives the category tree from the view model. The parameter categories shadows the
     * SparseArray field, so this.categories is the id map and plain categories is the parent list.
     */
    private fun load(categories: List<ParentCategory>) {

        this.parentCategories = categories
        this.categories.clear()
        // Ids preselected by the caller; a missing extra counts as none.
        val selected = intent.getIntArrayExtra(SELECTED) ?: IntArray(0)
        categories.forEach {
            // Every parent must have a non-null subCategories list, or the !! throws.
            it.subCategories!!.forEach { t ->
                this.categories.append(t.id, t)
                if (selected.contains(t.id)) {
                    when (t.type) {
                        CategoryType.SERVICE -> {
                            servicesSelected.add(t)
                            servicesCheckedIds.add(t.id)
                        }

                        CategoryType.OBJECT -> {
                            objectsSelected.add(t)
                            objectsCheckedIds.add(t.id)
                        }

                        // A BOTH category is stored as a picked service, but its id goes into both
                        // checked lists, so it shows checked on either tab.
                        CategoryType.BOTH -> {
                            servicesSelected.add(t)
                            objectsCheckedIds.add(t.id)
                            servicesCheckedIds.add(t.id)
                        }

                        else -> {
                            /* Keep empty */
                        }
                    }
                }
            }
        }
        // In multiple mode the tab labels carry counts through plural resources; for example,
        // three preselected services pick the plural form for 3. Single mode uses plain labels.
        if (configuration.multiple) {
            binding.switcher.getTabAt(0)
                ?.text = plurals(
                context,
                R.plurals.my_perimeter_categories_services,
                servicesCheckedIds.size,
                servicesCheckedIds.size
            )
            binding.switcher.getTabAt(1)
                ?.text = plurals(
                context,
                R.plurals.my_perimeter_categories_objects,
                objectsCheckedIds.size,
                objectsCheckedIds.size
            )
        } else {
            binding.switcher.getTabAt(0)?.text = string(R.string.services)
            binding.switcher.getTabAt(1)?.text = string(R.string.objects)
        }
        // Freshly loaded data counts as unchanged; showProgress(false) then ends the loading state
        // set in onCreate.
        modified = false
        showProgress(false)
        // With both tabs, the adapter only gets the parents that fit the selected tab, together
        // with that tab's checked ids.
        if (type == CategoryType.BOTH) {
            if (binding.switcher.getTabAt(0)?.isSelected == true) {

                if (!configuration.multiple)
                    Keyboard.forceDismiss(binding.searchView)

                ViewUtils.ensureGone(binding.tvSelectFromSearch)
                val list = categories.filter { it.type != CategoryType.OBJECT }
                adapter.setAll(list, servicesCheckedIds)

                if (!configuration.multiple)
                    Keyboard.forceDismiss(binding.searchView)
            } else if (binding.switcher.getTabAt(0)?.isSelected == false) {
                if (configuration.multiple) {
                    ViewUtils.ensureGone(binding.tvSelectFromSearch)
                    val list = categories.filter { it.type != CategoryType.SERVICE }
                    adapter.setAll(list, objectsCheckedIds)
                } else {
                    // In single mode the objects tab does not list objects: it starts empty and
                    // sends the user to the search field with the keyboard up.
                    ViewUtils.ensureVisible(binding.tvSelectFromSearch)
                    adapter.setAll(emptyList(), emptyList())
                    binding.searchView.requestFocus()

                    Keyboard.showAndFocusOn(binding.searchView)
                }
            }

        } else {
            // Single-type screens show every loaded parent and take their checks straight from the
            // intent extra.
            val list = intent.getIntArrayExtra(SELECTED)?.toList() ?: listOf()
            adapter.setAll(categories, list)
        }
    }

    /**
     * Fills the result only when the list has groups, or in single mode when something was picked.
     * Otherwise no result is set, and the caller gets the activity default of RESULT_CANCELED.
     */
    private fun onCategoriesPickPopBack() {
        if (adapter.groupCount > 0 || (!configuration.multiple && servicesSelected.isNotEmpty())) {
            val res = Intent()

            // For a services picker, collects the matchingObjectIds of every checked service into
            // one array; the extra is left out when there are none.
            if (type == CategoryType.SERVICE) {
                val objectIdList = mutableListOf<Int>()
                adapter.getCheckedIds().forEach { catId ->
                    categories.get(catId!!).matchingObjectIds?.let { objectIdList.addAll(it) }
                }
                if (objectIdList.isNotEmpty()) {
                    res.putExtra(MATCHING_OBJECT_IDS, objectIdList.toIntArray())
                }
            }
            if (type == CategoryType.BOTH) {
                res.putExtra("selectedObjects", objectsSelected.toTypedArray())

                // Parent used for resultParentName: the first object's parent, else the first
                // service's parent, else -1 when nothing is picked.
                val parentId = if (objectsSelected.isNotEmpty()) {
                    objectsSelected[0].parentId
                } else {
                    if (servicesSelected.isEmpty()) -1
                    else servicesSelected[0].parentId
                }

                val parentCategorySelected =
                    adapter.getParentCategorySelected(parentId)
                res.putExtra(
                    "resultParentName",
                    parentCategorySelected ?: ""
                )
                res.putExtra("resultForFilter", (servicesSelected + objectsSelected).toTypedArray())
            }

            // The adapter holds the current tab's checks, so the other tab's stored ids are added
            // and duplicates are dropped through the set. When tab 0 is missing, SELECTED is not
            // set.
            if (binding.switcher.getTabAt(0)?.isSelected == true)
                res.putExtra(SELECTED, (adapter.getCheckedIds() + objectsCheckedIds).toSet().toIntArray())

            else if (binding.switcher.getTabAt(0)?.isSelected == false)
                res.putExtra(SELECTED, (adapter.getCheckedIds() + servicesCheckedIds).toSet().toIntArray())

            res.putExtra("result", (servicesSelected + objectsSelected).toTypedArray())
            res.putExtra("type", type)
            res.putExtra(MODIFIED, modified)
            val name = getName()
            res.putExtra("bestSelectedName", name ?: "Objets")
            setResult(RESULT_OK, res)
        }
        Keyboard.forceDismiss(binding.searchView)
    }

    /**
     * A search hit becomes a SubCategory appended to servicesSelected whatever its type, and back
     * is then triggered so the pick is returned at once.
     */
    private fun onSearchSelect(selected: ResultItem) {
        servicesSelected.add(
            SubCategory(
                id = selected.itemId,
                name = selected.name,
                type = selected.categoryType,
                parentId = selected.catId,
                order = 1,
                objectId = selected.itemId,
                isMustHave = false,
                matchingObjectIds = null,
                isOnlyProAvailable = selected.onlyProAvailable
            )
        )
        onBackPressedDispatcher.onBackPressed()

    }

    /**
     * Multiple mode stays open and refreshes the menu so the clear item can appear; single mode
     * closes on the first pick.
     */
    private fun onSelect() {
        if (configuration.multiple) {

            modified = true
            invalidateOptionsMenu()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Builds the result once, removes itself and dispatches back again, so the next handler (the
     * default one) finishes the activity. Without remove() this callback would run again on the
     * same dispatch.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onCategoriesPickPopBack()
            remove()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // region Block Tab Event
    private fun onTabChanged(pos: Int) {
        // Tab 0 is services and tab 1 is objects. Before the adapter is refilled, the checks it
        // still holds belong to the tab being left, so they are saved into that tab's list.
        when (pos) {
            0 -> {
                ViewUtils.ensureGone(binding.tvSelectFromSearch)
                if (!configuration.multiple)
                    Keyboard.forceDismiss(binding.searchView)

                if (isSearchMode) {
                    searchAdapter.changeData(searchServicesList)
                } else {
                    objectsCheckedIds.clear()
                    objectsCheckedIds.addAll(adapter.getCheckedIds())
                    val list = parentCategories.filter { it.type != CategoryType.OBJECT }
                    // The adapter gets both id lists, so a checked id shows as checked wherever
                    // that category appears in the filtered tree.
                    adapter.setAll(list, servicesCheckedIds + objectsCheckedIds)
                }
            }

            1 -> {
                // With search enabled, the objects tab follows search mode; without it, the tab
                // always shows the object tree.
                if (configuration.search) {
                    if (isSearchMode) {
                        ViewUtils.ensureGone(binding.tvSelectFromSearch)
                        searchAdapter.changeData(searchObjectsList)
                    } else {
                        if (configuration.multiple) {
                            ViewUtils.ensureGone(binding.tvSelectFromSearch)

                            servicesCheckedIds.clear()
                            servicesCheckedIds.addAll(adapter.getCheckedIds())
                            val list = parentCategories.filter { it.type != CategoryType.SERVICE }
                            adapter.setAll(list, servicesCheckedIds + objectsCheckedIds)

                        } else {
                            ViewUtils.ensureVisible(binding.tvSelectFromSearch)
                            // In single mode the service checks are dropped when moving to the
                            // empty objects tab.
                            servicesCheckedIds.clear()
                            adapter.setAll(emptyList(), emptyList())
                            Keyboard.showAndFocusOn(binding.searchView)
                        }
                    }
                } else {
                    ViewUtils.ensureGone(binding.tvSelectFromSearch)
                    servicesCheckedIds.clear()
                    servicesCheckedIds.addAll(adapter.getCheckedIds())
                    val list = parentCategories.filter { it.type != CategoryType.SERVICE }
                    adapter.setAll(list, servicesCheckedIds + objectsCheckedIds)
                }
            }

            else -> Unit
        }
    }

    /* Set tab text name from services/objects > tabs' label */
    private fun resetTabText() {
        if (configuration.multiple) {
            binding.switcher.getTabAt(0)?.text = string(R.string.services_num, 0)
            binding.switcher.getTabAt(1)?.text = string(R.string.objects_num, 0)
        } else {
            binding.switcher.getTabAt(0)?.text = string(R.string.services)
            binding.switcher.getTabAt(1)?.text = string(R.string.objects)
        }

    }

    /* Set tab text name from services/objects > tabs' label */
    private fun setTabText() {
        val pos = binding.switcher.selectedTabPosition
        val tab = binding.switcher.getTabAt(pos)
        if (configuration.multiple) {
            if (pos == 0) {
                // Counts come from the selected SubCategory lists, not from the checked id lists.
                tab?.text = string(R.string.services_num, servicesSelected.size)
            } else {
                tab?.text = string(R.string.objects_num, objectsSelected.size)
            }
        } else {
            if (pos == 0) {
                tab?.text = string(R.string.services)
            } else {
                tab?.text = string(R.string.objects)
            }

        }
    }

    /**
     * Used only in single mode: wires the search field to PickCategoriesViewModel and shows its
     * results in searchAdapter.
     */
    private fun setUpForSinglePick() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting at least three non-blank characters searches at once. One or two
                // characters change nothing, and blank input leaves search mode and restores the
                // tree for the current tab.
                if (query != null && !query.isBlank() && query.length >= 3) {
                    isSearchMode = true

                    viewModel.getSearchResult(query)
                } else if (query == null || query.isBlank()) {
                    isSearchMode = false
                    setUpRecycler(true, if (binding.switcher.getTabAt(0)!!.isSelected) 0 else 1)
                }
                binding.searchView.requestFocus()
                // Hides the keyboard after a submit while focus stays on the field.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                Keyboard.forceDismiss(binding.searchView)

                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // Typing goes through the debounce timer instead of searching on every keystroke;
                // clearing the text cancels a pending search.
                if (newText != null && !newText.isBlank() && newText.length >= 3) {
                    isSearchMode = true
                    query = newText
                    cdt.cancel()
                    cdt.start()
                } else if (newText == null || newText.isBlank()) {
                    query = null
                    isSearchMode = false
                    cdt.cancel()
                    setUpRecycler(true, if (binding.switcher.getTabAt(0)!!.isSelected) 0 else 1)
                }
                return true
            }
        })
        viewModel.lCategoriesResults.observe(this) {
            if (it != null) {

                // Index 0 holds object hits and index 1 service hits. A missing list counts as
                // empty, and the tab labels show the hit counts.
                searchObjectsList = it[0] ?: listOf()
                searchServicesList = it[1] ?: listOf()
                binding.switcher.getTabAt(0)?.text =
                    string(R.string.services_num, searchServicesList.size)
                binding.switcher.getTabAt(1)?.text =
                    string(R.string.objects_num, searchObjectsList.size)
                if (binding.switcher.getTabAt(0)!!.isSelected)
                    setUpRecycler(false)
                else
                    setUpRecycler(false, 1)
            }
        }
    }

    /**
     * Switches the recycler between the category tree and the search results, then reruns
     * onTabChanged for pos so the content matches the tab. pos defaults to the services tab.
     */
    private fun setUpRecycler(isBaseRecycler: Boolean, pos: Int = 0) {
        if (isBaseRecycler)
            binding.recycler.adapter = expendableAdapter
        else
            binding.recycler.adapter = searchAdapter

        onTabChanged(pos)
    }

    // region Block Progress
    private fun showProgress(progress: Boolean) {
        binding.progressContainer.visibility = if (progress) VISIBLE else GONE
        binding.recycler.visibility = if (progress) GONE else VISIBLE
    }

    /**
     * The theme must be set before super.onCreate and before inflation, so the accent colour is
     * read first; without it the screen finishes straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        val color = intent.getStringExtra(ACCENT_COLOR)
        searchAdapter.onSelect = ::onSearchSelect

        if (color == null) {
            Timber.w("No accent color given.")
            super.onCreate(savedInstanceState)
            finish()
            return
        } else {
            // valueOf throws for a name not in AccentColor; newIntent always stores a valid name.
            when (AccentColor.valueOf(color)) {
                AccentColor.PINK ->
                    setTheme(R.style.ChocoStarfishTheme)

                AccentColor.BLUE ->
                    setTheme(R.style.ChocoStarfishTheme_BlueAccent)

                AccentColor.GREEN ->
                    setTheme(R.style.ChocoStarfishTheme_GreenAccent)

                AccentColor.ORANGE -> {
                    setTheme(R.style.ChocoStarfishTheme_OrangePremier)
                }

                AccentColor.DARK -> {
                    setTheme(R.style.ChocoStarfishTheme_DarkStandard)
                }

                else ->
                    setTheme(R.style.ChocoStarfishTheme_DarkStandard)
            }
        }

        super.onCreate(savedInstanceState)
        changeColorToLight(window)
        binding = ActivityPickCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The toolbar arrow and system back both go through the dispatcher, so both reach
        // backPressedCallback.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Android 13 added the typed getParcelableExtra, and older versions use the deprecated
        // form with a cast. Either way, a missing configuration extra makes the !! throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            configuration =
                intent.getParcelableExtra("configuration", Configuration::class.java)!!
            binding.applyWithConfiguration(configuration)
            when (configuration.multiple) {
                // AnyPick lets the adapter hold many checks, SinglePick only one.
                true -> adapter.setIsMultipleSelectable(PickCategorySize.AnyPick)
                false -> adapter.setIsMultipleSelectable(PickCategorySize.SinglePick)
            }
        } else {
            @Suppress("DEPRECATION")
            configuration =
                (intent.getParcelableExtra<Parcelable>("configuration") as? Configuration)!!
            binding.applyWithConfiguration(configuration)
            when (configuration.multiple) {
                true -> adapter.setIsMultipleSelectable(PickCategorySize.AnyPick)
                false -> adapter.setIsMultipleSelectable(PickCategorySize.SinglePick)
            }
        }
        binding.toolbar.setTitle(configuration.title)

        // The progress view stays until load delivers the categories.
        showProgress(true)
        animator.supportsChangeAnimations = false

        // region recycler configuration
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = expendableAdapter
        binding.recycler.itemAnimator = animator
        binding.recycler.setHasFixedSize(true)
        recyclerItemManager.attachRecyclerView(binding.recycler)
        val objects: ArrayList<SubCategory>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    SELECTEDOBJECT,
                    SubCategory::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra(SELECTEDOBJECT)
            }
        // Objects preselected by the caller start in objectsSelected; a missing extra leaves it
        // empty.
        if (objects != null) objectsSelected.addAll(objects)
        // A missing TYPE extra falls back to ordinal 0.
        type = CategoryType.values()[intent.getIntExtra(TYPE, 0)]
        // The tab indicator and selected tab text take the accent colour; DARK uses neutral and
        // text colours instead.
        when (AccentColor.valueOf(color)) {
            AccentColor.PINK -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        this,
                        R.color.pink_60
                    )
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(
                        this,
                        R.color.text_color_primary
                    ),
                    ContextCompat.getColor(
                        this,
                        R.color.pink_60
                    )
                )
            }

            AccentColor.BLUE -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        this,
                        R.color.blue_50
                    )
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(
                        this,
                        R.color.text_color_primary
                    ),
                    ContextCompat.getColor(
                        this,
                        R.color.blue_50
                    )
                )
            }

            AccentColor.GREEN -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        this,
                        R.color.green_50
                    )
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(
                        this,
                        R.color.text_color_primary
                    ),
                    ContextCompat.getColor(
                        this,
                        R.color.green_50
                    )
                )
            }

            AccentColor.DARK -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        this,
                        R.color.neutral_100
                    )
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(
                        this,
                        R.color.text_color_secondary
                    ),
                    ContextCompat.getColor(
                        this,
                        R.color.text_color_primary
                    )
                )

            }

            AccentColor.ORANGE -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        this,
                        R.color.orange_premier
                    )
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(
                        this,
                        R.color.text_color_primary
                    ),
                    ContextCompat.getColor(
                        this,
                        R.color.orange_premier
                    )
                )
            }

            AccentColor.FOREST -> {
                binding.switcher.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(
                        this,
                        R.color.forest_80
                    )
                )
                binding.switcher.setTabTextColors(
                    ContextCompat.getColor(
                        this,
                        R.color.text_color_primary
                    ),
                    ContextCompat.getColor(
                        this,
                        R.color.forest_80
                    )
                )
            }

            else -> {}
        }
        // Only BOTH listens for tab changes; single-type screens preselect their tab and hide the
        // switcher.
        when (type) {
            CategoryType.SERVICE -> {
                binding.switcher.getTabAt(0)?.select()
                ViewUtils.ensureGone(binding.switcher)
            }

            CategoryType.OBJECT -> {
                binding.switcher.getTabAt(1)?.select()
                ViewUtils.ensureGone(binding.switcher)
            }

            CategoryType.BOTH -> {
                ViewUtils.ensureVisible(binding.switcher)
                binding.switcher.getTabAt(0)?.select()
                binding.switcher.addOnTabSelectedListener(TabChangedListener(::onTabChanged))
            }

            else -> {}
        }
        setTitle("")
        // Either loader delivers into load, which then fills the adapter.
        if (this.configuration.excludeCategory) {
            viewModel.loadAllCategoryWithExclude(
                this.configuration.excludeParent,
                this.configuration.excludeServices,
                this.configuration.excludeObjects
            )
                .observe(this, ::load)
        } else viewModel.loadCategory(type).observe(this, ::load)
        // Each click delivers the full checked list for the tab on screen. That list replaces the
        // tab's selection before the labels and menu update.
        adapter.onClick().observe(this) {
            if (it != null) {
                val servicesTab = binding.switcher.getTabAt(0)
                if (servicesTab != null) {
                    if (servicesTab.isSelected) {
                        servicesSelected.clear()
                        servicesSelected.addAll(it)
                    } else {
                        objectsSelected.clear()
                        objectsSelected.addAll(it)
                    }
                    setTabText()
                    onSelect()
                }
            }
        }
        // Search listeners exist only in single mode.
        if (!this.configuration.multiple) {
            setUpForSinglePick()
        }
        // Opens and scrolls to a requested parent once its position is found; -1 means it is not
        // in the adapter, and nothing happens.
        if (this.configuration.forceOpenParentCat != null) {
            myTimer(300) {
                val position =
                    adapter.getParentCategoryPosition(this.configuration.forceOpenParentCat!!)
                if (position != -1) {
                    recyclerItemManager.expandGroup(position)
                    (binding.recycler.layoutManager as LinearLayoutManager).scrollToPosition(position)
                }
            }
        }
    }

    // region Menu Selection

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The clear item shows when anything is checked on screen or stored for the other tab; a
        // missing tab 0 throws.
        menuInflater.inflate(R.menu.menu_pick_single_category_menu, menu)
        menu.findItem(R.id.menu_item_clear).isVisible =
            adapter.getCheckedIds().isNotEmpty() || when (binding.switcher.getTabAt(0)?.isSelected) {
                null -> throw IllegalArgumentException("Impossible")
                true -> objectsCheckedIds.isNotEmpty()
                false -> servicesCheckedIds.isNotEmpty()
            }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_clear -> {
                // Clears the checks in the adapter and in every stored list, so nothing comes back
                // on a tab switch.
                adapter.unCheckAll()

                servicesCheckedIds.clear()
                objectsCheckedIds.clear()
                servicesSelected.clear()
                objectsSelected.clear()
                resetTabText()
                invalidateOptionsMenu()
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Passed in the intent as a Parcelable; title defaults to a string resource resolved when the
     * object is built.
     */
    @Parcelize
    data class Configuration(
        var multiple: Boolean = true,
        var search: Boolean = false,
        var deepSearch: Boolean = false,

        var title: String = string(R.string.categorys),

        var excludeCategory: Boolean = false,
        var excludeParent: List<Int> = listOf(),
        var excludeServices: List<Int> = listOf(),
        var excludeObjects: List<Int> = listOf(),
        var forceOpenParentCat: Int? = null
    ) : Parcelable

    /**
     * Forwards only selections, as the tab position, to onTabChanged; reselect and unselect are
     * ignored.
     */
    inner class TabChangedListener(
        private val onChangedListener: (Int) -> Unit
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                onChangedListener.invoke(tab.position)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    }

    companion object {
        /**
         * Builds the launch intent. objectsSelected may be null, in which case onCreate reads no
         * preselected objects.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(
            context: Context,
            type: CategoryType,
            categorySelected: IntArray,
            objectsSelected: List<SubCategory>?,
            accentColor: AccentColor = AccentColor.PINK,
            configuration: Configuration = Configuration()
        ): Intent {

            val intent = Intent(context, PickCategoriesActivity::class.java)
            intent.putExtra(CONFIGURATION, configuration)
            // The type is stored by ordinal, so onCreate must decode it with the same enum order.
            intent.putExtra(TYPE, type.ordinal)
            intent.putExtra(SELECTED, categorySelected)
            intent.putExtra(ACCENT_COLOR, accentColor.name)
            // Stored as a list, since onCreate reads it back as a parcelable array list
            intent.putParcelableArrayListExtra(SELECTEDOBJECT, objectsSelected?.let { ArrayList(it) })
            return intent
        }

        /**
         * Keys read by callers from the result; SELECTED is also the launch key for preselected
         * ids.
         */
        const val MATCHING_OBJECT_IDS = "MATCHING_OBJECT_IDS"

        private const val SELECTEDOBJECT = "selectedObjects"
        const val MODIFIED = "MODIFIED"
        const val SELECTED = "selected"
        private const val ACCENT_COLOR = "ACCENT_COLOR"
        private const val CONFIGURATION = "configuration"
        private const val TYPE = "type"
    }

    /**
     * Hides the keyboard again each time the screen comes back to the foreground.
     */
    override fun onResume() {
        myTimer(500) { Keyboard.forceDismiss(binding.searchView) }

        super.onResume()
    }
}
