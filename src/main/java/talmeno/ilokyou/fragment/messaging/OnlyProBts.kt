/*
 * Shows a modal, styled as a bottom sheet, telling the user that a request is open only to
 * professionals, with its text taken from content. Each of its three buttons logs a tracking
 * event, dismisses the dialog and then runs a callback. Closing and "understood" share one event
 * and call onFinish. The profile button logs a different event and calls onUpdate.
 */
package talmeno.ilokyou.fragment.messaging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.R
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.databinding.BtsOnlyProBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener
import javax.inject.Inject

@AndroidEntryPoint
class OnlyProBts : Hilt_OnlyProBts() {

    private lateinit var bind: BtsOnlyProBinding

    /**
     * Injected by Hilt when the fragment is attached, before any click handler can use it.
     */
    @Inject
    lateinit var matomoTracker: MatomoTracker

    var onUpdate: (() -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    /**
     * Read once in onCreateView, so a caller must set it before the view is created for a new text
     * to show.
     */
    var content: String = "Prénom souhaite les garanties d’un professionnel : certifications, assurance, facture... Seuls les auto-entrepreneurs et entreprises peuvent répondre à cette demande."

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be set before the dialog is created, and that happens after onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.ChocoBottomSheetDialogTheme
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BtsOnlyProBinding.inflate(inflater, container, false)

        bind.tvDesc.text = content

        bind.menuBtnClose.setOnDebouncedClickListener {
            matomoTracker.trackEvent(
                "modale_blocage_demande_pro",
                "jai_compris",
                "clic"
            )
            // The dialog is dismissed before onFinish runs, so the callback sees it already
            // closing.
            dismissAllowingStateLoss()
            onFinish?.invoke()
        }

        bind.btnUnderstood.setOnDebouncedClickListener {
            matomoTracker.trackEvent(
                "modale_blocage_demande_pro",
                "jai_compris",
                "clic"
            )
            dismissAllowingStateLoss()
            onFinish?.invoke()
        }

        bind.btnUpdateProfile.setOnDebouncedClickListener {
            matomoTracker.trackEvent(
                "modale_blocage_demande_pro",
                "changer_statut",
                "clic"
            )
            // The profile route also closes the dialog first, then hands control to onUpdate; if
            // no handler is set, the tap only logs and closes.
            dismissAllowingStateLoss()
            onUpdate?.invoke()
        }

        return bind.root
    }

    companion object {
        fun create(): OnlyProBts {
            return OnlyProBts()
        }
    }
}
