/*
 * First screen of the mobile certification flow. It shows the current user's phone number
 * formatted for France and, when the verify button is pressed, asks the view model to send a code,
 * then tracks the request. Outcomes are handed back to the parent CertifyMobileFragment: success
 * moves it to step 2, and failure shows a toast and cancels. Every call to the parent goes through
 * certifFragment, and the view binding is only set between onCreateView and onDestroyView.
 */
package talmeno.ilokyou.fragment.certif_mobil

import android.graphics.Paint
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.databinding.FragmentCertifMobileStep1Binding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.setOnDebouncedClickListener

@AndroidEntryPoint
class CertifMobileStep1Fragment : Hilt_CertifMobileStep1Fragment() {

    private val viewModel: CertifMobileViewModel by viewModels()

    /**
     * Looked up on each access and null when the parent is not a CertifyMobileFragment, so every
     * parent call becomes a no-op in that case.
     */
    private val certifFragment: CertifyMobileFragment?
        get() = (parentFragment as? CertifyMobileFragment)

    private var binding: FragmentCertifMobileStep1Binding? = null

    private fun onCertifyMobileClick() {
        certifFragment?.showProgressView(true)

        viewModel.certif(
                DebugLandActivity.forceSendSms(requireContext()),
                ::onSuccess,
                ::onError)

        DebugLandActivity.resetForceSendSms(requireContext())

        // Tracking
        val phone = binding?.phoneNumberView?.text?.toString() ?: "no_phone"
        matomoTracker.trackEvent("mobile_certification_request_code", "mobile_phone", phone)
    }

    @VisibleForTesting
    internal fun onError(error: CallError) {
        val apiError = error.apiError

        // apiError can be null, and then the generic branch below handles the failure.
        if (apiError != null && apiError.code == ApiErrors.MOBILE_PHONE_ALREADY_USED.code) {
            Toast.makeText(context, R.string.phone_number_already_exists, Toast.LENGTH_SHORT).show()
            certifFragment?.cancel()
        } else {
            // Re-enables the button disabled by the click handler; both branches still cancel the
            // parent flow.
            binding?.fragmentCertifMobileStep1VerifyButton?.isEnabled = true

            Timber.e(Exception("Generation code for phone failed with HTTP OK"))

            Toast.makeText(context, R.string.phone_number_code_generation_error, Toast.LENGTH_SHORT).show()
            certifFragment?.cancel()
        }
    }

    @VisibleForTesting
    internal fun onSuccess() {
        certifFragment?.goToStep(CertifyMobileFragment.CertifMobileStep.STEP_2_ASK_CODE)
        certifFragment?.showProgressView(false)
    }

    private fun setPhoneNumber(number: String) {
        // Formats the number using France as the region, so a national number gets local grouping.
        binding?.phoneNumberView?.text = PhoneNumberUtils.formatNumber(number, "FR")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCertifMobileStep1Binding.inflate(inflater, container, false).also { this.binding = it }

        setPhoneNumber(dataHolder().currentUser.mobilePhone)
        binding.fragmentCertifMobileStep1VerifyButton.setOnDebouncedClickListener {
            // Disabled before the request so repeat taps cannot send another code; only the
            // generic branch of onError turns it back on.
            it.isEnabled = false
            onCertifyMobileClick()
        }
        binding.changeNumberButton.run {
            // OR-ing keeps the existing paint flags and adds underlining, so the button reads as a
            // link.
            paintFlags = this.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
            setOnDebouncedClickListener {
                matomoTracker.trackEvent("mobile_certification_update_phone", "mobile_certification_update_phone", null)
                certifFragment?.goToProfile()
            }
        }
        binding.needHelpButton.run {
            paintFlags = this.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
            setOnDebouncedClickListener {
                certifFragment?.onNeedHelp()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Avoid leaks
        binding = null
    }

    companion object {

        fun newInstance(): CertifMobileStep1Fragment {
            return CertifMobileStep1Fragment()
        }
    }
}
