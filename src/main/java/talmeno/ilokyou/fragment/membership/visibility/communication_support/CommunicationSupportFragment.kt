/*
 * Inflates the hub layout and wires three rows, each with a debounced click. A tap builds a new
 * screen through that screen's create() and passes it to the replace extension of the parent
 * fragment manager, so the next step takes the place of this fragment. Nothing is loaded here and
 * no state is kept besides the binding.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentCommunicationSupportBinding
import talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus.PickProspectusModelFragment
import talmeno.ilokyou.fragment.membership.visibility.communication_support.visit_card.PickModelFragment
import talmeno.ilokyou.fragment.pro_tools.appearance_df.AppearanceDfFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * The marketing supports hub: the business card, the flyer and the look of quotes and invoices.
 * Each one opens its first step in this screen's container.
 */
class CommunicationSupportFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bind: FragmentCommunicationSupportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentCommunicationSupportBinding.inflate(inflater, container, false)

        bind.layoutMyVisitCard.setOnDebouncedClickListener(true) {
            parentFragmentManager.replace(PickModelFragment.create())
        }

        bind.layoutMyProspectus.setOnDebouncedClickListener(true) {
            parentFragmentManager.replace(PickProspectusModelFragment.create())
        }

        bind.layoutMyDevisFacture.setOnDebouncedClickListener(true) {
            parentFragmentManager.replace(AppearanceDfFragment.create())
        }

        return bind.root
    }

    companion object {
        @JvmStatic
        fun create(): CommunicationSupportFragment = CommunicationSupportFragment()
    }
}
