/*
 * Shows ParentCat groups and their children as a two-level checklist in an expandable
 * RecyclerView, and keeps the checked flags in the item objects themselves. Checking a group
 * copies its state to every child and redraws those rows. Checking a child recomputes the group
 * state and writes it back only when all or none of the children are checked. A tap on a group
 * expands or collapses it unless the tap lands on its checkbox. updateList swaps in new data, then
 * runs the callback given to create.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list.filter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProDevisFilterChildBinding
import talmeno.ilokyou.databinding.FragmentProDevisFilterParentBinding
import talmeno.ilokyou.entity.pro_tools.ParentCat
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class ProDevisItemsAdapter : AbstractExpandableItemAdapter<ServiceCatAdapterGroup, ServiceCatAdapterChild>() {

    /**
     * Callback run after each updateList, such as expanding every group; it stays null unless the
     * adapter was built through create.
     */
    private var expAll : (() -> Unit)? = null

    /**
     * Group and child positions index straight into this list, and the checkbox listeners change
     * its checked flags in place.
     */
    var items : List<ParentCat> = emptyList()
    private var changeEnable = true

    override fun getChildCount(groupPosition: Int) = items[groupPosition].children.size

    override fun getChildId(groupPosition: Int, childPosition: Int) = items[groupPosition].children[childPosition].id

    override fun getGroupCount() = items.size

    override fun getGroupId(groupPosition: Int) = items[groupPosition].id

    override fun getChildItemViewType(groupPosition: Int, childPosition: Int) : Int = 0

    override fun getGroupItemViewType(groupPosition: Int) : Int = 0

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): ServiceCatAdapterGroup {
        // The library's signature allows a null parent, but inflating needs its context, so a null
        // parent throws here.
        val binding = FragmentProDevisFilterParentBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ServiceCatAdapterGroup(binding)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ServiceCatAdapterChild {
        val binding = FragmentProDevisFilterChildBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)
        return ServiceCatAdapterChild(binding)
    }

    override fun onBindGroupViewHolder(holder: ServiceCatAdapterGroup, gPos: Int, viewType: Int) {
        holder.itemView.isClickable = true

        val bind = holder.bind
        val divider = bind.dividerParent
        if(gPos == 0) divider.ensureGone()
        else divider.ensureVisible()

        // The label shows the child count, for example a name with three children becomes "name
        // (3)"; a group with id -1 gets an empty suffix instead.
        bind.tvParent.text = "${items[gPos].name} ${if(items[gPos].id == -1L) "" else "(${items[gPos].children.size})"}"

        // The listener is cleared before restoring the state so that a recycled view's old
        // listener does not fire and overwrite the model.
        bind.cbParent.setOnCheckedChangeListener(null)
        bind.cbParent.isChecked = items[gPos].checked
        bind.cbParent.setOnCheckedChangeListener { _, b ->
            changeEnable = false
            items[gPos].checked = b

            // Propagate the group state to every child row
            items[gPos].children.forEachIndexed { index, _ ->
                items[gPos].children[index].checked = b
                // Child rows sit right after their group in flat positions, so with the group at
                // position 4 its child at index 0 is at position 5; this holds only while the
                // group is expanded.
                notifyItemChanged(holder.bindingAdapterPosition + index + 1)
                myTimer(time = 49) {
                    changeEnable = true
                }
            }
        }
        // The chevron follows the expand state that the library keeps on the holder.
        val expanded = (holder.expandStateFlags and ExpandableItemConstants.STATE_FLAG_IS_EXPANDED) != 0
        bind.imgChevron.setImageDrawable(
            ContextCompat.getDrawable(
                bind.root.context,
                if (expanded) R.drawable.ic_chevron_up_dp16_regular
                else R.drawable.ic_chevron_down_dp16_regular
            )
        )
        holder.setExpandStateFlags(4)
    }

    override fun onBindChildViewHolder(
        holder: ServiceCatAdapterChild,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        holder.itemView.isClickable = true

        val bind = holder.bind
        bind.tvChild.text = items[groupPosition].children[childPosition].name
        val divider = bind.dividerChild
        if(childPosition == 0) divider.ensureGone()
        else divider.ensureVisible()

        bind.cbChild.setOnCheckedChangeListener(null)
        // The model is the source of truth; the listener is detached first for the same reason as
        // on the group checkbox.
        bind.cbChild.isChecked = items[groupPosition].children[childPosition].checked
        bind.cbChild.setOnCheckedChangeListener { _, b ->
            items[groupPosition].children[childPosition].checked = b

            // true: all children checked, false: none checked, null: mixed
            var checkedAll : Boolean? = true
            // Any unchecked child rules out the all-checked state.
            items[groupPosition].children.forEachIndexed { _, s ->
                if(!s.checked) {
                    checkedAll = false
                }
            }

            if(checkedAll == false) {
                // Once some child is unchecked, any checked child makes the state mixed, for
                // example [checked, unchecked] gives null.
                items[groupPosition].children.forEachIndexed { _, s ->
                    if (s.checked) {
                        checkedAll = null
                    }
                }
            }

            // In the mixed state the group's flag and row stay as they are.
            if (checkedAll == null) return@setOnCheckedChangeListener

            changeEnable = false

            items[groupPosition].checked = checkedAll!!

            // The group row sits childPosition + 1 rows above this child, so a child at index 2 on
            // flat position 6 points to the group at 3.
            notifyItemChanged(holder.bindingAdapterPosition - (childPosition +1))
        }
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: ServiceCatAdapterGroup,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // The checkbox's own left, top, right and bottom bounds serve as the area where taps are
        // not treated as expand or collapse.
        val rect = Rect(holder.bind.cbParent.left,
            holder.bind.cbParent.top,
            holder.bind.cbParent.right,
            holder.bind.cbParent.bottom)

        // A tap on the checkbox does not expand or collapse the group
          if(!rect.contains(x,y)) {
              // The chevron is switched at tap time to match the state the group is about to take.
              holder.bind.imgChevron.setImageDrawable(
                  ContextCompat.getDrawable(
                      holder.bind.root.context,
                      if (expand) R.drawable.ic_chevron_up_dp16_regular
                      else R.drawable.ic_chevron_down_dp16_regular
                  )
              )
          }

        return !rect.contains(x,y)
    }

    fun updateList(items: List<ParentCat>) {
        this.items = items
        // A full refresh, since the whole list and its IDs may have changed.
        notifyDataSetChanged()
        expAll?.invoke()
    }

    fun resetCat() {
        // Only the model flags are cleared; the adapter is not notified here, so the visible rows
        // change only when they are rebound.
        items.forEach { cat ->
            cat.children.forEach {
                it.checked = false
            }
            cat.checked = false
        }
    }

    companion object {
        fun create(expAll: () -> Unit) : ProDevisItemsAdapter {
            val adapter = ProDevisItemsAdapter()
            // Stable IDs come from the entity ids returned by getGroupId and getChildId.
            adapter.setHasStableIds(true)
            adapter.expAll = expAll
            return adapter
        }
    }
}
