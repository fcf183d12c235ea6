/*
 * Shows one row per messaging channel in a RecyclerView. Each row binds the recipient's name,
 * avatar, category, date and a rating line. A debounced tap on a row passes that row's item to
 * onItemClick. update replaces the whole list, and quoteType, when set, picks the label of each
 * row's continue button.
 */
package talmeno.ilokyou.fragment.messaging.check_messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FragmentCheckMessengerItemBinding
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.setStartDrawable
import talmeno.ilokyou.util.extensions.toAvString
import talmeno.ilokyou.view.AvatarView

class OpenMessagesAdapter(
    val onItemClick: (MessageListUserItem) -> Unit
) : RecyclerView.Adapter<DataBindingViewHolder<FragmentCheckMessengerItemBinding>>() {

    /**
     * When null, onBindViewHolder leaves btnContinue's text untouched. A change shows only on rows
     * bound after it.
     */
    var quoteType: OrderType? = null

    var list: List<MessageListUserItem> = emptyList()

    fun update(list: List<MessageListUserItem>) {
        this.list = list
        // Every row is redrawn, since the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: DataBindingViewHolder<FragmentCheckMessengerItemBinding>, position: Int) {
        val binding = holder.binding
        val item = list[position]
        // The listener captures this position's item, so a recycled view reports the row it now
        // shows.
        binding.root.setOnDebouncedClickListener { onItemClick.invoke(item) }

        binding.tvName.text = item.recipient.displayName
        binding.imgAvatar.loadAvatar(item.recipient.avatar)
        binding.tvTitle.text = item.category
        binding.tvDate.text = item.dateTimeFormatted

        val rating = item.recipient.globalRating

        // A recipient with no reviews gets the grey star instead of the regular one.
        val  ratingImage = if (item.recipient.reviewsCount == 0) R.drawable.ic_star_bright_grey
        else R.drawable.ic_star

        // With zero reviews the suffix is a single space; for example, 12 reviews gives " (12
        // avis)".
        val  reviewsCount = (if (item.recipient.reviewsCount == 0) " " else
            " (" + item.recipient.reviewsCount + " " + "avis)")

        // Joins the formatted rating, "/5", the review suffix, a dash and the string resource
        // named by the recipient's pro status.
        binding.tvNote.text = rating.toAvString()  + "/5" + reviewsCount + " - " +
                string(item.recipient.statusPro.editProfileName)
        binding.tvNote.setStartDrawable(ratingImage)

        //cacher le dernier divider
        if (position == list.size - 1) binding.divider.ensureGone()
        else binding.divider.ensureVisible()

        // OrderType.Quote gets the quote label, and every other order type gets the invoice label.
        quoteType?.let {
            binding.btnContinue.text = if (it == OrderType.Quote) "Faire un devis" else "Faire une facture"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<FragmentCheckMessengerItemBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FragmentCheckMessengerItemBinding.inflate(inflater, parent, false)
        return DataBindingViewHolder(binding)
    }

}
