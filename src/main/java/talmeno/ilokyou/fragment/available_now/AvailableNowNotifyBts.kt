/*
 * Shows a bottom sheet inviting the user to turn on the available-now option. The close button
 * only dismisses the sheet. The activate button logs an analytics event, opens NavigatorActivity
 * on AvailableNowDestination, then dismisses the sheet. Hilt supplies matomoTracker, which must be
 * set before any click handler runs.
 */
package talmeno.ilokyou.fragment.available_now

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.databinding.BtsAvailableNowNotifyBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

@AndroidEntryPoint
class AvailableNowNotifyBts : Hilt_AvailableNowNotifyBts() {
    private lateinit var bind: BtsAvailableNowNotifyBinding

    @Inject
    lateinit var matomoTracker: MatomoTracker


    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BtsAvailableNowNotifyBinding.inflate(inflater, container, false)
        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        // The icon is set in code from a drawable resource, and getDrawable needs the attached
        // context from requireContext.
        bind.btnActiveDdl.setIconDrw(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_bolt_lightning_dp16_solid
            )
        )
        bind.btnActiveDdl.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Activate available", "Channel")
            // This opens the destination whose factory passes false to
            // AvailableNowFragment.create.
            startActivity(NavigatorActivity.newIntent(requireContext(), AvailableNowDestination))
            dismissAllowingStateLoss()
        }

        return bind.root
    }

    companion object {
        /**
         * The factory takes no arguments, so the sheet carries no state beyond its injected
         * tracker.
         */
        fun create(): AvailableNowNotifyBts {
            return AvailableNowNotifyBts()
        }
    }
}
