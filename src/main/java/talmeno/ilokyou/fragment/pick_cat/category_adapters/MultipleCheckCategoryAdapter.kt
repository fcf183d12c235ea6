/*
 * Keeps a list of parent categories and the sub-categories checked under them, and binds these to
 * expandable rows: parents are group rows and sub-categories are child rows. Every change to the
 * selection goes through checkedCategories. The adapter then redraws rows and calls notifyChecked,
 * which publishes a copy of the selection through the onClick LiveData. Toggling a parent also
 * posts its group position and new state to parentChecked. The selection mode should be set before
 * views are created, since each view receives it once, when it is built.
 */
package talmeno.ilokyou.fragment.pick_cat.category_adapters

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import java.util.Collections
import talmeno.ilokyou.entity.ParentCategory
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.fragment.pick_cat.PickCategorySize
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.view.category.ChildCategoryCheckView
import talmeno.ilokyou.view.category.ParentCategoryCheckView
import talmeno.ilokyou.view.category.SelectCategoryView

class MultipleCheckCategoryAdapter : AbstractExpandableItemAdapter<MultipleCheckCategoryAdapter.GroupHolder,
        MultipleCheckCategoryAdapter.ItemHolder>() {

    companion object {
        // Constants
        private const val GROUP_SELECT = 1
        private const val GROUP_CATEGORY = 2
    }

    /**
     * Read only by a size-limited child click, which adds a child only while this is below the
     * mode's size.
     */
    var totalSelected = 0

    /**
     * Read when views are created, when setAll publishes, and on every bind and click.
     */
    private var isMultipleSelectable: PickCategorySize =
            PickCategorySize.SinglePick

    /**
     * Category's State
     */
    private val categories = ArrayList<ParentCategory>()
    /**
     * The selection: it holds only sub-categories, never parents, and contains/remove match
     * entries by SubCategory equality.
     */
    internal val checkedCategories: ArrayList<SubCategory> = ArrayList()

    /**
     * Category's LiveData
     */
    private val onClick = MutableLiveData<List<SubCategory>?>(null)
    /**
     * Holds the group position and the new checked state of the last parent the user toggled.
     */
    internal val parentChecked = MutableLiveData<Pair<Int, Boolean>?>(null)

    /**
     * Views receive the mode in init only when they are created, so rows that already exist keep
     * the mode they were built with.
     */
    fun setIsMultipleSelectable(multiple: PickCategorySize) {
        isMultipleSelectable = multiple
    }

    /**
     * Select All Categories.
     */
    private fun checkAll() {
        // Adds every child of every parent, so a parent with null subCategories adds nothing.
        checkedCategories.clear()
        categories.forEach { category ->
            checkedCategories.addAll(category.subCategories ?: emptyList())
        }
        notifyDataSetChanged()
        notifyChecked()
    }

    /**
     * @param position of the parent
     * @return [ParentCategory]
     */
    private fun getParentCategory(position: Int) = categories.get(position)

    /**
     * @param groupPosition of the parent
     * @param childPosition of its child
     * @return [SubCategory]
     */
    private fun getChildCategory(groupPosition: Int, childPosition: Int): SubCategory {
        // getChildCount reports 0 for null subCategories, so the adapter should never ask for a
        // child of such a group.
        val subCategories = categories[groupPosition].subCategories!!
        return subCategories[childPosition]
    }

    init {
        // ExpandableItemAdapter requires stable ID, and also
        // have to implement the getGroupId()/getChildId() methods appropriately.
        setHasStableIds(true)
    }

    /**
     * @param id of the [ParentCategory]
     * @return Integer or [RecyclerView.NO_POSITION] if not found
     */
    fun getParentCategoryPosition(id: Int): Int {
        // Scans in list order and returns the first match; positions follow the sorted order that
        // setAll leaves.
        categories.forEachIndexed { index, category ->
            if (category.id == id) {
                return index
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * @param parentId of the [ParentCategory]
     * @return Name of the [ParentCategory]
     */
    fun getParentCategorySelected(parentId: Int): String? {
        val category = categories.firstOrNull { c -> c.id == parentId }
        return category?.name
    }

    /**
     * Notify UI updates
     */
    internal fun notifyChecked() {
        // LiveData.setValue must be called on the main thread.
        onClick.value = getChecked()
    }

    /**
     * @return Checked Categories.
     */
    fun getChecked(): ArrayList<SubCategory> {
        // Returns a copy, so observers never hold the live selection list.
        val list = ArrayList<SubCategory> ()
        list.addAll(checkedCategories)
        return list
    }

    /**
     *
     * @return Ids of the checked categories, without the ids of the parents.
     */
    fun getCheckedIds(): ArrayList<Int> {
        val list = ArrayList<Int>(checkedCategories.size)
        checkedCategories.forEach { c -> list.add(c.id) }
        // Drops any collected id that equals a parent's id. For example, checked ids [3, 7] with a
        // parent whose id is 7 become [3].
        categories.forEach { c -> if (list.contains(c.id)) list.remove(c.id) }
        return list
    }

    /**
     * @param selected Ids of the selected parents or children.
     */
    fun setAll(categories: List<ParentCategory>, selected: List<Int>) {
        // Replaces all state: the earlier selection is discarded, not merged.
        this.categories.clear()
        this.categories.addAll(categories)
        this.checkedCategories.clear()
        categories.forEach { category ->
            if (selected.contains(category.id)) {
                // A parent id in selected checks all of its children. For example, selected [5]
                // with parent 5 holding children 11 and 12 checks both.
                checkedCategories.addAll(category.subCategories ?: emptyList())
            } else {
                (category.subCategories ?: emptyList()).forEach { c ->
                    if (selected.contains(c.id)) checkedCategories.add(c)
                }
            }
            // The sort runs in place on the lists inside the passed ParentCategory objects. A null
            // subCategories is skipped, as the lines above accept null.
            category.subCategories?.let { Collections.sort(it, SubCategory.Order()) }
        }
        // Parents are sorted after selection is built, so group positions refer to this sorted
        // order.
        Collections.sort(this.categories, ParentCategory.Order())
        notifyDataSetChanged()

        // In single-pick mode, loading the list does not publish the initial selection.
        if (isMultipleSelectable != PickCategorySize.SinglePick) notifyChecked()
    }

    /**
     * UnSelect All Categories.
     */
    fun unCheckAll() {
        // Redraws every row so that parent counts and checkboxes clear together, then publishes
        // the empty selection.
        checkedCategories.clear()
        notifyDataSetChanged()
        notifyChecked()
    }

    /**
     * @return LiveData of onClicked/removed Categories.
     */
    fun onClick(): MutableLiveData<List<SubCategory>?> {
        return onClick
    }

    /**
     * @return LiveData of onParentCheckedChanged.
     */
    fun onParentCheck(): MutableLiveData<Pair<Int, Boolean>?> {
        return parentChecked
    }

    /**
     * @param groupPosition of the parent
     * @return its CHILD COUNT [Int]
     */
    override fun getChildCount(groupPosition: Int) =
            getParentCategory(groupPosition).subCategories?.size ?: 0

    /**
     * Total children across all groups, with null counting as 0. For example, groups of 3 and 2
     * children give 5.
     */
    private fun getChildCount() = categories.sumBy { c ->
        c.subCategories?.size ?: 0
    }

    /**
     * @param groupPosition of the parent
     * @return Parent.id as IDENTIFIER
     */
    override fun getGroupId(groupPosition: Int): Long {
        // Group ids are parent ids and child ids are sub-category ids, as the stable ids set in
        // init require.
        return getParentCategory(groupPosition).id.toLong()
    }


    /**
     * @return NUMBER of CATEGORY
     */
    override fun getGroupCount() = categories.size

    /**
     * @param groupPosition of the parent
     * @return [GROUP_CATEGORY]
     */

    override fun getGroupItemViewType(groupPosition: Int) = GROUP_CATEGORY

    /**
     * @param groupPosition of the parent
     * @param childPosition of its child
     * @return child.id as IDENTIFIER
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Goes through getChildCategory, so it shares its non-null requirement on subCategories.
        return getChildCategory(groupPosition, childPosition).id.toLong()
    }

    /**
     * @param groupPosition of the parent
     * @param childPosition of its child
     * @return ZERO
     */
    override fun getChildItemViewType(groupPosition: Int, childPosition: Int) = 0

    /**
     * OnCreate ViewHolder
     */
    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        // Any viewType other than the two constants throws IllegalStateException.
        return when (viewType) {
            GROUP_CATEGORY -> GroupHolder(ParentCategoryCheckView(parent.context).apply {
                // The mode is passed here once, when the view is created.
                init(isMultipleSelectable)
            })

            GROUP_SELECT -> GroupHolder(SelectCategoryView(parent.context).apply {
                init(isMultipleSelectable)
            })

            else -> throw IllegalStateException()
        }
    }

    /**
     * OnCreate ViewHolder
     */
    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int):
            ItemHolder = ItemHolder(ChildCategoryCheckView(parent.context).apply {
        // Child views receive the mode at creation as well, so a later mode change does not reach
        // recycled rows.
        init(isMultipleSelectable)
    })

    /**
     * OnCheck Parent's Check
     */
    override fun onCheckCanExpandOrCollapseGroup(holder: GroupHolder, groupPosition: Int,
                                                 x: Int, y: Int, expand: Boolean) = true

    /**
     * @param holder Required.
     * @param groupPosition of the parent
     * @param viewType [GROUP_SELECT] or [GROUP_CATEGORY]
     */
    override fun onBindGroupViewHolder(holder: GroupHolder, groupPosition: Int, viewType: Int) {
        // Listeners are set again on each bind because holders are recycled between groups.
        when (viewType) {
            GROUP_SELECT -> {
                if (isMultipleSelectable != PickCategorySize.SinglePick) {
                    if (checkedCategories.size == categories.size) {
                        holder.select().unCheck()

                    } else holder.select().check()
                    // Compares against the total child count across all groups: when every child
                    // is checked this clears the selection, otherwise it checks all.
                    holder.itemView.setOnClickListener {
                        if (checkedCategories.size == getChildCount()) unCheckAll()
                        else checkAll()
                    }
                }
            }
            // The label count, the checkbox and the toggle listener all derive from
            // checkedCategories at bind time.
            GROUP_CATEGORY -> {
                // set text
                getParentCategory(groupPosition).also { category ->
                    if (!Collections.disjoint(checkedCategories, category.subCategories ?: emptyList<SubCategory>()) &&
                            isMultipleSelectable != PickCategorySize.SinglePick) {
                        // For example, a parent named Food with 2 of its 4 children checked shows
                        // "Food (2)".
                        holder.category().setName("${category.name} (" + (category.subCategories ?: emptyList()).filter { c ->
                            checkedCategories.contains(c)
                        }.count() + ")")
                    } else {
                        holder.category().setName(category.name)
                    }
                    // A parent with no children is shown checked, since containsAll of an empty
                    // list is true.
                    holder.category().setChecked(
                            checkedCategories.containsAll(category.subCategories ?: emptyList()))
                    // The listener captures the category and groupPosition as they were at bind
                    // time.
                    holder.category().setCheckedFromUser { isChecked ->
                        when {
                            isChecked -> {
                                (category.subCategories ?: emptyList()).forEach { c ->
                                    if (!checkedCategories.contains(c)) checkedCategories.add(c)
                                }
                            }

                            else -> {
                                checkedCategories.removeAll((category.subCategories ?: emptyList()).toSet())
                            }
                        }
                        // A full refresh is needed because a parent's state changes the checkmarks
                        // on its children and its own count.
                        notifyDataSetChanged()
                        notifyChecked()
                        // Notify the Parent Selected
                        parentChecked.value = Pair.create(groupPosition, isChecked)
                    }
                }
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * @param holder Required.
     * @param groupPosition of the parent.
     * @param childPosition of its child.
     * @param viewType child view type
     */
    override fun onBindChildViewHolder(holder: ItemHolder, groupPosition: Int, childPosition: Int,
                                       viewType: Int) {
        // Each bind replaces the click listener, so a recycled row acts on its current child only.
        getChildCategory(groupPosition, childPosition).also { category ->
            holder.view.setName(category.name)
            holder.view.setChecked(checkedCategories.contains(category))
            // remove returns false when the child is absent, which is how the no-limit branch
            // toggles the child with one call.
            holder.view.setOnClickListener {
                when {
                    // Selection limited by size
                    (isMultipleSelectable.size > 0) -> {
                        // Size-limited mode: a click on a checked child removes it; a click on an
                        // unchecked child adds it only while totalSelected is below the size, and
                        // otherwise does nothing.
                        when {
                            checkedCategories.contains(category) -> {
                                //UnCheck
                                if (checkedCategories.remove(category)) {
                                    notifyDataSetChanged()
                                    notifyChecked()
                                }
                            }

                            // For example, with size 3 and totalSelected 3, clicking an unchecked
                            // child changes nothing.
                            totalSelected < isMultipleSelectable.size -> {
                                //Check
                                if (checkedCategories.add(category)) {
                                    notifyDataSetChanged()
                                    notifyChecked()
                                }
                            }
                        }
                    }

                    // No size limit
                    else -> {
                        // Toggle the category
                        if (!checkedCategories.remove(category))
                            checkedCategories.add(category)
                        // Multiple mode redraws every row; single pick redraws only the clicked
                        // view's check state.
                        when {
                            isMultipleSelectable != PickCategorySize.SinglePick -> {
                                // MULTIPLE SELECTABLE
                                notifyDataSetChanged()
                                notifyChecked()
                            }
                            else -> {
                                // SINGLE SELECTABLE
                                holder.view.setChecked(checkedCategories.contains(category))
                                // Here notifyChecked runs in the block passed to myTimer with 250,
                                // not directly in the click handler.
                                myTimer(250) {
                                    notifyChecked()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Group rows fill the width and are made clickable, so a click on the row reaches the expand
     * and collapse handling.
     */
    inner class GroupHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {

        init {
            itemView.apply {
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT,
                        WRAP_CONTENT)
                isClickable = true

            }
        }

        /**
         * Each cast throws ClassCastException if the holder was created for the other group view
         * type.
         */
        fun category() = itemView as ParentCategoryCheckView
        fun select() = itemView as SelectCategoryView
    }

    /**
     * Child rows use plain ViewGroup layout params at full width and content height.
     */
    inner class ItemHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {

        init {
            itemView.apply {
                layoutParams = ViewGroup.LayoutParams(MATCH_PARENT,
                        WRAP_CONTENT)

            }
        }

        /**
         * A getter, so it casts the current itemView on every access.
         */
        val view
            get() = itemView as ChildCategoryCheckView
    }
}
