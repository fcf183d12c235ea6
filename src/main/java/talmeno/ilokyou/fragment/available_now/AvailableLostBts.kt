/*
 * Shows a bottom sheet telling the user that a missed response deadline has cost them the “Dispo
 * dans l’heure” option until the end of the month. Creating the view builds the message from a
 * remote config value, clears the current user's availability flag and sets up the close button.
 */
package talmeno.ilokyou.fragment.available_now

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.BtsLostAvailableBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.setOnDebouncedClickListener

class AvailableLostBts : BottomSheetDialogFragment() {

    private lateinit var bind: BtsLostAvailableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is already chosen when the dialog is built
        // later.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BtsLostAvailableBinding.inflate(inflater, container, false)

        // The minute count is read from remote config each time the view is created, so the
        // message shows the current configured value.
        bind.tvContent.text =
            "Vous n’avez pas répondu à une demande “Dispo dans l’heure” en moins de ${FireBaseConfig.getIntConfiguration(
                FireBaseConfig.RemoteConfigValues.ConfigAvailableNowRespondTime
            )} minutes. En conséquence, " +
                    "vous ne pouvez plus activer l’option jusqu’à la fin du mois."
        // This runs on every view creation, including recreation, but setting the flag to false
        // again changes nothing.
        dataHolder().currentUser.isAvailableNow = false
        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        return bind.root
    }

    companion object {
        fun create(): AvailableLostBts {
            return AvailableLostBts()
        }


    }
}
