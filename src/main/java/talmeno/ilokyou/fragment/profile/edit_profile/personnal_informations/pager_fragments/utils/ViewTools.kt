/*
 * Builds the rows of a RecyclerView that edits profile information: two-choice radio rows,
 * checkbox rows, primary and secondary titles, and coach text blocks. Each row class is an Item
 * that reports a view type to EditPersonalInfoAdapter and binds its data onto a view holder. For
 * Radio and CheckBox, the companion's createViewHolder inflates a white, full-width row with side
 * padding. It also installs a listener that writes the user's choice back into the
 * AccountProfilEnrichement of whatever item is bound at that moment. Binding then reads the same
 * itemSelected indexes back to restore the checked state, so model and view stay in step as views
 * are recycled.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.AllocoachBinding
import talmeno.ilokyou.databinding.CheckboxProfileBinding
import talmeno.ilokyou.databinding.RadioProfileBinding
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.utils.EditPersonalInfoAdapter.Item
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.utils.EditPersonalInfoAdapter.ViewType
import talmeno.ilokyou.util.dimenPx

class ViewTools {

    /**
     * Row offering two choices taken from value.item, with the chosen index kept in
     * value.itemSelected as a one-element list.
     */
    class Radio(val value: Account.AccountProfilEnrichement? = null) : Item {

        override val viewType = ViewType.RADIO

        @SuppressLint("TimberExceptionLogging")
        fun bindTo(viewHolder: RecyclerView.ViewHolder) {
            val binding = (viewHolder as DataBindingViewHolder<*>).binding as RadioProfileBinding

            if (value != null) {
                try {
                    // A null or empty itemSelected goes to the else branch and clears the check,
                    // so a recycled view does not keep the previous item's choice.
                    when (value.itemSelected?.firstOrNull()) {
                        0    -> binding.radioGroupEdit.check(R.id.radioLeft)
                        1    -> binding.radioGroupEdit.check(R.id.radioRight)
                        else -> binding.radioGroupEdit.clearCheck()
                    }//: end of when
                } catch (exception: NoSuchElementException) {
                    Timber.tag("AVProfile").v(exception)
                }

                // Requires value.item to be non-null with at least two labels; otherwise these
                // lines throw. Index 0 labels the left button and index 1 the right one.
                binding.radioLeft.text = value.item!![0]
                binding.radioRight.text = value.item!![1]
            }
        }


        /*****************************************
         * ==== Conf
         ****************************************/
        companion object {
            /**
             * The listener is attached once per holder, not per bind, so it looks up the adapter
             * position when the event fires to find the item currently shown.
             */
            fun createViewHolder(adapter: EditPersonalInfoAdapter, parent: ViewGroup): RecyclerView.ViewHolder {
                val binding = RadioProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val root    = binding.root

                root.setBackgroundResource(R.color.white)
                root.let { makeLayoutParams(it) }
                root.let { applySidePadding(it) }

                val holder = DataBindingViewHolder(binding)

                // check() in bindTo also fires this listener, which writes back the same index
                // already stored. clearCheck() reports a checkedId of -1, which matches neither
                // button, so nothing is written.
                binding.radioGroupEdit.setOnCheckedChangeListener { group, checkedId ->
                    val position = holder.bindingAdapterPosition
                    val item     = adapter.getItem(position)

                    if (item is Radio)
                        when (checkedId) {
                            R.id.radioLeft  -> item.value?.itemSelected = mutableListOf(0)
                            R.id.radioRight -> item.value?.itemSelected = mutableListOf(1)
                        }
                }

                return holder
            }

            private fun makeLayoutParams(view: View) {
                view.layoutParams = defaultLayoutParams()
            }

            private fun defaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
            }

            /**
             * Horizontal padding becomes gu_3 on both sides, while the layout's own top and bottom
             * padding is kept.
             */
            private fun applySidePadding(view: View) {
                view.setPadding(
                        dimenPx(R.dimen.gu_3),
                        view.paddingTop,
                        dimenPx(R.dimen.gu_3),
                        view.paddingBottom)
            }

        }//:... end of Companion class

    }//...... end of Class Radio

    /**
     * Row for one option of a multi-choice field; textItem is the label of this option and must
     * match an entry of value.item for toggling to be recorded.
     */
    class CheckBox(val value: Account.AccountProfilEnrichement? = null, val textItem: String) : Item {

        override val viewType = ViewType.CHECKBOX

        fun bindTo(viewHolder: RecyclerView.ViewHolder) {
            val binding = (viewHolder as DataBindingViewHolder<*>).binding as CheckboxProfileBinding

            binding.checkBox.text = textItem
            // Turns each selected index into its label (-1 becomes an empty string) and checks for
            // textItem. For example, item ["A","B","C"] with itemSelected [2] gives ["C"], so the
            // row labelled "C" is checked. A null value or null itemSelected leaves the box
            // unchecked.
            binding.checkBox.isChecked =
                value?.let { value ->
                    value.itemSelected?.map { index ->
                        if (index == -1) "" else value.item?.get(index)
                    }?.contains(textItem)
                } ?: false
        }

        companion object {
            fun createViewHolder(adapter: EditPersonalInfoAdapter, parent: ViewGroup): RecyclerView.ViewHolder {
                val binding = CheckboxProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val root    = binding.root

                root.setBackgroundResource(R.color.white)
                root.let { makeLayoutParams(it) }
                root.let { applySidePadding(it) }

                val holder = DataBindingViewHolder(binding)

                binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    val position = holder.bindingAdapterPosition
                    val item     = adapter.getItem(position)

                    if (item is CheckBox) {
                        // The checkbox text is looked up in value.item; a label that is absent
                        // gives -1, and the event is then ignored.
                        val index = item.value?.item?.indexOf(binding.checkBox.text) ?: -1
                        if (index >= 0)
                            if (isChecked) {
                                // Adds the index only when it is missing and removes it only when
                                // it is present, so itemSelected holds no duplicates. The list is
                                // replaced by a new one rather than changed in place. If
                                // itemSelected is null, both branches leave it null.
                                if (item.value?.itemSelected?.contains(index) != true)
                                    item.value?.itemSelected = item.value?.itemSelected?.plus(index)
                            } else {
                                if (item.value?.itemSelected?.contains(index) == true)
                                    item.value?.itemSelected = item.value?.itemSelected?.minus(index)
                            }
                    }
                }

                return holder
            }

            private fun makeLayoutParams(view: View) {
                view.layoutParams = defaultLayoutParams()
            }

            private fun defaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
            }

            private fun applySidePadding(view: View) {
                view.setPadding(
                        dimenPx(R.dimen.gu_3),
                        view.paddingTop,
                        dimenPx(R.dimen.gu_3),
                        view.paddingBottom)
            }

        }//:... end of Companion class

    }//...... end of Class CheckBox

    /**
     * Title row that always sets a white background, unlike TitleSecondary, which sets only the
     * text.
     */
    class TitlePrimary(value: CharSequence) : Item {

        override val viewType = ViewType.TITLE_PRIMARY

        private val backgroundRes = R.color.white
        private val value         = value

        fun bindTo(textView: TextView) {
            textView.text = value
            textView.setBackgroundResource(backgroundRes)
        }
    }

    class TitleSecondary(val value: CharSequence) : Item {

        override val viewType = ViewType.TITLE_SECONDARY

        fun bindTo(textView: TextView) {
            textView.text = value
        }
    }

    class Coach(val title: CharSequence?, val text: CharSequence) : Item {

        override val viewType = ViewType.COACH

        /**
         * The title view is hidden when the title is null or blank, so only the body text remains
         * visible.
         */
        fun bindTo(binding: AllocoachBinding) {
            binding.titleView.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.titleView.text = title
            binding.textView9.text = text
        }

    }

    /**
     * Holder for Coach rows; it keeps the binding so Coach.bindTo can reach the title and text
     * views directly.
     */
    class CoachViewHolder(root: View, val binding: AllocoachBinding) :
            RecyclerView.ViewHolder(root)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class Divider : Item {

        override val viewType = ViewType.TITLE_SECONDARY
    }
}
