/*
 * Adapter for a RecyclerView that shows one row per OpenedUserChannels entry for a single contact.
 * Each row pairs the contact's name and avatar with that channel's category name and formatted
 * date, plus one action button. The host supplies rows through update and handles taps by setting
 * onItemClick, which receives the tapped row's channel.
 */
package talmeno.ilokyou.fragment.contacts_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.adapter.ContactListItem
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FragmentCheckMessengerItemBinding
import talmeno.ilokyou.entity.OpenedUserChannels
import talmeno.ilokyou.fragment.payement_workflow.NpTabPos
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * user and paymentType are fixed when the adapter is built, so every row shows the same contact
 * and the same button label.
 */
class ChooseChannelAdapter(val user: ContactListItem, private val paymentType: NpTabPos) : RecyclerView.Adapter<DataBindingViewHolder<FragmentCheckMessengerItemBinding>>() {
    /**
     * While this is null, taps on a row's button do nothing because of the ?.invoke call.
     */
    var onItemClick: ((channel: OpenedUserChannels) -> Unit)? = null
    var list = listOf<OpenedUserChannels>()
    override fun getItemCount(): Int = list.size

    /**
     * Replaces the whole list and calls notifyDataSetChanged so every row is rebound; assigning
     * list directly would skip that refresh.
     */
    fun update(list : List<OpenedUserChannels>){
        this.list = list
        this@ChooseChannelAdapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<FragmentCheckMessengerItemBinding>, position: Int
    ) {
        val bind = holder.binding
        val channels = list[position]
        // Only NpTabPos.Pay gets the "make a payment" label; every other value gets the "request a
        // payment" label.
        bind.btnContinue.text = if(paymentType == NpTabPos.Pay) "Effectuer un paiement" else "Demander un paiement"
        // Each bind replaces the listener, so a recycled holder always reports the channel it is
        // currently showing.
        bind.btnContinue.setOnDebouncedClickListener {
            onItemClick?.invoke(channels)
        }
        bind.tvName.text = user.firstName
        bind.imgAvatar.loadAvatar(user.avatar)
        bind.tvTitle.text = channels.categoryName
        bind.tvDate.text = channels.dateFormatted
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<FragmentCheckMessengerItemBinding> {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val bind = FragmentCheckMessengerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataBindingViewHolder(bind)
    }
}
