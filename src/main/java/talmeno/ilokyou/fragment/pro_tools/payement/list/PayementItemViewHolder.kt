/*
 * View holder keeping the payment item binding, whose root view becomes the RecyclerView item
 * view.
 */
package talmeno.ilokyou.fragment.pro_tools.payement.list

import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.FragmentProPaymentItemBinding

class PayementItemViewHolder constructor(val bind : FragmentProPaymentItemBinding)
    :RecyclerView.ViewHolder(bind.root)
