/*
 * Shows four prospectus template choices, stores the user's pick in the activity-scoped
 * CommunicationViewModel and moves on to PickProspectusColorFragment. When the view is created,
 * the selection is cleared, the click listeners are attached and a collector on
 * prospectusInfoModel is started before fetchProspectusInfo is called. A loaded templateId
 * preselects a card. A load error closes the screen. Both the taps and the loaded template go
 * through updateUIForSelectedModel, which highlights exactly one card.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import kotlinx.coroutines.flow.collectLatest

import talmeno.ilokyou.R
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPickProspectusModelBinding
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationModel
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationViewModel
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class PickProspectusModelFragment : BaseFragment() {

    companion object {
        fun create(): PickProspectusModelFragment {
            return PickProspectusModelFragment()
        }
    }

    //  binding
    var _bind: FragmentPickProspectusModelBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView has cleared
     * _bind.
     */
    val bind
        get() = _bind!!

    //  shared activity viewModel
    private val viewModel by activityViewModels<CommunicationViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when BaseFragment.onCreate
        // runs.
        matomoScreen = "Prospectus Template"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentPickProspectusModelBinding.inflate(inflater, container, false)
        return bind.root
    }

    /**
     * Binding is dropped here and again in onDestroy, so bind throws if read after either
     * callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _bind = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears any pick left from an earlier visit. Continue then shows the no-selection error
        // until the user taps a card or a loaded templateId fills it in.
        viewModel.prospectusModelSelected.value = null

        setupListeners()

        // The collector is started before fetchProspectusInfo is called below. collectLatest
        // cancels the handling of a state if a newer one arrives.
        observeOnCreate {
            //  collect prospectusInfo Flow
            viewModel.prospectusInfoModel.collectLatest { state ->
                when (state) {
                    is UiState.Success -> {
                        bind.loadingView.ensureGone()
                        val info = state.data
                        // The loaded info is cached on the shared viewModel so later screens can
                        // read it.
                        viewModel.prospectusInfo = info

                        //  if haveTemplate, select it
                        if (info.templateId != null) {
                            // templateId is used directly as the CommunicationModel, so a saved
                            // template is shown selected as if the user had tapped its card.
                            viewModel.prospectusModelSelected.value = info.templateId
                            updateUIForSelectedModel(info.templateId)
                        }
                    }
                    UiState.Loading -> bind.loadingView.ensureVisible()
                    is UiState.Error -> {
                        state.error.showError(bind.root)
                        bind.loadingView.ensureGone()

                        //  closeFragment
                        when {
                            // Pops the activity back stack to leave this screen. The isAdded check
                            // prevents requireActivity from throwing when the fragment is already
                            // detached.
                            isAdded -> requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }
            }
        }

        //  fetchProspectusInfo
        viewModel.fetchProspectusInfo()
    }

    private fun setupListeners() {
        // Each card writes its model to the shared selection first and then repaints, so the
        // viewModel and the highlight stay in step.
        bind.layoutModel1.setOnDebouncedClickListener(true) {
            viewModel.prospectusModelSelected.value = CommunicationModel.FirstModel
            updateUIForSelectedModel(CommunicationModel.FirstModel)
        }

        bind.layoutModel2.setOnDebouncedClickListener(true) {
            viewModel.prospectusModelSelected.value = CommunicationModel.SecondModel
            updateUIForSelectedModel(CommunicationModel.SecondModel)
        }

        bind.layoutModel3.setOnDebouncedClickListener(true) {
            viewModel.prospectusModelSelected.value = CommunicationModel.ThirdModel
            updateUIForSelectedModel(CommunicationModel.ThirdModel)
        }

        bind.layoutModel4.setOnDebouncedClickListener(true) {
            viewModel.prospectusModelSelected.value = CommunicationModel.FourthModel
            updateUIForSelectedModel(CommunicationModel.FourthModel)
        }

        //  continue
        bind.btnContinue.setOnDebouncedClickListener {

            // With no selection, the error text is shown and navigation is blocked. Otherwise the
            // chosen model's toInt value is sent as the template id before the colour screen
            // replaces this one.
            if (viewModel.prospectusModelSelected.value == null) {
                bind.tvErrorNoSelected.ensureVisible()
                bind.btnContinue.isLoading(false)
            } else {
                //  patch templateId prospectusInfo
                viewModel.patchProspectusInfo(viewModel.prospectusModelSelected.value!!.toInt())

                //  nextFragment
                parentFragmentManager.replace(PickProspectusColorFragment.create())
            }
        }
    }

    /**
     * Resets all four cards and then highlights the chosen one, so exactly one card is emphasised.
     * Example: tapping card 3 sets every card to no background and 0.7 alpha, then gives card 3
     * the bordered background and 1.0 alpha. It also hides the no-selection error.
     */
    fun updateUIForSelectedModel(selectedModel: CommunicationModel) {
        bind.tvErrorNoSelected.ensureGone()

        //  Reset all layouts to their default state
        bind.layoutModel1.background = null
        bind.layoutModel1.alpha = 0.7f
        bind.layoutModel2.background = null
        bind.layoutModel2.alpha = 0.7f
        bind.layoutModel3.background = null
        bind.layoutModel3.alpha = 0.7f
        bind.layoutModel4.background = null
        bind.layoutModel4.alpha = 0.7f

        //  Update the selected layout
        when (selectedModel) {
            CommunicationModel.FirstModel -> {
                bind.layoutModel1.setBackgroundResource(R.drawable.background_lined_neutral100_2dp)
                bind.layoutModel1.alpha = 1.0f
            }
            CommunicationModel.SecondModel -> {
                bind.layoutModel2.setBackgroundResource(R.drawable.background_lined_neutral100_2dp)
                bind.layoutModel2.alpha = 1.0f
            }
            CommunicationModel.ThirdModel -> {
                bind.layoutModel3.setBackgroundResource(R.drawable.background_lined_neutral100_2dp)
                bind.layoutModel3.alpha = 1.0f
            }
            CommunicationModel.FourthModel -> {
                bind.layoutModel4.setBackgroundResource(R.drawable.background_lined_neutral100_2dp)
                bind.layoutModel4.alpha = 1.0f
            }
            else -> {}
        }
    }

}
