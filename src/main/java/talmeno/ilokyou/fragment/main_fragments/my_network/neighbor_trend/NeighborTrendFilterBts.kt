/*
 * Shows a bottom sheet with three mutually exclusive filter rows (all, pro only, favorites) and an
 * available-now switch, seeded from the activity-scoped NeighborTrendViewModel. Nothing is written
 * to the view model until the confirm button is pressed. That handler copies the radio choice into
 * onlyPro/onlyFavorite and the switch into onlyAvailableNow, sending a tracking event for the
 * choice. The onValid callback, set by the caller after create(), runs only when at least one of
 * those values actually changed, and the sheet dismisses itself either way.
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
import talmeno.ilokyou.databinding.BtsNeighborTrendFilterBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

@AndroidEntryPoint
class NeighborTrendFilterBts : Hilt_NeighborTrendFilterBts() {

    companion object {
        fun create(): NeighborTrendFilterBts = NeighborTrendFilterBts()
    }

    @Inject
    lateinit var matomoTracker: MatomoTracker

    /**
     * Scoped to the host activity, so the filter flags are shared with the screen that opened this
     * sheet and survive its dismissal.
     */
    private val viewModel: NeighborTrendViewModel by activityViewModels()
    private lateinit var bind: BtsNeighborTrendFilterBinding

    /**
     * Set by the opener; if left null, confirming still updates the view model but notifies no
     * one.
     */
    var onValid: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle is applied before super.onCreate so the theme is in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BtsNeighborTrendFilterBinding.inflate(inflater, container, false)

        // Each listener clears the other two radios when its own becomes checked, so at most one
        // stays selected; unchecking does nothing because only isChecked true is acted on.
        bind.radioAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bind.radioOnlyPro.isChecked = false
                bind.radioFavorites.isChecked = false
            }
        }
        bind.radioOnlyPro.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bind.radioAll.isChecked = false
                bind.radioFavorites.isChecked = false
            }
        }
        bind.radioFavorites.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bind.radioOnlyPro.isChecked = false
                bind.radioAll.isChecked = false
            }
        }

        // Tapping a whole row checks its radio, which in turn fires that radio's clearing listener
        // above.
        bind.layoutAll.setOnDebouncedClickListener {
            bind.radioAll.isChecked = true
        }
        bind.layoutOnlyPro.setOnDebouncedClickListener {
            bind.radioOnlyPro.isChecked = true
        }
        bind.layoutFavorites.setOnDebouncedClickListener {
            bind.radioFavorites.isChecked = true
        }
        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        // Maps the two flags onto one radio: (false,false) is all, (false,true) is favorites and
        // (true,false) is pro. If both flags are true, no radio is checked, and confirming then
        // leaves both flags as they are.
        bind.radioAll.isChecked = !viewModel.onlyPro && !viewModel.onlyFavorite
        bind.radioFavorites.isChecked = !viewModel.onlyPro && viewModel.onlyFavorite
        bind.radioOnlyPro.isChecked = viewModel.onlyPro && !viewModel.onlyFavorite
        bind.switcher.isChecked = viewModel.onlyAvailableNow.value

        bind.btnValid.setOnDebouncedClickListener {
            var isChanged = false
            if (bind.radioAll.isChecked) {
                isChanged = viewModel.onlyPro || viewModel.onlyFavorite
                viewModel.onlyPro = false
                viewModel.onlyFavorite = false
                matomoTracker.trackEvent("OfferersCategory", "Pro and part filter", "Click")
            } else if (bind.radioOnlyPro.isChecked) {
                // True unless the previous state was exactly pro-only; e.g. onlyPro=false,
                // onlyFavorite=true gives !(false && true) = true.
                isChanged = !(viewModel.onlyPro && !viewModel.onlyFavorite)
                viewModel.onlyPro = true
                viewModel.onlyFavorite = false
                matomoTracker.trackEvent("OfferersCategory", "Pro filter", "Click")
            } else if (bind.radioFavorites.isChecked) {
                isChanged = !(!viewModel.onlyPro && viewModel.onlyFavorite)
                viewModel.onlyPro = false
                viewModel.onlyFavorite = true
                matomoTracker.trackEvent("OfferersCategory", "Fav filter", "Click")
            }
            // A switch change counts as a change on its own, but its tracking event fires only
            // when the switch is turned on.
            if (viewModel.onlyAvailableNow.value != bind.switcher.isChecked) {
                isChanged = true
                viewModel.onlyAvailableNow.value = bind.switcher.isChecked
                if (viewModel.onlyAvailableNow.value) {
                    matomoTracker.trackEvent("OfferersCategory", "Available filter", "Click")
                }
            }
            if (isChanged) {
                onValid?.invoke()
            }
            dismissAllowingStateLoss()
        }

        return bind.root
    }

}
