/*
 * Holds an inflated BtsMessagingDevisItemBinding so MessagingExistingOrdersAdapter can fill each
 * row's views through it.
 */
package talmeno.ilokyou.fragment.messaging

import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.BtsMessagingDevisItemBinding

class DevisItemViewHolder(val bind: BtsMessagingDevisItemBinding) : RecyclerView.ViewHolder(bind.root) {
}
