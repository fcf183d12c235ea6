/*
 * Shows phone contacts as a checkable RecyclerView list held in the mutable contacts property,
 * with each row bound through ShareLinkItemBinding. Numbers are compared after formatPhoneNumber
 * reduces them to digits and rewrites a leading 33 as 0. getContacts merges incoming contacts with
 * the current ones, keeping unique 06/07 numbers sorted by name, while getAlreadyAskedInfo stores
 * numbers that checkAndAddContacts later inserts at the top when absent. Rows whose number was
 * already asked show a check icon instead of the checkbox, and new checks are refused through
 * onTooMuchChecked once 25 entries are checked.
 */
package talmeno.ilokyou.fragment.review.manage_review.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ShareLinkItemBinding
import talmeno.ilokyou.entity.ContactWithCheckbox
import talmeno.ilokyou.util.contact_helper.PhoneList
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class ShareLinkAdapter: RecyclerView.Adapter<DataBindingViewHolder<ShareLinkItemBinding>>() {
    var contacts: List<ContactWithCheckbox> = listOf()
        set(value) {
            field = value
        }

    /**
     * Formatted numbers already asked, replaced wholesale by getAlreadyAskedInfo and read by
     * checkAndAddContacts and onBindViewHolder to decide which rows show ivCheck.
     */
    private var askedContacts = listOf<String>()

    var onClickItem: () -> Unit = {}
    var onTooMuchChecked: () -> Unit = {}

    /**
     * Example: "+33 6 12 34 56 78" becomes "33612345678" and then "0612345678", while "06-12-34"
     * just becomes "061234".
     */
    private fun formatPhoneNumber(phoneNumber: String): String {
        // Keep only numeric characters (remove spaces, dashes, etc.)
        val cleaned = phoneNumber.replace("[^0-9]".toRegex(), "")

        // If it starts with "33", convert it to "0" followed by the remaining digits
        return if (cleaned.startsWith("33")) {
            "0" + cleaned.substring(2)
        } else {
            // If it doesn't start with "33", return it as is
            cleaned
        }
    }

    fun addContactPhoneNumberAtTop(phoneNumber: String, toCheck: Boolean) {
        // Only stored numbers are formatted, so phoneNumber is matched as given, and a number
        // already present makes the whole call a no-op.
        val exist = contacts.find { formatPhoneNumber(it.contact.phoneNumber) == phoneNumber } != null
        if (exist) return
        val newItemList = mutableListOf(
            ContactWithCheckbox(
                PhoneList(
                    phoneNumber = phoneNumber,
                ).apply { name = phoneNumber.chunked(2).joinToString(" ") }, isChecked = toCheck
            )
        )
        // The new entry goes first and nothing is re-sorted here, so it stays on top until
        // getContacts sorts the list again.
        newItemList.addAll(contacts)
        this.contacts = newItemList
        notifyDataSetChanged()
    }

    fun checkAndAddContacts() {
        askedContacts.forEach { alreadyAskedNumber ->
            val exist = contacts.find { formatPhoneNumber(it.contact.phoneNumber) == alreadyAskedNumber } != null
            if (!exist) {
                // Each missing number is inserted at index 0, so the asked numbers end up above
                // the others in reverse order of askedContacts.
                addContactPhoneNumberAtTop(alreadyAskedNumber, false)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getAlreadyAskedInfo(alreadyAskedNumbers: List<String>) {
        askedContacts = alreadyAskedNumbers
    }

    override fun getItemCount() = contacts.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ShareLinkItemBinding> {
        return DataBindingViewHolder(
            ShareLinkItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getContacts(newItem: List<PhoneList>) {
        val contactWithCheckbox = newItem.map { ContactWithCheckbox.create(it) }

        // Keeps only the first incoming entry per formatted number and drops numbers not starting
        // with 06 or 07, so "+33 7…" and "07…" for the same line collapse into one.
        val filteredContactWithCheckBox = contactWithCheckbox
            .fold(mutableListOf<ContactWithCheckbox>()) { acc, contactCheckbox ->
                val formattedNumber = formatPhoneNumber(contactCheckbox.contact.phoneNumber)
                if ((formattedNumber.startsWith("06") || formattedNumber.startsWith("07")) &&
                    acc.all { formatPhoneNumber(it.contact.phoneNumber) != formattedNumber }
                ) {
                    acc.add(contactCheckbox)
                }
                acc
            }

        // Current entries survive only if they are mobile numbers missing from the new list, so a
        // repeated number takes its state from the freshly created entry and loses its earlier
        // check.
        val filteredContact = contacts
            .fold(mutableListOf<ContactWithCheckbox>()) { acc, contactCheckbox ->
                val formattedNumber = formatPhoneNumber(contactCheckbox.contact.phoneNumber)
                if ((formattedNumber.startsWith("06") || formattedNumber.startsWith("07")) &&
                    filteredContactWithCheckBox.all { formatPhoneNumber(it.contact.phoneNumber) != formattedNumber }
                ) {
                    acc.add(contactCheckbox)
                }
                acc
            }

        filteredContactWithCheckBox.addAll(filteredContact)

        // Sorting by name also moves entries added by addContactPhoneNumberAtTop out of the top
        // position.
        contacts = filteredContactWithCheckBox.sortedBy { it.contact.name }

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged", "DiscouragedApi")
    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ShareLinkItemBinding>,
        position: Int
    ) {
        val contactListItem = contacts[position]

        holder.binding.apply {
            if (contactListItem.contact.name.isNotEmpty()) {
                tvName.text = contactListItem.contact.name
            } else {
                tvName.text = contactListItem.contact.phoneNumber
            }

            // The listener is cleared first so setting isChecked on a recycled view does not fire
            // the previous row's listener and change that row's entry.
            checkboxSelectShareLink.setOnCheckedChangeListener(null)

            checkboxSelectShareLink.isChecked = contactListItem.isChecked

            if (askedContacts.contains(formatPhoneNumber(contactListItem.contact.phoneNumber))) {
                checkboxSelectShareLink.ensureGone()
                ivCheck.ensureVisible()
            } else {
                ivCheck.ensureGone()
                checkboxSelectShareLink.ensureVisible()
                checkboxSelectShareLink.isEnabled = true
            }

            checkboxSelectShareLink.setOnCheckedChangeListener { _, isChecked ->
                onClickItem()
                // The count is taken before this change is stored, so with 25 entries already
                // checked the 26th check is refused.
                val alreadyCheckedContact = contacts
                    .filter {
                        it.isChecked
                    }

                // Check if total checked contacts exceed the limit
                if (alreadyCheckedContact.size > 24 && isChecked) {
                    // Unchecking re-enters this listener with isChecked false, which calls
                    // onClickItem again and stores false for this row.
                    checkboxSelectShareLink.isChecked = false // Uncheck the new selection
                    onTooMuchChecked()
                    return@setOnCheckedChangeListener
                }

                // Proceed with checkbox change
                if (checkboxSelectShareLink.isEnabled) {
                    // Writes the new state back into the row's entry so it survives rebinding and
                    // counts toward the limit.
                    contacts.findLast {
                        it == contactListItem
                    }?.isChecked = isChecked
                } else {
                    return@setOnCheckedChangeListener
                }
            }
        }
    }
}
