/*
 * Builds the membership menu screen from its view binding and wires each of its five rows to one
 * target. A row click first reports an analytics event through track. Four rows then swap a fresh
 * fragment into the parent fragment manager. The legal information row instead starts
 * NavigatorActivity with a personal-information destination. The binding is assigned in
 * onCreateView before any listener is attached, so the handlers always find it set. Instances come
 * from the companion's create.
 */
package talmeno.ilokyou.fragment.membership.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.MembershipMenuSettingsFragmentBinding
import talmeno.ilokyou.fragment.pro_tools.appearance_df.AppearanceDfFragment
import talmeno.ilokyou.fragment.pro_tools.payment_methods.PaymentMethodsFragment
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class MembershipMenuSettingsFragment: BaseFragment() {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bind: MembershipMenuSettingsFragmentBinding

    /**
     * Always passes the fixed "Membership menu" first and "Click" last, so only the row name
     * varies between events.
     */
    private fun track(event: String) {
        matomoTracker.trackEvent(
            "Membership menu",
            event,
            "Click",
        )
    }

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		bind = MembershipMenuSettingsFragmentBinding.inflate(inflater, container, false)

		bind.layoutDfAppearance.setOnDebouncedClickListener(true) {
            track(event = "Appearance")
            parentFragmentManager.replace(newFragment = AppearanceDfFragment.create())
        }

        bind.layoutTypePayment.setOnDebouncedClickListener(true) {
            track(event = "Method of payment")
            parentFragmentManager.replace(PaymentMethodsFragment.create())
        }

		bind.layoutPricingConditions.setOnDebouncedClickListener(true) {
            track(event = "Pricing conditions")
            parentFragmentManager.replace(PricingConditionsFragment.create())
        }

        bind.layoutAssurance.setOnDebouncedClickListener(true) {
            track(event = "Insurances")
            parentFragmentManager.replace(InsurancesFragment.create())
        }

		// Unlike the other rows, this one starts a separate activity rather than replacing a
		// fragment in the parent fragment manager.
		bind.layoutInformationLegal.setOnDebouncedClickListener(true) {
            track(event = "Legal information")
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    destination = PersonalInformationDestination(0)
                )
            )
        }

		return bind.root
	}


	companion object {
		@JvmStatic
		fun create(): MembershipMenuSettingsFragment = MembershipMenuSettingsFragment()

	}
}
