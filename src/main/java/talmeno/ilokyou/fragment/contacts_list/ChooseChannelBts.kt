/*
 * Bottom sheet that lists a contact's opened channels and starts a payment or a payment request.
 * The request can be tied either to one chosen channel or to the contact as a whole. It is built
 * through create, which stores the contact, channel list, payment type and fromProfile flag in
 * plain fields. onCreate then builds the adapter, and onCreateView wires both click paths and
 * fills the list. Both paths close the host activity unless the sheet was opened from a profile.
 * They then open NavigatorActivity at NewPaymentFragDestination, using SourcePayment.ProfilSource
 * when opened from a profile and AvSoldSource otherwise.
 */
package talmeno.ilokyou.fragment.contacts_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.adapter.ContactListItem
import talmeno.ilokyou.databinding.BtsChooseChannelBinding
import talmeno.ilokyou.entity.OpenedUserChannels
import talmeno.ilokyou.fragment.payement_workflow.NewPaymentFragDestination
import talmeno.ilokyou.fragment.payement_workflow.NpTabPos
import talmeno.ilokyou.fragment.payement_workflow.PaymentStartItem
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.fragment.payement_workflow.SourcePayment
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ChooseChannelBts : BottomSheetDialogFragment(){
    private lateinit var bind: BtsChooseChannelBinding
    private lateinit var adapter: ChooseChannelAdapter
    private var user: ContactListItem? = null
    private var list: List<OpenedUserChannels>  = emptyList()
    private var paymentType = NpTabPos.Pay
    private var fromProfile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
        // Requires user to be non-null by this point, because the adapter takes it with !!.
        adapter = ChooseChannelAdapter(user!!, paymentType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BtsChooseChannelBinding.inflate(inflater, container, false)
        with(bind){
            menuBtnClose.setOnDebouncedClickListener {
                dismissAllowingStateLoss()
            }
            // The title and subtitle switch between pay and request wording on paymentType, with
            // the contact's first name inserted.
            title.text = if(paymentType == NpTabPos.Pay ) "Payer ${user?.firstName} ?" else "Demander un paiement à ${user?.firstName} ?"
            tvSubTitle.text = if(paymentType == NpTabPos.Pay ) "À quel propos souhaitez-vous payer ${user?.firstName} ?" else "À quel propos souhaitez-vous demander un paiement à ${user?.firstName} ?"
            tvNbrChannels.text = requireContext().plurals(R.plurals.nbr_channels,list.size, list.size)
            rvChannels.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvChannels.adapter = adapter
            // A channel tap starts the payment flow with RefType.MessagingChannel and the
            // channel's id. finish() only marks the activity to close, so startActivity still runs
            // in the same handler.
            adapter.onItemClick = {
                if(!fromProfile) activity?.finish()
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(), NewPaymentFragDestination(
                            PaymentStartItem(
                                paymentType, RefType.MessagingChannel, it.id, user!!.firstName, false,
                                if(fromProfile) SourcePayment.ProfilSource else SourcePayment.AvSoldSource
                            ),
                            false
                        )
                    )
                )
            }
            // This follows the same flow as a channel tap, but uses RefType.User and the contact's
            // id instead of a channel.
            btnNewPaypment.setOnDebouncedClickListener {
                if(!fromProfile) activity?.finish()
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        NewPaymentFragDestination(
                            PaymentStartItem(
                                paymentType, RefType.User, user!!.id, user!!.firstName, false,
                                if(fromProfile) SourcePayment.ProfilSource else SourcePayment.AvSoldSource
                            ),
                            false
                        )
                    )
                )
            }
            // The rows come from the list passed to create. An empty list shows no rows, while the
            // count text still reports zero.
            adapter.update(list)
        }
        return bind.root
    }

    companion object{
        /**
         * Returns a sheet whose user is still null, and onCreate requires a non-null user.
         */
        fun create() = ChooseChannelBts()
        @JvmStatic
        fun create(user: ContactListItem, list: List<OpenedUserChannels>, paymentType: NpTabPos, fromProfile: Boolean = false) = ChooseChannelBts().apply {
            this.user = user
            this.list = list
            this.paymentType = paymentType
            this.fromProfile = fromProfile
        }
    }

}
