/*
 * Last screen of the certification flow. As soon as its view is created, it marks the cached
 * current user as phone-certified and sets the host activity's result to RESULT_OK. The caller
 * therefore sees success even if the user leaves without pressing validate, which only finishes
 * the activity.
 */
package talmeno.ilokyou.fragment.certif_mobil

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentCertifMobileStep3Binding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.setOnDebouncedClickListener

class CertifMobileStep3Fragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCertifMobileStep3Binding.inflate(inflater, container, false)

        dataHolder().currentUser.isPhoneCertified = true
        activity?.setResult(RESULT_OK)

        binding.validateButton.setOnDebouncedClickListener {
            requireActivity().finish()
        }

        return binding.root
    }

    companion object {

        fun newInstance(): CertifMobileStep3Fragment {
            return CertifMobileStep3Fragment()
        }
    }
}
