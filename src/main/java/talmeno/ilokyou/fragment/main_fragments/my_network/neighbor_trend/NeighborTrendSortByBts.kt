/*
 * Shows a bottom sheet where the user picks how the neighbor list is sorted: by latest activity
 * date or by distance. The choice is kept in the activity-scoped NeighborTrendViewModel, so the
 * sheet reads the current value when it builds its view and writes the new value when the user
 * confirms. A changed value logs a tracker event and calls onValid. Confirming the value that is
 * already set just closes the sheet.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.R
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.databinding.BtsNeighborTrendSortByBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

@AndroidEntryPoint
class NeighborTrendSortByBts : Hilt_NeighborTrendSortByBts() {
    private lateinit var bind: BtsNeighborTrendSortByBinding

    @Inject lateinit var matomoTracker: MatomoTracker

    /**
     * Scoped to the activity, so the sheet and any other fragment of that activity that uses
     * activityViewModels see the same sortBy.
     */
    private val viewModel: NeighborTrendViewModel by activityViewModels()

    /**
     * Called only when the confirmed sort differs from the previous one. As a plain field it is
     * null again in a fragment instance recreated by the system, so a null value means no
     * callback.
     */
    var onValid: (() -> Unit)? = null

    /**
     * apiValue is the string that stands for each option, and getFromApi maps that string back to
     * an entry.
     */
    enum class SortOfferByEnum(val apiValue: String) {
        Date("online_latest_activity"),
        Distance("distance");

        companion object {
            /**
             * Any unmatched string falls back to Date; for example "price" gives Date.
             */
            fun getFromApi(apiValue: String): SortOfferByEnum {
                return entries.find { it.apiValue == apiValue } ?: Date
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before the dialog is created so that the bottom sheet uses this theme.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = BtsNeighborTrendSortByBinding.inflate(inflater, container, false)

        // Keep the two sort options mutually exclusive
        bind.radioSortByDistance.setOnCheckedChangeListener { _, checked ->
            if(checked) { bind.radioSortByDate.isChecked = false }
        }

        bind.radioSortByDate.setOnCheckedChangeListener { _, checked ->
            if(checked) { bind.radioSortByDistance.isChecked = false }
        }

        // Tapping a whole row checks its radio button, and the checked listeners above then clear
        // the other one.
        bind.layoutSortByDistance.setOnDebouncedClickListener {
            bind.radioSortByDistance.isChecked = true
        }

        bind.layoutSortByDate.setOnDebouncedClickListener {
            bind.radioSortByDate.isChecked = true
        }

        // dismissAllowingStateLoss does not throw when the state has already been saved, unlike
        // dismiss.
        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        // Preselects the current sort. If sortBy matches neither entry, both radios stay unchecked
        // and confirming only closes the sheet.
        bind.radioSortByDate.isChecked = viewModel.sortBy == SortOfferByEnum.Date
        bind.radioSortByDistance.isChecked = viewModel.sortBy == SortOfferByEnum.Distance

        // Distance is tested first. The mutual-exclusion listeners keep at most one radio checked,
        // so at most one branch applies.
        bind.btnValid.setOnDebouncedClickListener {
            when {
                bind.radioSortByDistance.isChecked -> {
                    // Only a real change is tracked and reported through onValid; re-confirming
                    // the current sort just reassigns the same value and then dismisses.
                    if(viewModel.sortBy != SortOfferByEnum.Distance) {
                        matomoTracker.trackEvent(
                            category = "OfferersCategory",
                            action = "Distance sort",
                            name = "Click"
                        )
                        viewModel.sortBy = SortOfferByEnum.Distance
                        onValid?.invoke()
                    } else {
                        viewModel.sortBy = SortOfferByEnum.Distance
                    }
                    dismissAllowingStateLoss()
                }
                bind.radioSortByDate.isChecked -> {
                    if(viewModel.sortBy != SortOfferByEnum.Date) {
                        matomoTracker.trackEvent(
                            category = "OfferersCategory",
                            action = "Connection date sort",
                            name = "Click"
                        )
                        viewModel.sortBy = SortOfferByEnum.Date
                        onValid?.invoke()
                    } else {
                        viewModel.sortBy = SortOfferByEnum.Date
                    }
                    dismissAllowingStateLoss()
                }
                else -> dismissAllowingStateLoss()
            }
        }

        return bind.root
    }

    companion object {
        /**
         * Takes no arguments, because the sheet reads its state from the shared view model.
         */
        fun create(): NeighborTrendSortByBts {
            return NeighborTrendSortByBts()
        }
    }
}
