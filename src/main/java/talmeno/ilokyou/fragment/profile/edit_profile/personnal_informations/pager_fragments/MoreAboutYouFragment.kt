/*
 * Shows a vertical list of extra profile entries whose adapter comes from a
 * PersonalInformationViewModel reached through getVm. The list gets its adapter only once the
 * model's accountFetched reports true, so it stays empty until then. getVm must be set before
 * onViewCreated, or nothing is observed and no adapter is ever attached.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager

import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPersonnalInfomationsAboutYouBinding
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationViewModel
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.utils.EditPersonalInfoAdapter

@StabilityInferred(parameters = 0)
class MoreAboutYouFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun create() = MoreAboutYouFragment()
    }
    var getVm: (() -> PersonalInformationViewModel)? = null
    private lateinit var bind: FragmentPersonnalInfomationsAboutYouBinding
    private lateinit var adapter: EditPersonalInfoAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentPersonnalInfomationsAboutYouBinding.inflate(inflater, container, false)
        // The layout manager is set here because the adapter may arrive later or not at all.
        bind.rvMoreAboutYou.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getVm?.let { vm ->
            vm().accountFetched.observe(viewLifecycleOwner) {
                if (it) {
                    // The adapter is held by the view model, so its content survives the view
                    // being recreated.
                    adapter = vm().enrichmentAdapter
                    bind.rvMoreAboutYou.adapter = adapter
                }
            }
        }
    }
}
