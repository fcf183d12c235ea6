/*
 * Shows whether the signed-in account has been reported. It uses the account held by dataHolder,
 * or fetches one through ReportedViewModel when none is held. onCreateView inflates the binding
 * and wires the back arrow. It then either calls setUpView at once with the held account or passes
 * setUpView to fetch as the success callback. A failed fetch shows an error toast and leaves the
 * screen. setUpView reads bind, so it must run only after onCreateView has assigned it.
 */
package talmeno.ilokyou.fragment.account.reported

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentReportedBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ReportedFragment : BaseFragment() {

    private lateinit var bind: FragmentReportedBinding
    private val viewModel: ReportedViewModel by viewModels()

    /**
     * A flagCount above zero, for example 2, selects the warning layout: red colors, the count in
     * the title and a help button. Zero or below selects the clean layout.
     */
    private fun setUpView(acc: Account) {
        if (acc.flagCount > 0) {
            val color = ContextCompat.getColor(requireContext(), R.color.red_60)
            bind.linearLayout16.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_rounded_8dp_red_20)
            bind.imgReport.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.user_report_warning
                )
            )
            ViewUtils.ensureVisible(bind.btnSecondaryReport)
            bind.tvTitleReport.text = "Votre compte a reçu ${acc.flagCount} signalement"
            bind.tvTitleReport.setTextColor(color)
            bind.tvSecondaryReport.setTextColor(color)
            // With a null flagReason, the secondary text is not set here and keeps whatever text
            // it already had.
            acc.flagReason?.let { flagReason ->
                bind.tvSecondaryReport.text =
                    "Votre profil a été signalé par un Voisin pour le motif \"$flagReason\". Votre compte est sous surveillance"
            }
            // The help button opens the Global.zenDeskUri page through openWebPage.
            bind.btnSecondaryReport.setOnDebouncedClickListener {
                openWebPage(Global.zenDeskUri)
            }
        } else {
            // Only visibility, image and texts change in this branch; background and text colors
            // stay as they already were.
            ViewUtils.ensureGone(bind.btnSecondaryReport)
            bind.imgReport.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.user_report_clean
                )
            )
            bind.tvTitleReport.text = "Votre compte n’a reçu aucun signalement"
            bind.tvSecondaryReport.text = "Tout va bien !"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned before super.onCreate, so the screen name is already set while the base
        // class's onCreate runs.
        matomoScreen = "MyReports"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentReportedBinding.inflate(inflater, container, false)

        bind.appBar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // No cached account: load it from the server, or leave the screen on failure
        if (dataHolder().account == null) {
            viewModel.fetch({
                setUpView(it)
            }, {
                PimpMyToast(context).error()
                activity?.onBackPressedDispatcher?.onBackPressed()
            })
        } else {
            dataHolder().account?.let {
                setUpView(it)
            }
        }

        return bind.root
    }


    companion object {
        @JvmStatic
        fun create(): ReportedFragment {
            return ReportedFragment()
        }
    }
}
