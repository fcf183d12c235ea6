/*
 * Shows the step where the user sends inventory codes by SMS and then reacts to the result. A
 * click asks the activity-scoped InventoryViewModel to send, and results come back as UiState
 * values through a fresh Channel that the fragment installs on that view model and reads in a
 * coroutine started by observeOnCreate. Success moves to InventorySmsCodeFragment. An
 * expired-inventory error shows a blocking dialog that closes the activity, and any other error
 * shows a toast. A LiveData of remaining time fills the app bar subtitle.
 */
package talmeno.ilokyou.fragment.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.channels.Channel
import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentInventorySmsSenderBinding
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.observeOnCreate

class InventorySmsSenderFragment : BaseFragment() {

    private lateinit var bind: FragmentInventorySmsSenderBinding

    /**
     * Scoped to the activity, so smsChannel and timeRemaining are the same instances that the
     * other inventory fragments of that activity see.
     */
    private val viewModel: InventoryViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun create(): InventorySmsSenderFragment = InventorySmsSenderFragment()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs.
        matomoScreen = "InventoryFinal"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentInventorySmsSenderBinding.inflate(inflater, container, false)

        setUpListeners()
        setUpObservers()

        return bind.root
    }



    private fun setUpListeners() {
        bind.btnSendCodes.setOnDebouncedClickListener {
            viewModel.sendSms(sendToUser = true, sendtoRecipient = true)
        }
    }

    private fun setUpObservers() {

        // Each view creation replaces the channel, so the loop below reads only results sent after
        // this view exists. A default Channel() is a rendezvous channel, so the sender suspends
        // until this loop receives.
        viewModel.smsChannel = Channel()
        observeOnCreate {
            val channel = viewModel.smsChannel
            for (smstatus in channel) {
                when (smstatus) {

                    is UiState.Loading -> {
                        //Waiting
                    }
                    is UiState.Error -> {
                        bind.btnSendCodes.setLoading(false)

                        val apiError = smstatus.error.apiError?.apiErrorEnum
                        // Only this error code gets the dialog; every other error, including one
                        // with no apiError, falls through to the toast.
                        if (apiError == ApiErrors.MESSAGING_INVENTORY_EXPIRED) {
                            matomoTracker.trackEvent(
                                "Inventory",
                                "Timeout",
                                "Display"
                            )

                            val dialog = GenericPopUpDialog()

                            dialog.title = "Temps écoulé"
                            dialog.setMessage("L’état des lieux n’a pas été signé en moins de 30 minutes. Toutes les observations ont été effacées.\n\nVous pouvez démarrer un nouvel état des lieux.")
                            dialog.addTextViewButton("Ok", R.color.information) {
                                activity?.finish()
                            }
                            // With no cancel and no close button, the only exit is Ok, which
                            // finishes the activity.
                            dialog.isCancelable = false
                            dialog.hideCloseButton = true
                            dialog.show(parentFragmentManager)

                        } else {
                            pToast.error(smstatus)
                        }
                    }
                    is UiState.Success -> {
                        pToast.greenTopToast("Les codes ont été envoyés par SMS.")
                        bind.btnSendCodes.setLoading(false)
                        parentFragmentManager.replace(InventorySmsCodeFragment.create())
                    }
                }
            }
        }


        // Tied to viewLifecycleOwner so subtitle updates stop once the view is destroyed.
        viewModel.timeRemaining.observe(viewLifecycleOwner, {
            bind.appBar.setSubTitle(it)
        })
    }

}
