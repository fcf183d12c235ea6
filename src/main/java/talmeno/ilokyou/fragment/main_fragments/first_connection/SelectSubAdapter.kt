/*
 * Shows subcategories as checkable tiles and lets the user select at most three. updateItem
 * replaces the list and redraws everything. Each checkbox edits the isSelected flag of the shared
 * SelectSubItem objects in place, then reports the whole list through onChange. Tile size is fixed
 * once per holder in onCreateViewHolder.
 */
package talmeno.ilokyou.fragment.main_fragments.first_connection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.SelectionFragmentCatItemSelectableBinding
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.util.Screen
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class SelectSubAdapter : RecyclerView.Adapter<DataBindingViewHolder<SelectionFragmentCatItemSelectableBinding>>() {

    /**
     * Receives the adapter's own list, whose items were just mutated, rather than a snapshot.
     */
    var onChange: ((List<SelectSubItem>) -> Unit)? = null
    private val selectionType = Selection.Type.Standard

    private var items: List<SelectSubItem> = listOf()

    override fun getItemCount(): Int = items.size

    fun updateItem(items: List<SelectSubItem>) {
        // Only the list is copied; the SelectSubItem objects are shared with the caller, so flag
        // changes show up in the caller's items too.
        this.items = items.toMutableList()

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<SelectionFragmentCatItemSelectableBinding>, position: Int) {
        holder.binding.apply {
            val item = items[position]
            val context = rootLayout.context

            tvCat.text = item.cat.name

            // Cleared before setting isChecked, so a recycled holder does not fire the previous
            // item's listener with the new item's state.
            cbSelect.setOnCheckedChangeListener(null)
            cbSelect.isChecked = item.isSelected
            cbSelect.setOnCheckedChangeListener { _, isChecked ->
                val selectedCount = items.filter { it.isSelected }.size
                // Counted before the change is applied. With three already selected, checking a
                // fourth gives 3 < 3, which is false, so the box is reset.
                val isOkToDoChange = selectedCount < 3

                if (isChecked) {
                    if (isOkToDoChange) {
                        item.isSelected = !item.isSelected
                        onChange?.invoke(items)
                    }
                    else {
                        // Setting false re-enters this listener with isChecked false; the item is
                        // still unselected, so nothing is reported.
                        cbSelect.isChecked = false
                    }
                }
                else {
                    if (item.isSelected) {
                        item.isSelected = false
                        onChange?.invoke(items)
                    }
                }
            }

            // Tapping anywhere on the tile toggles the checkbox, which runs the same limit check.
            rootLayout.setOnClickListener {
                cbSelect.apply {
                    isChecked = !isChecked
                }
            }

            // Every bind sets the same fixed look, so recycled holders never keep a different
            // state.
            imgCat.ensureGone()
            tvCatSub.ensureGone()

            imgCat.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_selection_item))

            tvCat.setTextColor(ContextCompat.getColor(context, selectionType.colorResDark))

            rootLayout.background = ContextCompat.getDrawable(context, R.drawable.background_rounded_8dp_carbon_lined)

            cbSelect.ensureVisible()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<SelectionFragmentCatItemSelectableBinding> {
        val height = dimenPx(R.dimen.gu_19)

        val widthScreen = Screen(parent.context).widthPixels
        // Two tiles plus the gu_6 gutter span the screen width; integer division drops any odd
        // pixel.
        val width = (widthScreen - dimenPx(R.dimen.gu_6)) / 2

        return DataBindingViewHolder(SelectionFragmentCatItemSelectableBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            rootLayout.layoutParams = LinearLayout.LayoutParams(
                width, height
            ).apply {
                val margin = dimenPx(R.dimen.gu_1)

                setMargins(
                    margin,
                    margin,
                    margin,
                    margin
                )
            }
        })
    }
}
