/*
 * Shows a sorted, filterable contact list in a RecyclerView, with letter section headers and
 * fast-scroll labels. updateItem stores the full sorted list in items and passes it to an
 * AsyncListDiffer. filterContact narrows a copy of that stored list and submits the result, so the
 * differ's currentList is what counting, binding and section names read. Each row shows a letter
 * header and divider chosen from its neighbours, an avatar or initials, an optional due-amount
 * line and a marker icon, and it reports clicks and empty results through the onItemClick and
 * onEmpty callbacks.
 */
package talmeno.ilokyou.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName
import com.eltetra.alloicons.IconType
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import kotlin.jvm.JvmStatic
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProClientsItemBinding
import talmeno.ilokyou.util.color
import talmeno.ilokyou.util.drawable
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.removeAccents
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.util.extensions.toCashMoney

/**
 * showLetters turns the per-section letter headers on or off, and showArrowOnItem sets the arrow's
 * visibility on every row.
 */
class ContactsListAdapter(val showLetters: Boolean = true, val showArrowOnItem : Boolean = false) : RecyclerView.Adapter<ClientItemViewHolder>(),
    FastScrollRecyclerView.SectionedAdapter {

    /**
     * The row whose id equals this value shows the marker image; the default -1 matches no row
     * unless an item has that id.
     */
    var selectedCustomerID = -1L

    var onItemClick: ((ContactListItem) -> Unit)? = null

    /**
     * Gets true when a filter leaves no matches and false otherwise, on every filterContact call.
     */
    var onEmpty: ((Boolean) -> Unit)? = null

    // Setters for callers written in the Java form.
    @JvmName("callSetOnItemClick")
    fun setOnItemClick(value: ((ContactListItem) -> Unit)?) { onItemClick = value }
    @JvmName("callSetOnEmpty")
    fun setOnEmpty(value: ((Boolean) -> Unit)?) { onEmpty = value }

    /**
     * Holds the full unfiltered list from the last updateItem. filterContact always starts from
     * it, so successive filters do not narrow each other.
     */
    private var items = listOf<ContactListItem>()

    fun filterContact(filter: String) {
        // An empty or blank filter gives the single word "", which every name contains, so the
        // whole list comes back.
        val words = filter.trim().split(" ")
        val mutableItems = items.toMutableList()

        for (word in words) {
            // An item passes a word if its first, last or commercial name contains that word,
            // ignoring case and accents, and it must pass every word; for example "an roy" keeps
            // Anne Roy but drops Anne Lee.
            mutableItems.retainAll { item ->
                item.firstName.removeAccents()
                    .contains(word.removeAccents(), true) || item.lastName.orEmpty()
                    .removeAccents()
                    .contains(word.removeAccents(), true) || item.commercialName.orEmpty()
                    .removeAccents()
                    .contains(word.removeAccents(), true)
            }
        }

        onEmpty?.invoke(mutableItems.isEmpty())
        if (mutableItems.size > 1) {
            // A blank first name falls back to the last name, then the commercial name, then "*";
            // for example first name "" and last name "Roy" sorts under "Roy".
            mutableItems.sortBy { it.firstName.ifBlank { it.lastName ?: it.commercialName ?: "*" } }
        }

        listDiffer.submitList(mutableItems)
    }

    /**
     * Diffs the submitted lists away from the main thread and sends the changes to this adapter.
     * callback lives in the companion, so it already exists when this property is set up.
     */
    private val listDiffer = AsyncListDiffer(this, callback)

    fun updateItem(items: List<ContactListItem>) {
        val itemList = items.toMutableList()
        if (itemList.size > 1) {
            itemList.sortBy { it.firstName.ifBlank { it.lastName ?: it.commercialName ?: "*" } }
        }
        this.items = itemList
        listDiffer.submitList(itemList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientItemViewHolder {
        return ClientItemViewHolder(
            FragmentProClientsItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun getItemId(position: Int): Long {
        return listDiffer.currentList[position].id
    }

    /**
     * This is the label the fast-scroll thumb shows for the row at this position.
     */
    override fun getSectionName(position: Int): String {
        return listDiffer.currentList[position].firstLetter().toString()
    }

    override fun onBindViewHolder(holder: ClientItemViewHolder, position: Int) {
        val b = holder.bind

        val item = listDiffer.currentList[position]

        // Niveau 1
        if (showLetters) {
            // A header appears when a row starts a new first letter. The divider shows only when
            // the next row has the same letter, so dividers separate rows inside one section. A
            // single row gets a header and no divider.
            if (listDiffer.currentList.size == 1) {
                b.layoutTop.ensureVisible()
                b.tvFirstLetter.text = item.firstLetter().toString()
                b.divider.ensureGone()
            } else if (position == 0) {
                b.layoutTop.ensureVisible()
                b.tvFirstLetter.text = item.firstLetter().toString()
                b.divider.isVisible = listDiffer.currentList[1].firstLetter() == item.firstLetter()
            } else if (position >= listDiffer.currentList.size - 1) {
                b.divider.ensureGone()
                if (listDiffer.currentList[position - 1].firstLetter() == item.firstLetter()) {
                    b.layoutTop.ensureGone()
                } else {
                    b.layoutTop.ensureVisible()
                    b.tvFirstLetter.text = item.firstLetter().toString()
                }
            } else {
                if (listDiffer.currentList[position - 1].firstLetter() == item.firstLetter()) {
                    b.layoutTop.ensureGone()
                } else {
                    b.layoutTop.ensureVisible()
                    b.tvFirstLetter.text = item.firstLetter().toString()
                }
                b.divider.isVisible = listDiffer.currentList[position + 1].firstLetter() == item.firstLetter()
            }
        } else {
            b.layoutTop.ensureGone()
        }

        // Niveau 2
        val letters = if (!item.lastName.isNullOrBlank() || item.firstName.isNotBlank()) {
            when {
                item.firstName.isBlank() -> {
                    item.lastName!![0].toString()
                }
                item.lastName.isNullOrBlank() -> {
                    item.firstName[0].toString()
                }
                else -> {
                    "" + item.firstName[0] + item.lastName[0]
                }
            }
        } else {
            item.firstLetter().toString()
        }
        // "NoAvatar" marks a contact without a picture, so the initials text is used and no image
        // is loaded.
        if (item.avatar == "NoAvatar") {
            b.tvNoPic.text = letters
            b.avatar.ensureGone()
        } else {
            b.avatar.ensureVisible()
            val dr = drawable(
                if (item.isPro) R.drawable.ic_badge_new_user_pro
                else R.drawable.ic_badge_new_user
            )
            // A pro contact gets the pro badge and others get the normal badge, but either is
            // visible only for new users.
            b.avatarBadgeNewUser.load(dr)
            b.avatarBadgeNewUser.isVisible = item.isNewUser
            b.avatar.load(item.avatar) {
                avatar()
                // If the image fails to load, the row falls back to the same initials as the
                // no-avatar case.
                setOnError {
                    b.tvNoPic.text = letters
                    b.avatar.ensureGone()
                }
            }
        }

        b.tvSecondary.isVisible = item.secondaryMessage.isNotEmpty()
        // A non-zero dueAmount replaces the text with the formatted amount. Zero gives "", which
        // ifEmpty turns into null, so secondaryMessage is shown. Visibility depends only on
        // secondaryMessage.
        b.tvSecondary.text = item.dueAmount?.let { formatSecondaryMessage(it, b.root.context).ifEmpty { null } }
            ?: item.secondaryMessage

        // Level 3
        b.tvName.text =
            item.firstName + (if (item.lastName?.isNotBlank() == true) " " + item.lastName else "") + (if (item.commercialName.isNullOrBlank()) "" else " (" + item.commercialName + ")")

        // Events
        b.topContainer.setOnDebouncedClickListener {
            // item is captured at bind time, so the callback gets the contact this holder showed
            // when it was last bound.
            onItemClick?.invoke(item)
        }

        // Marker shown for the selected or favourite contact
        b.imageView21.isVisible = item.id == selectedCustomerID || item.isFav

        // Arrow on item
        b.imgArrow.isVisible = showArrowOnItem

        // For a favourite, the marker becomes a solid bookmark icon tinted neutral_100.
        if(item.isFav) {
            b.imageView21.setTint(R.color.neutral_100)
            val icon =
                IconGenerator(IconName.Bookmark).builder {
                    setType(IconType.Solid)
                    setColor(R.color.neutral_100)
                }.build(b.root.context)
            b.imageView21.setColorFilter(color(R.color.neutral_100), PorterDuff.Mode.SRC_IN)
            b.imageView21.setImageDrawable(icon)
        }
    }

    companion object {

        @JvmStatic
        val callback = object : DiffUtil.ItemCallback<ContactListItem>() {
            override fun areItemsTheSame(oldItem: ContactListItem, newItem: ContactListItem): Boolean {
                // Matching by id lets the differ treat a changed contact as an update or a move.
                // isSameThan decides whether the row needs rebinding.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ContactListItem, newItem: ContactListItem): Boolean {
                return oldItem.isSameThan(newItem)
            }
        }
    }
}

/**
 * Returns the due-amount string with the amount formatted by toCashMoney, or "" when the amount is
 * exactly zero, which onBindViewHolder treats as no amount.
 */
fun formatSecondaryMessage(dueAmount: Double, context: Context) = if (dueAmount != 0.0) {
    context.getString(R.string.customer_info_view_due_amount, dueAmount.toCashMoney())
} else ""
