/*
 * Shows a bottom sheet that lets the user create either a private or a public search. Each choice
 * dismisses the sheet, logs a tracking event, and then starts an activity. The private choice goes
 * back to the main screen, while the public choice opens the search form. The start context is set
 * by create() before the sheet is shown and passed on to the public search form. toDest() wraps
 * the sheet as a Destination of type Bts.
 */
package talmeno.ilokyou.activity.create_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.databinding.BtsPartCreateSearchBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

@AndroidEntryPoint
class CreateSearchPartBts : Hilt_CreateSearchPartBts() {

    private lateinit var bind: BtsPartCreateSearchBinding

    @Inject lateinit var matomoTracker: MatomoTracker

    /**
     * Defaults to Unknown. Only create() changes it, and toDest() calls create() without
     * arguments, so sheets opened that way pass Unknown on.
     */
    private var startContext : CreateSearchActivity.Companion.StartContext = CreateSearchActivity.Companion.StartContext.Unknown

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog this fragment builds uses the
        // bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.bind = BtsPartCreateSearchBinding.inflate(inflater, container, false)
        with(bind) {

            menuBtnClose.setOnDebouncedClickListener {
                // dismissAllowingStateLoss avoids the exception plain dismiss throws if the host
                // state has already been saved.
                dismissAllowingStateLoss()
            }

            btnPrivateSearch.setOnDebouncedClickListener {
                dismissAllowingStateLoss()

                matomoTracker.trackEvent("Search post", "Choice", "Private")

                // The private path does not open the search form; it returns to MainActivity with
                // the NeighborsReset tab selected.
                startActivity(MainActivity.goBack(requireContext(), MainActivity.Companion.TabSelected.NeighborsReset))
            }

            btnPublicSearch.setOnDebouncedClickListener {
                dismissAllowingStateLoss()

                matomoTracker.trackEvent("Search post", "Choice", "Public")

                startActivity(
                    CreateSearchActiDestination(
                        startContext = this@CreateSearchPartBts.startContext
                    ).toIntent(requireContext())
                )
            }

            // layoutFid is only made visible here for eligible users; otherwise it keeps the
            // visibility set in the layout.
            if(dataHolder().isEligibleFid) {
                ViewUtils.ensureVisible(layoutFid)
            }

        }
        return bind.root
    }

    companion object {
        fun create(startContext: CreateSearchActivity.Companion.StartContext = CreateSearchActivity.Companion.StartContext.Unknown) = CreateSearchPartBts().apply {
            this.startContext = startContext
        }

        fun toDest() : Destination {
            return object : Destination {
                override val type: DestinationType = DestinationType.Bts
                /**
                 * Each call builds a new sheet with the default Unknown start context.
                 */
                override fun toBottomSheet(): BottomSheetDialogFragment = create()
            }
        }
    }

}
