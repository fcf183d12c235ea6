/*
 * Shows a list of recent orders in a RecyclerView. updateItem swaps in a whole new list and
 * redraws everything. onBindViewHolder fills each inflated row with the customer name, order
 * number, date and a euro total formatted the French way. A row without an avatar URL, or whose
 * image fails to load, shows the first letter of the name instead of the picture.
 */
package talmeno.ilokyou.fragment.pro_tools.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import java.util.Locale
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FragmentProPaymentItemBinding
import talmeno.ilokyou.entity.pro_tools.LastOrders
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load

class LastOrderAdapter: RecyclerView.Adapter<DataBindingViewHolder<FragmentProPaymentItemBinding>>() {
    /**
     * Formats totals French style, with a comma for decimals and the euro sign after the amount,
     * e.g. 12.5 becomes "12,50 €".
     */
    private val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)

    private var items: List<LastOrders> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItem(items: List<LastOrders>) {
        this.items = items
        // The whole list is replaced, so every row is rebound instead of only the rows that
        // changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<FragmentProPaymentItemBinding>,
        position: Int
    ) = with(holder.binding) {
        val model = this@LastOrderAdapter.items[position]
        tvName.text = model.displayName
        tvType.text = model.orderNumberFormatted
        tvSecondary.text = model.dateFormatted
        tvPrice.text = format.format(model.total)

        // Requires a non-empty displayName, because first() takes the placeholder letter both here
        // and in the onError callback.
        if (model.avatarUrl.isEmpty()) {
            tvNoPic.text = model.displayName.first().toString()
            avatar.ensureGone()
        } else {
            avatar.ensureVisible()
            avatar.load(model.avatarUrl) {
                avatar()
                onError = {
                    tvNoPic.text = model.displayName.first().toString()
                    avatar.ensureGone()
                }
            }
        }
        // The first row has no divider and later rows show one; both branches are set so a
        // recycled view never keeps the wrong state.
        if (position == 0) divider.ensureGone() else divider.ensureVisible()
        imageView21.ensureGone()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<FragmentProPaymentItemBinding> {
        return DataBindingViewHolder(
            FragmentProPaymentItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
