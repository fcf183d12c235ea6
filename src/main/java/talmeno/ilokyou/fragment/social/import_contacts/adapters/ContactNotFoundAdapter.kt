/*
 * Lists phone contacts with no matching user and lets the user tick some to invite. Ticks are kept
 * twice: on each PhoneList's checked flag and, in tick order, in contactToInvite, which caps the
 * selection at 25 and is what getSelected returns. Contacts already sent an SMS show a sent marker
 * instead of the checkbox. Rows are grouped for fast scroll by the first letter of the name.
 */
package talmeno.ilokyou.fragment.social.import_contacts.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.util.Locale
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentImportContactsUnregisteredItemBinding
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.contact_helper.PhoneList
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load

class ContactNotFoundAdapter(var notFoundList: List<PhoneList>, val context: Context) : RecyclerView.Adapter<NotFoundContactViewHolder>(),
    FastScrollRecyclerView.SectionedAdapter {

    /**
     * Filled and emptied only by the checkbox listeners set in onBindViewHolder.
     */
    private val contactToInvite: MutableList<PhoneList> = mutableListOf()

    private fun changeBackGroundColor(holder: NotFoundContactViewHolder, adapter: ContactNotFoundAdapter) {
        if (holder.bind.checkBox2.isChecked)
            holder.bind.layoutItemNotFound.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.blue_10))
        else
            holder.bind.layoutItemNotFound.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.white))
    }

    override fun getItemCount(): Int {
        return notFoundList.size
    }


    override fun getSectionName(position: Int): String {
        // Upper-cased with the French locale; an empty name throws on name[0].
        return notFoundList[position].name[0].toString().uppercase(Locale.FRANCE)
    }

    fun getSelected(): List<PhoneList> {
        // Returns the live list itself, so later ticks and unticks show through it.
        return contactToInvite
    }

    override fun onBindViewHolder(holder: NotFoundContactViewHolder, position: Int) {
        holder.bind.tvUserName.text = notFoundList[position].name

        // Detach the listener of a recycled row before touching the check state
        holder.bind.checkBox2.setOnCheckedChangeListener(null)

        if (notFoundList[position].smsSent) {
            holder.bind.checkBox2.ensureGone()
            holder.bind.checkSmsSended.ensureVisible()
            holder.bind.checkBox2.isChecked = false
        } else {
            holder.bind.checkBox2.ensureVisible()
            holder.bind.checkSmsSended.ensureGone()
        }

        // With the listener detached above, restoring the tick here does not add the item to
        // contactToInvite again.
        holder.bind.checkBox2.isChecked = notFoundList[position].checked


        changeBackGroundColor(holder, this@ContactNotFoundAdapter)
        holder.bind.checkBox2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // At most 25 contacts can be invited at once
                if (contactToInvite.size < 25) {
                    notFoundList[position].checked = true
                    contactToInvite.add(notFoundList[position])
                } else {
                    PimpMyToast(context).orangeTopToast("Vous ne pouvez pas inviter plus de 25 amis à la fois.")
                    // Unticking here re-enters this listener with isChecked false, which removes
                    // nothing from the list and clears the item's flag, so a 26th tick leaves 25
                    // selected.
                    holder.bind.checkBox2.isChecked = false
                }
            } else {
                contactToInvite.remove(notFoundList[position])
                notFoundList[position].checked = false
            }
            changeBackGroundColor(holder, this@ContactNotFoundAdapter)
        }

        // An IllegalStateException from load is only logged, so the row still gets its long-press
        // handler.
        try {
            load(holder.bind.imgAvatar, notFoundList[position].imagePath) {
                avatar()
                errorAndPlaceHolder(R.drawable.ic_contact_default)
            }
        } catch (e: IllegalStateException) {
            Timber.i(e)
        }
        holder.bind.tvUserName.setOnLongClickListener {
            // Long-pressing the name shows the phone number; returning true consumes the press.
            Toast.makeText(context, notFoundList[position].phoneNumber, Toast.LENGTH_SHORT).show()
            true
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotFoundContactViewHolder {
        // Same wrapping as the registered list: a full-width, wrap-height FrameLayout holding the
        // inflated binding.
        val layout = FrameLayout(parent.context)
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val bind = FragmentImportContactsUnregisteredItemBinding.inflate(LayoutInflater.from(layout.context), layout, true)


        return NotFoundContactViewHolder(layout, bind)
    }


}
