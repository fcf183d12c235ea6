/*
 * Shows up to three suggested categories from the activity's shared suggestion list, lets the user
 * pick one, and then closes itself. onCreateView inflates the binding and toolbar. onViewCreated
 * then runs setUpUi, configureListeners and restoreValues in that order, so the rows are filled
 * before taps are handled and an earlier pick is re-ticked last. Tapping a row stores a
 * CreateSearchSelectedSuggestion in the view model, resets argusDone, calls getArgus and pops the
 * back stack 150 ms later. The select-category row instead pops at once and runs the pickCategory
 * callback given to create.
 */
package talmeno.ilokyou.fragment.search.create_search.categories

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchSelectedSuggestion
import talmeno.ilokyou.activity.create_search.CreateSearchViewModel
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentCreateSearchCategorysBinding
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils

class CreateSearchCategories : BaseFragment() {

    /**
     * activityViewModels scopes this to the host activity, so the selection written here is still
     * there after this fragment is popped.
     */
    private val viewModel: CreateSearchViewModel by activityViewModels()
    private lateinit var bind: FragmentCreateSearchCategorysBinding
    /**
     * Assigned only inside create; being lateinit, reading it before that assignment throws.
     */
    private lateinit var pickCategory: () -> Unit

    companion object {
        fun create(pickCategory: () -> Unit): CreateSearchCategories {
            val createSearchCategories = CreateSearchCategories()
            createSearchCategories.apply {
                this.pickCategory = pickCategory
            }
            return createSearchCategories
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentCreateSearchCategorysBinding.inflate(inflater, container, false)
        bind.appBar.apply {
            // The back arrow only pops this fragment and leaves the stored selection unchanged.
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            setTitle(string(R.string.search_publication_public_search_categories_title))
        }
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
        configureListeners()
        restoreValues()
    }

    /**
     * pos is 1-based and matches the row number; each branch sets all three radios so exactly one
     * ends up checked, while any other value, such as 0, leaves them as they are.
     */
    private fun checkRadio(pos: Int) {
        when (pos) {
            1 -> {
                bind.radioCatPropos1.isChecked = true
                bind.radioCatPropos2.isChecked = false
                bind.radioCatPropos3.isChecked = false
            }
            2 -> {
                bind.radioCatPropos1.isChecked = false
                bind.radioCatPropos2.isChecked = true
                bind.radioCatPropos3.isChecked = false
            }
            3 -> {
                bind.radioCatPropos1.isChecked = false
                bind.radioCatPropos2.isChecked = false
                bind.radioCatPropos3.isChecked = true
            }
        }
    }

    private fun configureListeners() {
        bind.layoutCatPropos1.setOnDebouncedClickListener {
            checkRadio(1)
            viewModel.userSelectedCategory = true
            // Row 1 reads list index 0 and stores pos = 1 so restoreValues can tick it again
            // later; both !! throw if the list is null or the entry has no suggestionType.
            viewModel.lDataSelectedSuggestion.value = CreateSearchSelectedSuggestion(
                suggestion = viewModel.lDataSuggestionList.value!![0],
                type = viewModel.lDataSuggestionList.value!![0].suggestionType!!,
                pos = 1
            )
            // The flag is cleared before getArgus is requested for the newly stored selection.
            viewModel.argusDone = false
            viewModel.getArgus()
            // The pop runs 150 ms later, so the newly checked radio is seen first; isAdded skips
            // the pop if the fragment was removed in the meantime.
            myTimer(150) { if (isAdded) parentFragmentManager.popBackStack() }
        }
        bind.layoutCatPropos2.setOnDebouncedClickListener {
            checkRadio(2)
            viewModel.userSelectedCategory = true
            // Same flow as row 1, with index 1 and pos = 2.
            viewModel.lDataSelectedSuggestion.value = CreateSearchSelectedSuggestion(
                suggestion = viewModel.lDataSuggestionList.value!![1],
                type = viewModel.lDataSuggestionList.value!![1].suggestionType!!,
                pos = 2
            )
            viewModel.argusDone = false
            viewModel.getArgus()
            myTimer(150) { if (isAdded) parentFragmentManager.popBackStack() }
        }
        bind.layoutCatPropos3.setOnDebouncedClickListener {
            checkRadio(3)
            viewModel.userSelectedCategory = true
            // Same flow again, with index 2 and pos = 3; this row is only visible when the list
            // holds exactly three items.
            viewModel.lDataSelectedSuggestion.value = CreateSearchSelectedSuggestion(
                suggestion = viewModel.lDataSuggestionList.value!![2],
                type = viewModel.lDataSuggestionList.value!![2].suggestionType!!,
                pos = 3
            )
            viewModel.argusDone = false
            viewModel.getArgus()
            myTimer(150) { if (isAdded) parentFragmentManager.popBackStack() }
        }
        bind.layoutSelectCategory.setOnDebouncedClickListener {
            // The pop comes before the callback, so this screen is already leaving when
            // pickCategory runs.
            parentFragmentManager.popBackStack()
            pickCategory.invoke()
        }
    }

    private fun restoreValues() {
        // With no earlier selection, or a null pos, every radio stays unchecked.
        viewModel.lDataSelectedSuggestion.value?.pos?.let { checkRadio(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun setUpUi() {
        // The list must be non-null here; an empty list hides the whole suggestions block.
        if (viewModel.lDataSuggestionList.value!!.isEmpty())
            ViewUtils.ensureGone(bind.layoutCategoriesPropos)
        else {
            ViewUtils.ensureVisible(bind.layoutCategoriesPropos)
            // Each label is txtToShow joined directly to name with no separator; for example, size
            // 2 fills rows 1 and 2 and hides row 3.
            when (viewModel.lDataSuggestionList.value!!.size) {
                1 -> {
                    bind.tvCatPropos1.text = viewModel.lDataSuggestionList.value!![0].suggestionType!!.txtToShow + viewModel.lDataSuggestionList.value!![0].name
                    ViewUtils.ensureGone(bind.layoutCatPropos2)
                    ViewUtils.ensureGone(bind.layoutCatPropos3)
                }
                2 -> {
                    bind.tvCatPropos1.text = viewModel.lDataSuggestionList.value!![0].suggestionType!!.txtToShow + viewModel.lDataSuggestionList.value!![0].name
                    bind.tvCatPropos2.text = viewModel.lDataSuggestionList.value!![1].suggestionType!!.txtToShow + viewModel.lDataSuggestionList.value!![1].name
                    ViewUtils.ensureGone(bind.layoutCatPropos3)
                }
                3 -> {
                    bind.tvCatPropos1.text = viewModel.lDataSuggestionList.value!![0].suggestionType!!.txtToShow + viewModel.lDataSuggestionList.value!![0].name
                    bind.tvCatPropos2.text = viewModel.lDataSuggestionList.value!![1].suggestionType!!.txtToShow + viewModel.lDataSuggestionList.value!![1].name
                    bind.tvCatPropos3.text = viewModel.lDataSuggestionList.value!![2].suggestionType!!.txtToShow + viewModel.lDataSuggestionList.value!![2].name
                }
                else -> {
                    // For four or more suggestions all three rows are hidden, while the container
                    // itself stays visible.
                    ViewUtils.ensureGone(bind.layoutCatPropos1)
                    ViewUtils.ensureGone(bind.layoutCatPropos2)
                    ViewUtils.ensureGone(bind.layoutCatPropos3)
                }
            }
        }
    }
}
