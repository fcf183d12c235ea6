/*
 * Feeds a RecyclerView of calendar pickers for profile editing and reports upward whether any day
 * is open. Each view holder is built with isPro and a callback into onChange, and onChange
 * recomputes that flag over the whole list.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile.calendar

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.databinding.FragmentEditProfileTimeItemBinding
import talmeno.ilokyou.entity.users.ProfileUser.CalendarPicker

/**
 * Adaptateur de calendrier pour le profil de l'éditeur de profil.
 *
 * @param isPro Indique si le profil est un profil professionnel.
 */
@StabilityInferred(parameters = 0)
class EditProfileCalendarAdapter(val isPro: Boolean) : RecyclerView.Adapter<EditProfileCalendarViewHolder>() {
    var items: List<CalendarPicker> = listOf()

    /**
     * Receives true when at least one item has an openType other than None, and false otherwise,
     * including for an empty list.
     */
    var onChangeCallBack: ((Boolean) -> Unit)? = null

    private fun onChange() {
        onChangeCallBack?.invoke(items.any { it.openType != CalendarPicker.OpenType.None })
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the list reference and rebinds every row; it does not call onChange, so the
     * callback is not told about the new list.
     */
    fun updateItem(items: List<CalendarPicker>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: EditProfileCalendarViewHolder, position: Int) {

        holder.updateView(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditProfileCalendarViewHolder {
        return EditProfileCalendarViewHolder(
            FragmentEditProfileTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            isPro
        ) { onChange() }
    }
}
