/*
 * Shows contacts that matched registered users as a selectable list with fast-scroll sections by
 * user name. Each UserFound carries its own checked flag, which checkbox listeners, row clicks,
 * selectAll, unSelectAll and setFavorite write and getSelected reads back. Favourite users show a
 * marker instead of a checkbox and selectAll leaves them unticked. Bulk changes call
 * notifyDataSetChanged so visible rows are rebound from the flags.
 */
package talmeno.ilokyou.fragment.social.import_contacts.adapters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentImportContactsRegisteredItemBinding
import talmeno.ilokyou.entity.newsfeed_items.UserFound
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.reviewsCountText

class ContactFoundedAdapter(
    var matchContact: List<UserFound>, val res: Resources, val context : Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FastScrollRecyclerView.SectionedAdapter {

    /**
     * Set only by selectAll and unSelectAll; ticking rows one by one does not change it, so
     * selectController decides from the last bulk action.
     */
    var isAllSelected: Boolean = false

    /**
     * Colours the row from the checkbox's current state, not the model flag: blue_10 when ticked,
     * white otherwise. The holder must be a ContactFoundedViewHolder or the cast throws.
     */
    private fun changeBackGroundColor(holder: RecyclerView.ViewHolder, adapter: ContactFoundedAdapter) {
        with(holder as ContactFoundedViewHolder) {
                if (bind.checkBoxFounded.isChecked) bind.layoutItemFound.setBackgroundColor(ContextCompat.getColor(adapter.context,R.color.blue_10))
                 else bind.layoutItemFound.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.white))
           }
    }

    private fun unSelectAll() {
        isAllSelected = false
        // toMutableList makes a new list but keeps the same UserFound objects, so the flags are
        // cleared on the shared items.
        val newMatchContact = matchContact.toMutableList()
        for (i in newMatchContact) {
            if (i.checked) i.checked = false
        }
        matchContact = newMatchContact
        notifyDataSetChanged()
    }



    override fun getItemCount(): Int {
        return matchContact.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every distinct userId becomes its own view type, so holders are only recycled between
        // rows with the same user; a null userId throws here.
        return matchContact[position].userFound.userId!!.toInt()
    }

    override fun getSectionName(position: Int): String {
        return matchContact[position].userFound.userName
    }

    fun getSelected(): List<UserFound> {
        val list: MutableList<UserFound> = mutableListOf()
        for (i in matchContact) {
            if (i.checked) list.add(i)
        }
        return list
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val founded = matchContact[position]

        // Rows whose userId is -1 return before any view is bound.
        if (founded.userFound.userId?.toInt() == -1) return
        (holder as ContactFoundedViewHolder).apply {
            if (founded.userFound.isFav) {
                bind.imgFoundedFav.ensureVisible()
                bind.checkBoxFounded.ensureGone()
                bind.checkBoxFounded.setOnCheckedChangeListener(null)
            } else {
                bind.imgFoundedFav.ensureGone()
                bind.checkBoxFounded.ensureVisible()
                // The model state is pushed into the box before this position's listener is set.
                bind.checkBoxFounded.isChecked = founded.checked
                changeBackGroundColor(holder, this@ContactFoundedAdapter)
                bind.checkBoxFounded.setOnCheckedChangeListener { _, isChecked ->
                    matchContact[position].checked = isChecked
                    changeBackGroundColor(holder, this@ContactFoundedAdapter)
                }

                bind.layoutItemFound.setOnClickListener {
                    matchContact[position].checked = !matchContact[position].checked
                    changeBackGroundColor(holder, this@ContactFoundedAdapter)
                    // A row click changes only the flag, so this full rebind is what pushes the
                    // new value into the checkbox.
                    notifyDataSetChanged()
                }
            }

            bind.layoutGeneralItems.ensureVisible()

            bind.tvUserNameSecondary.text = "(" + matchContact[position].contactName + ")"

            bind.tvUserName.text = matchContact[position].userFound.userName

            bind.tvSecondaryText.text = matchContact[position].userFound.secondaryText

            // ratingCount and averageRating must be non-null; either being null throws.
            bind.tvNbrAvis.text = reviewsCountText(res, matchContact[position].userFound.ratingCount!!.toInt())

            bind.ratingWelcomeSearch.setStars(matchContact[position].userFound.averageRating!!.toFloat())

            load(bind.imgAvatarWelcome, matchContact[position].userFound.avatar) {
                avatar()
            }

            if (matchContact[position].userFound.isPro.isPro) {
                bind.stickerPro.ensureVisible()
                bind.stickerPro.text = bind.stickerPro.context.getText(R.string.pro_cap)
            } else bind.stickerPro.ensureGone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row is wrapped in a full-width, wrap-height FrameLayout and the binding is inflated
        // into it; viewType is not used.
        val layout = FrameLayout(parent.context)
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val bind = FragmentImportContactsRegisteredItemBinding.inflate(LayoutInflater.from(layout.context), layout, true)


        return ContactFoundedViewHolder(layout, bind)
    }

    fun selectAll() {
        isAllSelected = true
        val newMatchContact = matchContact.toMutableList()
        for (i in newMatchContact) {
            // Example: items [favourite, plain, plain] end with flags [false, true, true].
            i.checked = !i.userFound.isFav
        }
        matchContact = newMatchContact
        notifyDataSetChanged()
    }

    fun selectController() {
        if (isAllSelected) unSelectAll()
        else selectAll()
    }

    /**
     * Compares each id as Long against every item; matches become favourites and lose their tick,
     * and a repeated id changes nothing further.
     */
    fun setFavorite(idList: List<Int>) {
        for (j in idList) {
            val id = j.toInt()
            for (i in matchContact) {
                if (i.userFound.userId == id.toLong()) {
                    i.userFound.isFav = true
                    i.checked = false
                }
            }
        }
        notifyDataSetChanged()
    }
}
