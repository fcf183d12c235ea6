/*
 * Screen with invite and cancel buttons for one order. The create factory sets the invoice flag
 * and order id. They are saved to the instance state bundle and read back in onCreate, so a
 * recreated fragment gets them back. The invite button calls an activity-scoped view model, whose
 * success callback shows a confirmation toast.
 */
package talmeno.ilokyou.fragment.pro_tools.order.invitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import kotlin.jvm.JvmStatic
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.UserInvitationFragmentBinding
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener

class UserInvitationFragment : BaseFragment() {

    private lateinit var bind: UserInvitationFragmentBinding
    var isInvoice = false
    /**
     * Stays -1 until create or restored state sets it.
     */
    var orderId = -1L
    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance.
     */
    private val viewModel by activityViewModels<UserInvitationViewModel>()

    companion object{
        @JvmStatic
        fun create(isInvoice: Boolean, orderId: Long) : UserInvitationFragment{
            return UserInvitationFragment().apply {
                this.isInvoice = isInvoice
                this.orderId = orderId
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on first creation, so the values set by create are kept; the current field values
        // act as defaults for missing keys.
        savedInstanceState?.let {
            isInvoice = it.getBoolean("isInvoice", isInvoice)
            orderId = it.getLong("orderId", orderId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isInvoice", isInvoice)
        outState.putLong("orderId", orderId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = UserInvitationFragmentBinding.inflate(inflater, container, false)

        bind.btnInvite.setOnDebouncedClickListener {
            // Invoice orders go through orderSend and others through orderRevive, and both show
            // the same success toast.
            if (isInvoice){
                viewModel.orderSend(orderId = orderId, onError = { }) {
                    PimpMyToast(requireContext()).greenTopToast("Un SMS/mail d'invitation a été envoyé à votre client.")
                }

            }else{
                viewModel.orderRevive(orderId = orderId, onError = { }) {
                    PimpMyToast(requireContext()).greenTopToast("Un SMS/mail d'invitation a été envoyé à votre client.")
                }
            }
        }

        bind.btnCancel.setOnDebouncedClickListener {
            // Does nothing if the fragment is no longer attached to an activity.
            activity?.supportFragmentManager?.popBackStack()
        }

        return bind.root
    }


}
