/*
 * Runs a three-step phone certification flow inside one fragment. The status given to create picks
 * the first step, and goToStep swaps the matching step fragment into the child container and sets
 * the app bar title. Back presses go through cancel, which either relaunches the main activity or
 * pops the parent back stack, depending on forceBack. goToProfile and showProgressView are exposed
 * to return to the profile screen and to toggle the blocking progress overlay.
 */
package talmeno.ilokyou.fragment.certif_mobil

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.ActivityCertifMobileBinding
import talmeno.ilokyou.entity.PhoneCertificationStatus
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.openWebPage

@AndroidEntryPoint
class CertifyMobileFragment : Hilt_CertifyMobileFragment() {

    /**
     * Null until onCreateView inflates it; goToStep and showProgressView use safe calls, so before
     * that their title and overlay changes do nothing.
     */
    private var binding: ActivityCertifMobileBinding? = null

    /**
     * Set by create and read in onViewCreated to choose the starting step.
     */
    var status: PhoneCertificationStatus = PhoneCertificationStatus.UNCERTIFIED

    /**
     * When true, cancel starts the activity from MainActivity.goBack instead of popping the parent
     * back stack.
     */
    var forceBack: Boolean = true

    enum class CertifMobileStep {
        STEP_1_ASK_PHONE,
        STEP_2_ASK_CODE,
        STEP_3_CONFIRMATION
    }

    companion object {

        @JvmStatic
        fun create(status: PhoneCertificationStatus, forceBack: Boolean): CertifyMobileFragment {
            return CertifyMobileFragment().apply {
                this.status = status
                this.forceBack = forceBack
            }
        }
    }

    fun goToProfile() {
        val fragmentManager = parentFragmentManager
        val names = arrayOf(
            PersonalInformationDestination::class.qualifiedName,
            PersonalInformationFragment::class.qualifiedName
        )
        // Look for the most recent profile entry in the back stack
        var entry: FragmentManager.BackStackEntry? = null
        // Scans from the newest entry down to index 0, so the most recent entry named after either
        // profile class wins.
        for (i in fragmentManager.backStackEntryCount - 1 downTo 0) {
            val candidate = fragmentManager.getBackStackEntryAt(i)
            // A qualifiedName can be null (for example for local or anonymous classes), so null
            // names are never treated as a match.
            if (names.any { it != null && it == candidate.name }) {
                entry = candidate
                break
            }
        }
        if (entry != null) {
            // Flag 0 is not inclusive: entries above the match are popped and the profile entry
            // itself stays on top.
            fragmentManager.popBackStack(entry.id, 0)
        } else {
            // With no profile entry in the stack, a fresh profile screen replaces the current
            // content instead.
            fragmentManager.replace(PersonalInformationDestination().toFragment())
        }
    }

    fun cancel() {
        if (forceBack) {
            startActivity(MainActivity.goBack(requireContext()))
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        changeWindowColors(requireActivity().window, R.color.white, R.color.white, false)
        binding = ActivityCertifMobileBinding.inflate(inflater, container, false)
        // The toolbar navigation icon finishes the whole activity, skipping cancel and the quit
        // tracking event.
        binding?.appBar?.setNavigationOnClickListener {
            activity?.finish()
        }
        // A clickable, focusable overlay absorbs touches, so views underneath cannot be used while
        // progress is shown.
        binding?.progressContainer?.root?.isClickable = true
        binding?.progressContainer?.root?.isFocusable = true

        // The binding was assigned two lines above, so the non-null assertion holds here.
        return binding?.root!!
    }

    fun onNeedHelp() {
        matomoTracker.trackEvent("mobile_certification_need_help", "mobile_certification_need_help", null)
        openWebPage(Global.certificationHelpUri())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Quit is tracked unless the confirmation step is showing; an empty container gives
            // null, which also counts as a quit.
            if (childFragmentManager.findFragmentById(R.id.activity_certif_mobile_fragment_container)?.javaClass != CertifMobileStep3Fragment::class.java) {
                matomoTracker.trackEvent("mobile_certification_quit", "mobile_certification_quit", null)
            }
            cancel()
        }

        // Each certification status maps to exactly one step, and the when must cover every enum
        // value.
        val step: CertifMobileStep = when (status) {
            PhoneCertificationStatus.UNCERTIFIED -> {
                CertifMobileStep.STEP_1_ASK_PHONE
            }
            PhoneCertificationStatus.ASKED_FOR_CODE -> {
                CertifMobileStep.STEP_2_ASK_CODE
            }
            PhoneCertificationStatus.CERTIFIED -> {
                CertifMobileStep.STEP_3_CONFIRMATION
            }
        }

        goToStep(step)
    }

    fun goToStep(step: CertifMobileStep) {
        val fragment: BaseFragment = when (step) {

            CertifMobileStep.STEP_1_ASK_PHONE -> {
                binding?.appBar?.setTitle("Vérifier mon numéro")
                CertifMobileStep1Fragment.newInstance()
            }
            CertifMobileStep.STEP_2_ASK_CODE -> {
                binding?.appBar?.setTitle("Vérifier mon numéro")
                // Reaching the code step sets the host activity's result to RESULT_OK.
                this.activity?.setResult(Activity.RESULT_OK)
                CertifMobileStep2Fragment.newInstance()
            }
            CertifMobileStep.STEP_3_CONFIRMATION -> {
                binding?.appBar?.setTitle("Numéro Vérifié")
                CertifMobileStep3Fragment.newInstance()
            }
        }

        // allowStateLoss lets the swap run even after the state has been saved, but the
        // transaction may then be lost on restore.
        childFragmentManager.commit(allowStateLoss = true) {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // The tag comes from the step's ordinal, for example STEP_2_ASK_CODE gives
            // "FragmentStep1".
            replace(R.id.activity_certif_mobile_fragment_container, fragment, "FragmentStep${step.ordinal}")
        }
    }

    fun showProgressView(shouldShow: Boolean) {
        binding?.let { binding ->
            binding.progressContainer.root.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }
}
