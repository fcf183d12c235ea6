/*
 * Feeds a RecyclerView of payments, each row showing customer initials or avatar, name, order
 * label, euro price and day, under month headings. updateItem replaces the full list and shows all
 * of it; filterContact narrows that full list into finalItems, which counts, ids and binding all
 * read. A month heading comes from comparing a row's date with the row above it, so headings only
 * group consecutive payments. Callers set onItemClick and onEmpty to receive row taps and the
 * empty state after filtering.
 */
package talmeno.ilokyou.fragment.pro_tools.payement.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import talmeno.ilokyou.databinding.FragmentProPaymentItemBinding
import talmeno.ilokyou.entity.pro_tools.Payment
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.removeAccents
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * When showLetters is false, no month headings are drawn.
 */
class ProPaymentsAdapter(private val showLetters: Boolean = true) : RecyclerView.Adapter<PayementItemViewHolder>() {

    var onItemClick: ((Payment) -> Unit)? = null
    /**
     * Called only by filterContact, with true when nothing matches; updateItem does not call it.
     */
    var onEmpty: ((Boolean) -> Unit)? = null

    /**
     * Full list from the last updateItem call; filtering never changes it.
     */
    private var items: MutableList<Payment> = mutableListOf()
    /**
     * The rows actually displayed, either items itself or a filtered copy.
     */
    private var finalItems: MutableList<Payment> = mutableListOf()

    private val dateFormatter = SimpleDateFormat("MMMM yyyy", Locale.FRANCE)
    private val secondaryDateFormatter = SimpleDateFormat("dd MMMM", Locale.FRANCE)
    private val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)

    private fun hideDate(actualPayment: Payment, toCheck: Payment): Boolean = (
            toCheck.createdAt.monthOfYear == actualPayment.createdAt.monthOfYear &&
                    toCheck.createdAt.year == actualPayment.createdAt.year
            )

    /**
     * Every space-separated word must match at least one of first name, last name, commercial name
     * or order label, ignoring case. For example, "jean 12" keeps a payment for customer Jean
     * whose order label contains 12. A blank filter splits to one empty word, which every field
     * contains, so all items come back.
     */
    fun filterContact(filter: String) {
        val filters = filter.trim().split(" ")
        var result = mutableListOf<Payment>()

        // Copy items to result
        result.addAll(items)

        filters.forEach { searchValue ->
            result = result.filter { payment ->
                payment.customer.firstName.removeAccents().contains(searchValue, true) ||
                        (payment.customer.lastName ?: "").removeAccents().contains(
                            searchValue,
                            true
                        ) ||
                        (payment.customer.commercialName ?: "").removeAccents().contains(
                            searchValue,
                            true
                        ) || payment.orderFormatted.removeAccents().contains(searchValue, true)
            }.toMutableList()
        }
        finalItems = result
        onEmpty?.invoke(result.isEmpty())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = finalItems.size
    override fun getItemId(position: Int): Long = finalItems[position].id

    /**
     * Clears any filter: finalItems points at the same new list.
     */
    fun updateItem(items: List<Payment>) {
        this.items = items.toMutableList()
        finalItems = this.items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PayementItemViewHolder, position: Int) {
        val bind = holder.bind
        val payment = finalItems[position]

        // Rows dated March, March, April get a heading, a divider, then a heading.
        if (showLetters) {
            when {
                finalItems.size == 1 -> {
                    bind.layoutTop.ensureVisible()
                    bind.tvTopDate.text = dateFormatter.format(payment.createdAt.toDate()).capitalize()
                    bind.divider.ensureGone()
                }
                position == 0 -> {
                    bind.layoutTop.ensureVisible()
                    bind.tvTopDate.text = dateFormatter.format(payment.createdAt.toDate()).capitalize()
                    bind.divider.ensureGone()
                }
                hideDate(payment, finalItems[position - 1]) -> {
                    bind.layoutTop.ensureGone()
                    bind.divider.ensureVisible()
                }
                else -> {
                    bind.layoutTop.ensureVisible()
                    bind.divider.ensureGone()
                    bind.tvTopDate.text = dateFormatter.format(payment.createdAt.toDate()).capitalize()
                }
            }
        } else bind.layoutTop.ensureGone()

        // Initials: Jean and Dupont give "JD", only a last name gives its first letter, and blank
        // names fall back to firstLetter().
        val username = if (payment.customer.lastName?.isBlank() == false || payment.customer.firstName.isNotBlank()) {
            when {
                payment.customer.firstName.isBlank() -> "${payment.customer.lastName!![0]}"
                payment.customer.lastName?.isBlank() == false -> "${payment.customer.firstName[0]}${payment.customer.lastName!![0]}"
                else -> "${payment.customer.firstName[0]}"
            }
        } else payment.customer.firstLetter().toString()

        // "NoAvatar" marks a customer without a picture, so the initials are shown instead.
        if (payment.customer.avatar == "NoAvatar") {
            bind.tvNoPic.text = username
            bind.avatar.ensureGone()
        } else {
            bind.avatar.ensureVisible()
            bind.avatar.load(payment.customer.avatar) {
                avatar()
                // A failed image load falls back to the same initials.
                setOnError {
                    bind.tvNoPic.text = username
                    bind.avatar.ensureGone()
                }
            }
        }

        // Builds e.g. "Jean Dupont (Boulangerie)", skipping blank or null parts.
        bind.tvName.text = payment.customer.firstName +
                (if (payment.customer.lastName?.isBlank() == false) " ${payment.customer.lastName}" else "") +
                (if (payment.customer.commercialName?.isBlank() == false) " (${payment.customer.commercialName})" else "")
        bind.tvType.text = payment.orderFormatted
        // French currency format, so 12.5 shows like "12,50 €".
        bind.tvPrice.text = format.format(payment.price)
        bind.tvSecondary.text = secondaryDateFormatter.format(payment.createdAt.toDate())

        // The lambda captures this row's payment, so a rebound view reports its new item.
        bind.topContainer.setOnDebouncedClickListener { onItemClick?.invoke(payment) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PayementItemViewHolder(
        FragmentProPaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
}
