package talmeno.ilokyou.fragment.search.create_search.budget

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchBudgetSelected
import talmeno.ilokyou.activity.create_search.CreateSearchViewModel
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentCreateSearchBudgetBinding
import talmeno.ilokyou.entity.ArgusEntity
import talmeno.ilokyou.entity.api.DurationType
import talmeno.ilokyou.entity.api.SearchType
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.addAfterTextChangedListener
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

/**
 * Fragment where the user picks how a search is priced. Each choice row calls checkRadio, which
 * sets the visible inputs together with the durationType and searchType fields. Leaving the screen
 * by the toolbar, the back button, the IME done action, the validate button or an auto-validating
 * row always goes through validate. validate builds a CreateSearchBudgetSelected from those fields
 * and the typed text, stores it in the activity-scoped view model, then pops this fragment.
 */
class CreateSearchBudget : BaseFragment() {

    // VIEW MODEL
    private val viewModel: CreateSearchViewModel by activityViewModels()

    // VIEW BINDING
    lateinit var bind: FragmentCreateSearchBudgetBinding

    /**
     * Set only by checkRadio. generateSearchBudget reads it with !! in the HOUR, DAY and PACKAGE
     * branches. Those durations are only ever assigned inside checkRadio, which assigns searchType
     * in the same case, so it is non-null whenever those branches run.
     */
    private var searchType: SearchType? = null
    /**
     * Defaults to UNKNOWN, so validating before any choice uses the default budget value.
     */
    private var durationType: DurationType? = DurationType.UNKNOWN
    /**
     * Copied from the selected suggestion in onCreate. It decides which radio group is shown, how
     * HOUR, DAY and PACKAGE map to RENT, BUY or SERVICE, and which validation rules apply.
     * checkRadio cases 2, 3, 4, 6 and 7 read it with !!, so those cases rely on onCreate having
     * set it.
     */
    private var serviceType: SearchApi.SuggestionType? = null

    companion object {
        /**
         * Plain factory with no arguments; all input comes from the shared CreateSearchViewModel.
         */
        fun create(): CreateSearchBudget = CreateSearchBudget()
    }

    // =============================================================================
    // BACK PRESS
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // A back press is not passed on directly. validate saves the current choice and pops this
        // fragment itself.
        override fun handleOnBackPressed() {
            validate()
        }
    }


    // =============================================================================
    // FRAGMENT OVERRIDE METHOD
    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a selected suggestion the screen has nothing to price, so it asks the activity
        // to go back at once. This runs before super.onCreate.
        if (viewModel.lDataSelectedSuggestion.value == null) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            viewModel.lDataSelectedSuggestion.value?.let {
                serviceType = it.type
            }
        }
        super.onCreate(savedInstanceState)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentCreateSearchBudgetBinding.inflate(inflater, container, false)

        bind.appBar.let {
            it.setNavigationOnClickListener { validate() }
            it.setTitle(string(R.string.search_publication_public_search_budget_title))
        }

        // The cast needs lDataOnlyPro to already hold a value. A null value makes the cast throw.
        bind.tvBudgetDevis.text = if (viewModel.lDataOnlyPro.value as Boolean)
            string(R.string.search_publication_public_search_budget_on_quote)
        else
            string(R.string.search_publication_public_search_budget_to_be_agreed)

        // Object suggestions get the rent/buy group. Every other type gets the service group, and
        // the rental-duration field is hidden from the start.
        if (serviceType == SearchApi.SuggestionType.OBJECT) {
            bind.rgObjets.ensureVisible()
            bind.rgServices.ensureGone()
        } else {
            bind.rgObjets.ensureGone()
            bind.rgServices.ensureVisible()
            bind.layoutEdtDate.ensureGone()
        }

        bind.edtBudget.addCurrencyFilter(allowDigit = false)

        // Listeners are attached before restoreValue, because restoreValue calls checkRadio and
        // attaches its own text listener to edtDate.
        configureListeners()
        restoreValue()

        return bind.root
    }

    private fun configureListeners() {
        // Estimate and free need no amount, so choosing either validates on its own after
        // myTimer(150). The other rows only select, and they wait for btnValidate or the IME done
        // action.
        bind.layoutBudgetDevis.setOnDebouncedClickListener {
            checkRadio(1)
            myTimer(150) { validate() }
        }
        bind.layoutBudgetHour.setOnClickListener {
            checkRadio(2)
        }
        bind.layoutBudgetDay.setOnClickListener {
            checkRadio(3)
        }
        bind.layoutBudgetGlobal.setOnClickListener {
            checkRadio(4)
        }
        bind.layoutBudgetFree.setOnDebouncedClickListener {
            checkRadio(5)
            myTimer(150) { validate() }
        }

        bind.layoutBudgetRent.setOnClickListener {
            checkRadio(6)
        }
        bind.layoutBudgetBuy.setOnClickListener {
            checkRadio(7)
        }

        // Only IME_ACTION_DONE is consumed and triggers validate. Returning false for every other
        // action lets the default editor handling run.
        bind.edtBudget.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    validate()
                    return@setOnEditorActionListener true
                }

                else -> return@setOnEditorActionListener false
            }
        }
        bind.btnValidate.setOnDebouncedClickListener {
            validate()
        }
    }

    /**
     * Rebuilds the screen from a previously stored budget by replaying checkRadio. DAY goes to
     * case 3 for SERVICE searches and to case 6 (rent) otherwise, and only the rent path refills
     * the day count. PACKAGE calls case 4 and then case 7. This leaves durationType PACKAGE and
     * the same searchType either way, and it ticks the package radio in both groups, though only
     * one group is visible.
     */
    private fun restoreValue() {
        viewModel.lDataBudgetSelected.value?.let { data ->
            when (data.durationType) {
                DurationType.ESTIMATE -> { checkRadio(1) }
                DurationType.HOUR -> {
                    checkRadio(2)
                    data.budget?.let {
                        bind.edtBudget.text = Editable.Factory.getInstance().newEditable(it)
                    }
                }
                DurationType.DAY -> {
                    if (data.searchType == SearchType.SERVICE)
                        checkRadio(3)
                    else
                        checkRadio(6)

                    data.budget?.let {
                        bind.edtBudget.text = Editable.Factory.getInstance().newEditable(it)

                        if (data.searchType != SearchType.SERVICE)
                            bind.edtDate.text = Editable.Factory.getInstance().newEditable(data.durationTime)
                    }
                }
                DurationType.PACKAGE -> {
                    checkRadio(4)
                    checkRadio(7)
                    data.budget?.let {
                        bind.edtBudget.text = Editable.Factory.getInstance().newEditable(it)
                    }
                }
                DurationType.FREE -> { checkRadio(5) }
                DurationType.UNKNOWN -> {/* Nothing */}
            }
        }
        bind.edtDate.addCurrencyFilter(false, 0, false)
        // When Argus statistics exist, only RENT entries are kept. Typing a day count overwrites
        // the budget with the matching entry's average. For example, typing "7" with an entry of
        // dayAverage 7 and budgetAverage 45.9 sets the budget to "45", because toLong truncates.
        // If several entries match, the last one in the list wins. Blank text is ignored, so
        // clearing the field leaves the budget as it is.
        viewModel.lDataArgus.value?.let { list ->
            if (list.isNotEmpty()) {
                val tmpList = ArrayList<ArgusEntity>()
                for (i in list) { if (i.searchType == SearchType.RENT) tmpList.add(i) }
                // Prefill the budget with the average price matching the typed rental duration
                bind.edtDate.addAfterTextChangedListener { value ->
                    if (value.isBlank()) return@addAfterTextChangedListener
                    val tmpDate = value.toString().toInt()
                    for (entity in tmpList) {
                        if (entity.dayAverage == tmpDate) {
                            bind.edtBudget.text = Editable.Factory.getInstance().newEditable(entity.budgetAverage.toLong().toString())
                        }
                    }
                }
            }
        }
    }




    // =============================================================================
    // CHOICE BUDGET
    private fun checkRadio(pos: Int) {
        // Each case sets visibility, the checked radios, the suffix, durationType and searchType
        // together, so these always stay consistent. Cases 1 to 5 only toggle the service radios,
        // and cases 6 and 7 only toggle the rent/buy radios. Case 3 leaves the date field's
        // visibility unchanged.
        when (pos) {
            1 -> {
                bind.layoutEdtBudget.ensureGone()

                bind.radioBudgetDevis.isChecked = true
                bind.radioBudgetHour.isChecked = false
                bind.radioBudgetDay.isChecked = false
                bind.radioBudgetGlobal.isChecked = false
                bind.radioBudgetFree.isChecked = false

                bind.holderEdtBudget.suffixText = null

                durationType = DurationType.ESTIMATE
                searchType = SearchType.SERVICE
            }
            // Hour pricing has no day count, so the date field is hidden. For OBJECT this still
            // maps to RENT.
            2 -> {
                bind.layoutEdtDate.ensureGone()
                bind.layoutEdtBudget.ensureVisible()
                showKeyboard()

                bind.radioBudgetDevis.isChecked = false
                bind.radioBudgetHour.isChecked = true
                bind.radioBudgetDay.isChecked = false
                bind.radioBudgetGlobal.isChecked = false
                bind.radioBudgetFree.isChecked = false

                bind.holderEdtBudget.suffixText = string(R.string.search_publication_public_search_budget_placeholder_hours)

                durationType = DurationType.HOUR
                searchType = if (serviceType!! == SearchApi.SuggestionType.OBJECT)
                    SearchType.RENT
                else
                    SearchType.SERVICE
            }
            3 -> {
                bind.layoutEdtBudget.ensureVisible()
                showKeyboard()

                bind.radioBudgetDevis.isChecked = false
                bind.radioBudgetHour.isChecked = false
                bind.radioBudgetDay.isChecked = true
                bind.radioBudgetGlobal.isChecked = false
                bind.radioBudgetFree.isChecked = false

                durationType = DurationType.DAY

                // Case 3 with an OBJECT suggestion is treated as rent and shows a plain currency
                // suffix instead of the per-day placeholder.
                if (serviceType!! == SearchApi.SuggestionType.OBJECT) {
                    searchType = SearchType.RENT
                    bind.holderEdtBudget.suffixText = "€"
                } else {
                    searchType = SearchType.SERVICE
                    bind.holderEdtBudget.suffixText = string(R.string.search_publication_public_search_budget_placeholder_day)
                }
            }
            4 -> {
                bind.layoutEdtBudget.ensureVisible()
                showKeyboard()

                bind.radioBudgetDevis.isChecked = false
                bind.radioBudgetHour.isChecked = false
                bind.radioBudgetDay.isChecked = false
                bind.radioBudgetGlobal.isChecked = true
                bind.radioBudgetFree.isChecked = false

                bind.holderEdtBudget.suffixText = "€"
                durationType = DurationType.PACKAGE
                searchType = if (serviceType!! == SearchApi.SuggestionType.OBJECT)
                    SearchType.BUY
                else
                    SearchType.SERVICE
            }
            5 -> {
                bind.layoutEdtBudget.ensureGone()

                bind.radioBudgetDevis.isChecked = false
                bind.radioBudgetHour.isChecked = false
                bind.radioBudgetDay.isChecked = false
                bind.radioBudgetGlobal.isChecked = false
                bind.radioBudgetFree.isChecked = true

                bind.holderEdtBudget.suffixText = null
                durationType = DurationType.FREE
                searchType = SearchType.SERVICE
            }
            // Rent shows both the day-count and the amount fields. It reuses DurationType.DAY,
            // which is why generateSearchBudget checks edtDate for OBJECT searches in the DAY
            // branch.
            6 -> {
                bind.radioBudgetBuy.isChecked = false
                bind.radioBudgetRent.isChecked = true

                bind.layoutEdtDate.ensureVisible()
                bind.layoutEdtBudget.ensureVisible()
                showKeyboard()

                bind.holderEdtDate.suffixText = "durée en jour(s)"
                bind.holderEdtBudget.suffixText = "€"
                durationType = DurationType.DAY
                searchType = if (serviceType!! == SearchApi.SuggestionType.OBJECT)
                    SearchType.RENT
                else
                    SearchType.SERVICE
            }
            // Buy is stored as PACKAGE, the same duration as case 4, so generateSearchBudget
            // treats a purchase and a service lump sum alike except for the zero-amount rule.
            7 -> {
                bind.radioBudgetBuy.isChecked = true
                bind.radioBudgetRent.isChecked = false

                bind.layoutEdtDate.ensureGone()
                bind.layoutEdtBudget.ensureVisible()
                showKeyboard()

                bind.holderEdtBudget.suffixText = "€"
                durationType = DurationType.PACKAGE
                searchType = if (serviceType!! == SearchApi.SuggestionType.OBJECT)
                    SearchType.BUY
                else
                    SearchType.SERVICE
            }
        }
    }



    // =============================================================================
    // VALIDATE & UTILS DATA BUDGET
    private fun generateSearchBudget(): CreateSearchBudgetSelected? {

        // Returns null only for an unexpected case, which shows a toast, or when
        // generateSearchBudgetDefaultValue returns null. Parsing the amount assumes the text holds
        // only digits that fit in a Long, because toLong throws otherwise.
        when (durationType) {
            DurationType.ESTIMATE -> {
                return CreateSearchBudgetSelected(null, SearchType.SERVICE, DurationType.ESTIMATE, null)
            }
            DurationType.FREE -> {
                return CreateSearchBudgetSelected(null, SearchType.SERVICE, DurationType.FREE, null)
            }
            // For OBJECT, a negative amount, a blank day count or a day count below 1 falls back
            // to the default. Otherwise both numbers are normalised through parsing, so "007" with
            // "03" becomes "7" and "3". For SERVICE, a zero amount becomes FREE. Any other
            // serviceType falls out of the when and ends at the toast.
            DurationType.HOUR, DurationType.DAY -> {
                if (bind.edtBudget.text == null || bind.edtBudget.text!!.isBlank())
                    return generateSearchBudgetDefaultValue()

                if (serviceType == SearchApi.SuggestionType.OBJECT) {
                    if (bind.edtBudget.text!!.toString().toLong() < 0)
                        return generateSearchBudgetDefaultValue()

                    if (bind.edtDate.text == null || bind.edtDate.text!!.isBlank())
                        return generateSearchBudgetDefaultValue()

                    if (bind.edtDate.text!!.toString().toInt() < 1)
                        return generateSearchBudgetDefaultValue()

                    return CreateSearchBudgetSelected(
                        bind.edtBudget.text!!.toString().toLong().toString(),
                        searchType!!,
                        durationType!!,
                        bind.edtDate.text!!.toString().toInt().toString()
                    )
                } else if (serviceType == SearchApi.SuggestionType.SERVICE){
                    if (bind.edtBudget.text!!.toString().toLong() > 0) {
                        return CreateSearchBudgetSelected(
                            bind.edtBudget.text!!.toString().toLong().toString(),
                            searchType!!,
                            durationType!!,
                            null
                        )
                    }
                    return CreateSearchBudgetSelected(null, SearchType.SERVICE, DurationType.FREE, null)
                }
            }
            // A zero amount counts as free only when the suggestion is not OBJECT. An object
            // purchase with 0 is kept as the amount "0".
            DurationType.PACKAGE -> {
                if (bind.edtBudget.text == null || bind.edtBudget.text!!.isBlank())
                    return generateSearchBudgetDefaultValue()

                if (bind.edtBudget.text!!.toString().toLong() <= 0 && serviceType != SearchApi.SuggestionType.OBJECT) {
                    return CreateSearchBudgetSelected(null, SearchType.SERVICE, DurationType.FREE, null)
                }

                return CreateSearchBudgetSelected(
                    bind.edtBudget.text!!.toString().toLong().toString(),
                    searchType!!,
                    durationType!!,
                    null
                )
            }
            // Reached when nothing was chosen, because durationType starts as UNKNOWN. A null
            // durationType goes to the else branch and ends at the toast.
            DurationType.UNKNOWN -> { return generateSearchBudgetDefaultValue() }
            else -> {}
        }
        PimpMyToast(requireContext()).redTopToast("Ooops")
        return null
    }

    /**
     * For OBJECT searches nothing is stored. The view model is asked to fetch Argus data instead,
     * and validate still pops the screen. Every other type defaults to an estimate.
     */
    private fun generateSearchBudgetDefaultValue() : CreateSearchBudgetSelected? {
        if (serviceType == SearchApi.SuggestionType.OBJECT) {
            viewModel.getArgus()
            return null
        }
        return CreateSearchBudgetSelected(null, SearchType.SERVICE, DurationType.ESTIMATE, null)
    }
    /**
     * argusDone is set only when a budget was produced. The pop happens after myTimer(150)
     * whatever the outcome. Removing the callback first stops a later back press from coming back
     * here, and the isAdded check skips popping if the fragment was already detached before the
     * timer fired.
     */
    internal fun validate() {
        generateSearchBudget()?.let {
            viewModel.argusDone = true
            viewModel.lDataBudgetSelected.value = it
        }
        myTimer(150) {
            backPressedCallback.remove()
            if (isAdded) parentFragmentManager.popBackStack()
        }
    }


    // =============================================================================
    // SHOW & HIDE KEYBOARD
    private fun showKeyboard() {
        // Focuses the amount field and moves the cursor to the end of any restored text, so typing
        // appends to it.
        Keyboard.showAndFocusOn(bind.edtBudget)
        bind.edtBudget.text?.let {
            bind.edtBudget.setSelection(it.length)
        }
    }
    /**
     * Hides the keyboard for both fields, since either one may hold focus.
     */
    private fun hideKeyboard() {
        Keyboard.hide(bind.edtBudget)
        Keyboard.hide(bind.edtDate)
    }


    // =============================================================================
    // LIFECYCLE
    override fun onResume() {
        // ADD BACK PRESS
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)

        // The callback is registered in onResume and removed only in validate, so back presses on
        // this screen reach validate.
        super.onResume()
    }

    /**
     * Hiding the keyboard here keeps it from staying open after this screen is stopped.
     */
    override fun onStop() {
        // REMOVE KEYBOARD
        hideKeyboard()

        super.onStop()
    }
}
