/*
 * Hosted inside a CertifyMobileFragment, this step drives the parent's progress view and step
 * navigation from its view model's callbacks: each request shows the progress view, and both the
 * success and failure callbacks hide it again. The view binding lives only from onCreateView to
 * onDestroyView.
 */
package talmeno.ilokyou.fragment.certif_mobil

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.R
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.databinding.FragmentCertifMobileStep2Binding
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * Second step of the mobile certification: the user types the code received by SMS. A right code
 * leads to the confirmation step; the code can be sent again.
 */
@AndroidEntryPoint
class CertifMobileStep2Fragment : Hilt_CertifMobileStep2Fragment() {

    private val viewModel: CertifMobileViewModel by viewModels()

    /**
     * Null when the parent is not a CertifyMobileFragment; every call through it is then skipped
     * silently.
     */
    private val certifFragment: CertifyMobileFragment?
        get() = (parentFragment as? CertifyMobileFragment)

    private var binding: FragmentCertifMobileStep2Binding? = null

    private fun onValidateClick() {
        // A null binding or text becomes an empty string, so input such as "   " trims to empty
        // and stops here without a request.
        val code = binding?.edtCode?.text?.toString()?.trim().orEmpty()
        if (code.isEmpty()) {
            Toast.makeText(context, R.string.wrong_cert_phone_code, Toast.LENGTH_SHORT).show()
            return
        }
        certifFragment?.showProgressView(true)
        viewModel.sendCode(code, {
            certifFragment?.showProgressView(false)
            certifFragment?.goToStep(CertifyMobileFragment.CertifMobileStep.STEP_3_CONFIRMATION)
        }, {
            certifFragment?.showProgressView(false)
            Toast.makeText(context, R.string.wrong_cert_phone_code, Toast.LENGTH_SHORT).show()
        })
        // Sent right after the request starts, before its result, so it counts attempts, not
        // successes.
        matomoTracker.trackEvent("mobile_certification_send_code", "mobile_certification_send_code", null)
    }

    private fun onResendClick() {
        certifFragment?.showProgressView(true)
        // Success only hides the progress view; the user stays on this step to type the new code.
        viewModel.certif(true, { certifFragment?.showProgressView(false) }, { _: CallError ->
            certifFragment?.showProgressView(false)
            Toast.makeText(context, R.string.phone_number_code_generation_error, Toast.LENGTH_SHORT).show()
        })
        matomoTracker.trackEvent("mobile_certification_resend_code", "mobile_certification_resend_code", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCertifMobileStep2Binding.inflate(inflater, container, false).also { this.binding = it }

        binding.validateButton.setOnDebouncedClickListener { onValidateClick() }
        binding.resendCodeButton.setOnDebouncedClickListener { onResendClick() }
        binding.needHelpButton.setOnDebouncedClickListener { certifFragment?.onNeedHelp() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null
    }

    companion object {

        fun newInstance(): CertifMobileStep2Fragment {
            return CertifMobileStep2Fragment()
        }
    }
}
