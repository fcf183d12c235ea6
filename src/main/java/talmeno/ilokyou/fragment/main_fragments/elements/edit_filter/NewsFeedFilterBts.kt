/*
 * Shows a bottom sheet where the user picks one news feed filter (all, only pro, or no answer),
 * kept in the activity-scoped SelectionsViewModel. When the view is built, the only-pro radio goes
 * through ViewUtils.ensureGone for users who are not pro, the three radios are wired to clear each
 * other, and the current filter is checked. Confirming writes the checked option back to the view
 * model, calls the optional refresh callback and dismisses; closing dismisses without writing.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.edit_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsNewsFeedFilterBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionFilter
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionsViewModel
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

class NewsFeedFilterBts : BottomSheetDialogFragment() {

    companion object {
        fun create() = NewsFeedFilterBts()
    }

    /**
     * The activity scope lets the screen that opened this sheet read the same filter value.
     */
    private val selectViewModel: SelectionsViewModel by activityViewModels()
    private lateinit var bind: BtsNewsFeedFilterBinding

    /**
     * The caller sets this after create(); it runs only on confirm, after the filter is stored,
     * and is skipped when null.
     */
    var refresh: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog is built with this theme.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BtsNewsFeedFilterBinding.inflate(inflater, container, false)

        val pro: Boolean = dataHolder().currentUser.pro.isPro
        if (!pro) { ViewUtils.ensureGone(bind.radioOnlyPro)   }

        // Keep the three filter options mutually exclusive
        bind.radioAll.setOnCheckedChangeListener { _, b ->
            if (b) {
                bind.radioOnlyPro.isChecked = false
                bind.radioNoAnswer.isChecked = false
            }
        }
        bind.radioOnlyPro.setOnCheckedChangeListener { _, b ->
            if (b) {
                bind.radioAll.isChecked = false
                bind.radioNoAnswer.isChecked = false
            }
        }
        bind.radioNoAnswer.setOnCheckedChangeListener { _, b ->
            if (b) {
                bind.radioOnlyPro.isChecked = false
                bind.radioAll.isChecked = false
            }
        }

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        // This runs after the listeners are attached, so checking one radio also unchecks the
        // others; any other filter value leaves all three unchecked.
        when (selectViewModel.filter) {
            SelectionFilter.All -> bind.radioAll.isChecked = true
            SelectionFilter.OnlyPro -> bind.radioOnlyPro.isChecked = true
            SelectionFilter.NoAnswer -> bind.radioNoAnswer.isChecked = true
            else -> Unit
        }

        bind.btnValid.setOnDebouncedClickListener {
            // If no radio is checked, the filter keeps its old value, but refresh still runs.
            when {
                bind.radioAll.isChecked -> {
                    selectViewModel.filter = SelectionFilter.All
                }
                bind.radioOnlyPro.isChecked -> {
                    selectViewModel.filter = SelectionFilter.OnlyPro
                }
                bind.radioNoAnswer.isChecked -> {
                    selectViewModel.filter = SelectionFilter.NoAnswer
                }
            }
            refresh?.invoke()
            dismissAllowingStateLoss()
        }

        return bind.root
    }
}
