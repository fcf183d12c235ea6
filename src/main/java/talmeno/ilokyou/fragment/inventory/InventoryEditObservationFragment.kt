/*
 * Lets the user edit the text of one inventory observation, shown with its image, and then save
 * it, delete it or leave with a warning about unsaved changes. Saving patches an observation whose
 * status is Created and adds any other, through the activity-scoped view model. The view model
 * answers on two channels, which this fragment recreates and reads after its view exists. A
 * back-press callback and the overrideBackPress flag decide whether leaving first asks for
 * confirmation, and each success path removes that callback before navigating back.
 */
package talmeno.ilokyou.fragment.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentInventoryAddObservationBinding
import talmeno.ilokyou.fragment.inventory.models.ObservationItem
import talmeno.ilokyou.fragment.inventory.models.ObservationStatus
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.observeOnCreate

@StabilityInferred(parameters = 0)
class InventoryEditObservationFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any use before the view is inflated throws.
     */
    private lateinit var bind: FragmentInventoryAddObservationBinding

    private val viewModel by activityViewModels<InventoryViewModel>()

    private var overrideBackPress = false
    /**
     * Set by create as a plain property rather than through arguments; while it is null,
     * populateView and the validate button do nothing.
     */
    var observation: ObservationItem? = null

    companion object {
        @JvmStatic
        fun create(observation: ObservationItem) = InventoryEditObservationFragment().also {
            it.observation = observation
        }
    }

    /**
     * Clears the button spinner first. An expired-inventory error opens a dialog that cannot be
     * dismissed and whose Ok finishes the whole activity; every other error becomes a toast.
     */
    private fun checkError(e: CallError) {
        bind.btnValidObservation.setLoading(false)
        if (e.apiError?.apiErrorEnum == ApiErrors.MESSAGING_INVENTORY_EXPIRED) {
            matomoTracker.trackEvent("Inventory", "Timeout", "Display")
            val d = GenericPopUpDialog()
            d.setTitle("Temps écoulé")
            d.setMessage("L’état des lieux n’a pas été signé en moins de 30 minutes. Toutes les observations ont été effacées.\n\nVous pouvez démarrer un nouvel état des lieux.")
            d.addTextViewButton("Ok", R.color.information) {
                activity?.finish()
            }
            d.isCancelable = false
            d.setHideCloseButton(true)
            d.show(parentFragmentManager)
        }
        else
            pToast.error(e)
    }

    private fun populateView() {
        observation?.let { obs ->
            bind.imageView41.load(obs.dataSmall ?: obs.uri) {
                centerCrop = true
                rounded8Dp()
            }
            bind.edtObservation.setText(obs.observation)
        }
    }

    private fun setBackPress() {
        // Bound to viewLifecycleOwner, so the callback also goes away when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backDispatcher)

        bind.appBar.setNavigationOnClickListener {
            // Goes through the dispatcher so the toolbar arrow gets the same confirmation as the
            // system back key.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setUpListeners(){
        bind.btnValidObservation.setOnDebouncedClickListener {
            observation?.let {obs ->
                if (bind.edtObservation.text.isNullOrBlank()) {
                    it.setLoading(false)
                    bind.edtObservation.onError("Ce champ est obligatoire.")
                } else {
                    // Created means the observation already exists, so it is patched; any other
                    // status is added as new. Either result arrives on addOrEditObservationState.
                    if (obs.status == ObservationStatus.Created)
                        viewModel.patchObservation(obs.copy(observation = bind.edtObservation.text!!))
                    else
                        viewModel.addObservation(obs.copy(observation = bind.edtObservation.text!!))
                }
            }
        }

        // Only existing observations get a delete button. New ones start dirty, so leaving without
        // saving always asks first.
        if (observation?.status == ObservationStatus.Created) {
            bind.appBar.setActionButton(R.drawable.ic_trash_can_dp16_regular) {
                val pop = GenericPopUpDialog()
                pop.setTitle("Supprimer")
                pop.setMessage("Souhaitez-vous supprimer cette observation ?")
                pop.addTextViewButton(getString(R.string.cancel_cta)) {
                    pop.dismissAllowingStateLoss()
                }
                pop.addTextViewButton("Supprimer", R.color.negative) {
                    viewModel.deleteObservation(observation!!)
                }
                pop.show(childFragmentManager)
            }
        } else
            overrideBackPress = true

        bind.edtObservation.doAfterTextChanged {
            // Any edit marks the screen dirty, even if the text ends up unchanged.
            overrideBackPress = true
        }
    }

    /**
     * Enabled from construction, so it intercepts back until it removes itself.
     */
    private val backDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (overrideBackPress) {
                val dialog = GenericPopUpDialog()
                dialog.setTitle("Quitter")
                dialog.setMessage("vos modifications ne seront pas conservées. Souhaitez-vous vraiment quitter ?")
                dialog.addTextViewButton(getString(R.string.cancel_cta)) {
                    dialog.dismissAllowingStateLoss()
                }

                dialog.addTextViewButton("Quitter", R.color.negative) {
                    // The callback removes itself before re-dispatching back; otherwise the
                    // dispatcher would route the press straight back into this handler.
                    this.remove()
                    dialog.activity?.onBackPressedDispatcher?.onBackPressed()
                }
                dialog.show(childFragmentManager)
            } else {
                this.remove()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

    }

    private fun setUpObservers() {
        // Fresh channels are assigned before they are consumed, so this view reads only results
        // sent after it was created.
        viewModel.addOrEditObservationState = Channel()
        viewModel.deleteObservationState = Channel()

        observeOnCreate {
            viewModel.addOrEditObservationState.consumeEach {
                when (it) {
                    is UiState.Error -> checkError(it.error)
                    UiState.Loading -> {}
                    is UiState.Success<*> -> {
                        // The callback is removed before going back, so a successful save does not
                        // trigger the unsaved-changes dialog.
                        backDispatcher.remove()
                        bind.btnValidObservation.setLoading(false)
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }

        observeOnCreate {
            viewModel.deleteObservationState.consumeEach {
                when (it) {
                    is UiState.Error -> checkError(it.error)
                    UiState.Loading -> {}
                    is UiState.Success<*> -> {
                        pToast.greenTopToast("Votre observation a été supprimée.")
                        backDispatcher.remove()
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }

        // The remaining inventory time is shown as the toolbar subtitle.
        viewModel.timeRemaining.observe(viewLifecycleOwner) {
            bind.appBar.setSubTitle(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate runs, so the value is already set during the base class's
        // onCreate.
        matomoScreen = "InventoryObservation"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: the binding must exist before the back callback, the field values and
        // the listeners touch it.
        bind = FragmentInventoryAddObservationBinding.inflate(inflater, container, false)
        setBackPress()
        populateView()
        setUpListeners()
        return bind.root
    }

    override fun onDestroy() {
        // The callback may already have been removed on a success or quit path; any exception is
        // logged and destruction continues.
        try {
            backDispatcher.remove()
        } catch (e: Exception) {
            Timber.e(e)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start here because they need viewLifecycleOwner and the binding.
        setUpObservers()
    }
}
