/*
 * Shows a bottom sheet for choosing one of three search filters, preselected from the filter held
 * in the activity-scoped view model. The three option buttons keep each other exclusive through
 * their change listeners. The validate button stores the checked option back into the view model
 * and may log an analytics event depending on the user's status. It then calls the optional
 * refresh callback and dismisses the sheet, while the close button dismisses without touching the
 * filter.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.R
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.databinding.BtsNewsFeedFilterBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionFilter
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone

@AndroidEntryPoint
class PerimeterSearchesFilterBts : Hilt_PerimeterSearchesFilterBts() {
    private lateinit var bind: BtsNewsFeedFilterBinding

    /**
     * Invoked only after a filter is stored, so whoever set it can reload with the new value; when
     * left null, nothing reloads.
     */
    var refresh: (() -> Unit)? = null

    @Inject
    lateinit var matomoTracker: MatomoTracker

    companion object {
        fun create() = PerimeterSearchesFilterBts()
    }

    /**
     * Scoped to the activity, so the filter written here is the same instance other screens of
     * that activity read.
     */
    private val selectViewModel: PerimeterSearchesViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is already in place when the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BtsNewsFeedFilterBinding.inflate(inflater, container, false)

        val isPro = dataHolder().currentUser.pro.isPro

        // The pro-only option is hidden only when isPro is false.
        if(isPro == false) {
            bind.radioOnlyPro.ensureGone()
        }

        // Checking any option unchecks the other two, so at most one remains checked.
        bind.radioAll.setOnCheckedChangeListener { v, checked ->
            if(checked) {
                bind.radioOnlyPro.isChecked = false
                bind.radioNoAnswer.isChecked = false
            }
        }

        bind.radioOnlyPro.setOnCheckedChangeListener { _, checked ->
            if(checked) {
                bind.radioAll.isChecked = false
                bind.radioNoAnswer.isChecked = false
            }
        }

        bind.radioNoAnswer.setOnCheckedChangeListener { v, checked ->
            if(checked) {
                bind.radioOnlyPro.isChecked = false
                bind.radioAll.isChecked = false
            }
        }

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        // Runs after the listeners are attached, so preselecting also clears the other options;
        // any other filter value leaves all three unchecked.
        when(selectViewModel.filter) {
            SelectionFilter.All -> bind.radioAll.isChecked = true
            SelectionFilter.OnlyPro -> bind.radioOnlyPro.isChecked = true
            SelectionFilter.NoAnswer -> bind.radioNoAnswer.isChecked = true
            else -> {}
        }

        // If no option is checked, the filter keeps its old value, but refresh and dismiss still
        // run.
        bind.btnValid.setOnDebouncedClickListener {
            if(bind.radioAll.isChecked) {
                // Each option logs under its own condition. All requires a premier pro user,
                // OnlyPro any premier user, and NoAnswer any non-pro user.
                if(dataHolder().currentUser.isPremierUser
                    && dataHolder().currentUser.pro.isPro) {
                    matomoTracker.trackEvent(
                        "Subscription searches",
                        "All searches",
                        "Filter"
                    )
                }
                selectViewModel.filter = SelectionFilter.All
            } else if (bind.radioOnlyPro.isChecked){
                if(dataHolder().currentUser.isPremierUser) {
                    matomoTracker.trackEvent(
                        "Subscription searches",
                        "Professionals only",
                        "Filter"
                    )
                }
                selectViewModel.filter = SelectionFilter.OnlyPro
            } else if (bind.radioNoAnswer.isChecked) {
                if(dataHolder().currentUser.pro.isPro == false) {
                    matomoTracker.trackEvent(
                        "Subscription searches",
                        "Public searches",
                        "Filter"
                    )
                }
                selectViewModel.filter = SelectionFilter.NoAnswer
            }

            refresh?.invoke()
            dismissAllowingStateLoss()
        }
        return bind.root
    }
}
