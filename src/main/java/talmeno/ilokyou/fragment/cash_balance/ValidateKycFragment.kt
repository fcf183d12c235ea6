/*
 * Shows the KYC validation screen, whose validate button opens a web page built from the stored
 * token. On each resume the screen asks the view model for the account. A validated account closes
 * this activity and opens the take-cash destination. Otherwise the loading layer is hidden so the
 * user can validate. A failed fetch shows an error toast and goes back.
 */
package talmeno.ilokyou.fragment.cash_balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.databinding.ValidateKycBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.changeColorToWhite
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.setOnDebouncedClickListener

@AndroidEntryPoint
class ValidateKycFragment : Hilt_ValidateKycFragment() {

    private lateinit var bind: ValidateKycBinding

    private val viewModel: ValidViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.requireActivity().window.changeColorToWhite()
        bind = ValidateKycBinding.inflate(inflater, container, false)
        bind.backButton.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        bind.validateButton.setOnDebouncedClickListener {
            openWebPage(Global.validateKyc(dataHolder().token))
        }
        return bind.root
    }

    override fun onPause() {
        // Covering the screen on pause keeps it hidden after the user returns from the web page,
        // until the account check in onResume removes the cover.
        ViewUtils.ensureVisible(bind.layoutLoading)
        super.onPause()
    }

    override fun onResume() {
        // If a fetch is already running, this request is dropped and the loading layer stays as it
        // is.
        viewModel.getAccount({ account ->
            if (account.isKycValidated) {
                activity?.finish()
                startActivity(NavigatorActivity.newIntent(requireContext(), TakeCashDestination))
            }
            ViewUtils.ensureGone(bind.layoutLoading)
        }, {
            PimpMyToast(context).error()
            activity?.onBackPressedDispatcher?.onBackPressed()
        })
        super.onResume()
    }

    companion object {

        @JvmStatic
        fun create(): ValidateKycFragment {
            return ValidateKycFragment()
        }
    }

}
