/*
 * Runs a first-login screen where the user picks up to three categories, shown in a two-column
 * staggered grid, and then submits them. The selection lives in the view model's catsLD: the grid
 * adapter writes it on toggles, the picker callback rebuilds it, and the observer set in onResume
 * reads it to refresh the grid and the validate button. Back presses do nothing here until the
 * picker is opened. On successful validation the local user is flagged and the activity finishes.
 */
package talmeno.ilokyou.fragment.main_fragments.first_connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentFirstCoProBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.fragment.pick_cat.PickCategoriesFragment
import talmeno.ilokyou.fragment.pick_cat.PickCategorySize
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.replaceOrAddList

class ProFirstCoFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun create(): ProFirstCoFragment {
            return ProFirstCoFragment()
        }
    }

    private lateinit var bind: FragmentFirstCoProBinding

    /**
     * Scoped to the activity, so catsLD survives this fragment being replaced by the picker and
     * shown again.
     */
    internal val viewModel: FirstTimeViewModel by activityViewModels()

    private val adapter: SelectSubAdapter by lazy {
        SelectSubAdapter().apply {
            // Pushing the adapter's list into catsLD makes the observer call updateItem on this
            // same adapter.
            onChange = {
                viewModel.catsLD.value = it
            }
        }
    }

    private fun addCat() {
        val type = CategoryType.BOTH
        // Only selected OBJECT-type categories are handed over as the list, while catIDs below
        // carries every selected id; with selected ids 4 (OBJECT) and 7 (another type), the list
        // holds category 4 and catIDs is [4, 7].
        val catList: MutableList<SubCategory> = if (!viewModel.catsLD.value.isNullOrEmpty()) {
            viewModel.catsLD.value!!.filter { it.isSelected && it.cat.type == CategoryType.OBJECT }.map { it.cat }.toMutableList()
        } else {
            ArrayList()
        }
        val catIDs = if (!viewModel.catsLD.value.isNullOrEmpty()) {
            viewModel.catsLD.value!!.filter { it.isSelected }.map { it.cat.id }.toIntArray()
        } else {
            IntArray(0)
        }
        val fm = PickCategoriesFragment.create(
            type,
            catIDs,
            catList,
            AccentColor.DARK,
            PickCategoriesFragment.Companion.Configuration(PickCategorySize.ThreePick, subTitle = "Pour commencer, sélectionnez votre domaine d'intervention (maximum : 3).")
        )
        // When catsLD is null, the picked categories become the list, all selected. Otherwise each
        // existing item is deselected in place, then picked items replace those with the same
        // cat.id or are appended. Earlier items not picked again stay in the grid, unselected.
        fm.onChanged = { pcf ->
            if (viewModel.catsLD.value == null) {   // first get categories
                viewModel.catsLD.value = pcf.catSelected.map { SelectSubItem(it, true) }
            } else {
                viewModel.catsLD.value?.let { value ->
                    val list = value.map { item ->
                        item.isSelected = false
                        item
                    }
                    viewModel.catsLD.value =
                        list.replaceOrAddList(pcf.catSelected.map { SelectSubItem(it, true) }) { a: SelectSubItem, b: SelectSubItem -> a.cat.id == b.cat.id }
                }
            }

            adapter.updateItem(viewModel.catsLD.value ?: listOf())
        }
        // Dropped so back presses work in the picker; onResume adds it again.
        backDispatcher.remove()
        parentFragmentManager.replace(fm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation.
        viewModel.get()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentFirstCoProBinding.inflate(inflater, container, false)
        bind.tvTitle.text = "Bienvenue ${dataHolder().currentUser.firstName} !"
        bind.rvCat.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        bind.rvCat.adapter = adapter
        bind.btnValid.setOnDebouncedClickListener {
            viewModel.validSelection({
                // On success the user is flagged locally and reloaded by the shell on its return, as
                // after any new perimeter. Any failure shows only an error toast.
                dataHolder().currentUser.hasStandard = true
                dataHolder().refreshSubs = true
                activity?.finish()
            }, {
                PimpMyToast(requireContext()).error()
            })
        }
        bind.layoutAdd.setOnDebouncedClickListener { addCat() }
        return bind.root
    }

    /**
     * Enabled with an empty body, so back presses are consumed and do nothing while it is
     * registered.
     */
    private val backDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(backDispatcher)
        viewModel.catsLD.observe(viewLifecycleOwner) { list ->
            list?.let {
                // The button is enabled only while at least one item is selected; an empty list
                // disables it.
                bind.btnValid.enableContent(it.any { it.isSelected })
                adapter.updateItem(it)
            }
        }
    }
}
