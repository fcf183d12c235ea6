/*
 * Lets the user pick one of four card templates and keeps the choice in an activity-scoped
 * CommunicationViewModel. On view creation it wires the tile and Continue listeners, starts
 * collecting the card info state, and then requests the fetch. A loaded templateId preselects a
 * tile. Tapping a tile stores its model in visitCardModelSelected and restyles the tiles. Continue
 * sends the choice as an int and swaps in the color picker, or shows an error if nothing is
 * selected.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.visit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import kotlinx.coroutines.flow.collectLatest

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.databinding.FragmentPickModelBinding
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationModel
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationViewModel
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class PickModelFragment : BaseFragment() {

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for this type shares
     * the selection and the loaded info.
     */
    private val viewModel by activityViewModels<CommunicationViewModel>()
    /**
     * Set in onCreateView and nulled when the view or the fragment is destroyed; null means no
     * view currently exists.
     */
    var _bind: FragmentPickModelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the binding.
     */
    val bind: FragmentPickModelBinding get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned ahead of super.onCreate, so it already holds this value whenever the base
        // class's onCreate reads it.
        matomoScreen = "Business Card Template"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves adding the returned root to the container to the
        // fragment manager.
        _bind = FragmentPickModelBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected; any later read of
        // bind throws.
        _bind = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeOnCreate {
            // collectLatest cancels the handling of a state if a newer one arrives before that
            // handling finishes.
            viewModel.visitCardInfoModel.collectLatest { state ->
                when (state) {
                    is UiState.Error -> {
                        state.error.showError(bind.root)
                        bind.loadingView.ensureGone()
                        // Leave the screen when the card info can't be loaded
                        if (this@PickModelFragment.isAdded) {
                            // The isAdded check keeps requireActivity from throwing if the
                            // fragment is already detached when the error arrives.
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                    UiState.Loading -> {
                        bind.loadingView.ensureVisible()
                    }
                    is UiState.Success -> {
                        bind.loadingView.ensureGone()
                        val info = state.data
                        viewModel.visitCardInfo = info
                        // A null templateId leaves the shared selection and the tile styling as
                        // they were.
                        info.templateId?.let {
                            viewModel.visitCardModelSelected.value = it
                            updateUIForSelectedModel(it)
                        }
                    }
                    else -> {}
                }
            }
        }
        // Runs on every view creation, so coming back to this screen reloads the card info.
        viewModel.fetchVisitCardInfo()
    }

    private fun setupListeners() {
        // Each tile writes its model to the shared selection and then restyles the tiles; the four
        // listeners differ only in tile and model.
        bind.layoutModel1.setOnDebouncedClickListener(true) {
            val model = CommunicationModel.FirstModel
            viewModel.visitCardModelSelected.value = model
            updateUIForSelectedModel(model)
        }
        bind.layoutModel2.setOnDebouncedClickListener(true) {
            val model = CommunicationModel.SecondModel
            viewModel.visitCardModelSelected.value = model
            updateUIForSelectedModel(model)
        }
        bind.layoutModel3.setOnDebouncedClickListener(true) {
            val model = CommunicationModel.ThirdModel
            viewModel.visitCardModelSelected.value = model
            updateUIForSelectedModel(model)
        }
        bind.layoutModel4.setOnDebouncedClickListener(true) {
            val model = CommunicationModel.FourthModel
            viewModel.visitCardModelSelected.value = model
            updateUIForSelectedModel(model)
        }

        bind.btnContinue.setOnDebouncedClickListener {
            // Null until a tile is tapped or a loaded templateId preselects one.
            val selectedModel = viewModel.visitCardModelSelected.value
            if (selectedModel == null) {
                bind.tvErrorNoSelected.ensureVisible()
                // No navigation follows, so the button's loading state is switched off to let it
                // be tapped again.
                bind.btnContinue.isLoading(false)
            } else {
                // Sends the template as the integer from toInt, then replaces this screen with the
                // color picker in the parent fragment manager.
                viewModel.patchVisitCardInfo(selectedModel.toInt())
                replace(parentFragmentManager, PickColorFragment.create())
            }
        }
    }

    /**
     * Hides the no-selection error and dims all four tiles, then highlights only the chosen one.
     * For example, picking ThirdModel leaves tiles 1, 2 and 4 with no background at 0.7 alpha, and
     * tile 3 gets the outlined background at 1.0.
     */
    private fun updateUIForSelectedModel(selectedModel: CommunicationModel) {
        bind.tvErrorNoSelected.ensureGone()

        bind.layoutModel1.background = null
        bind.layoutModel1.alpha = 0.7f

        bind.layoutModel2.background = null
        bind.layoutModel2.alpha = 0.7f

        bind.layoutModel3.background = null
        bind.layoutModel3.alpha = 0.7f

        bind.layoutModel4.background = null
        bind.layoutModel4.alpha = 0.7f

        // A model other than these four leaves every tile dimmed.
        when (selectedModel) {
            CommunicationModel.FirstModel -> {
                bind.layoutModel1.setBackgroundResource(R.drawable.background_lined_neutral100_2dp)
                bind.layoutModel1.alpha = 1f
            }
            CommunicationModel.SecondModel -> {
                bind.layoutModel2.setBackgroundResource(R.drawable.background_lined_neutral100_2dp)
                bind.layoutModel2.alpha = 1f
            }
            CommunicationModel.ThirdModel -> {
                bind.layoutModel3.setBackgroundResource(R.drawable.background_lined_neutral100_2dp)
                bind.layoutModel3.alpha = 1f
            }
            CommunicationModel.FourthModel -> {
                bind.layoutModel4.setBackgroundResource(R.drawable.background_lined_neutral100_2dp)
                bind.layoutModel4.alpha = 1f
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Factory with no arguments, called by PickModelDestination.
         */
        fun create(): PickModelFragment = PickModelFragment()
    }
}
