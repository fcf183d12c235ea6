/*
 * Shows category tiles in a RecyclerView. updateItem makes sure the list holds an entry equal to
 * SubCategory.empty(), and onBindViewHolder draws each tile according to its id. Taps go to
 * onAddCategory and onDeleteCategory, and getListObject feeds the summary tile; all three come
 * from the delegate. Until updateItem is called, items is empty and nothing is shown.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.setMargins
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.SelectionFragmentCatItemBinding
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.fragment.pick_cat.PickCategoriesFragment.Companion.PreSelect
import talmeno.ilokyou.util.Screen
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener

class SubscriptionsSubAdapter(
    delegate: DelegateSubscriptionsSubAdapter,
    private val selectionType: Selection.Type,
) : RecyclerView.Adapter<DataBindingViewHolder<SelectionFragmentCatItemBinding>>(),
    DelegateSubscriptionsSubAdapter by delegate {

    /**
     * Replaced as a whole by updateItem and never changed in place, so getItemCount and
     * onBindViewHolder always read the same list.
     */
    private var items: List<SubCategory> = emptyList()

    /**
     * Used only to test whether the list already has an empty entry, which relies on SubCategory's
     * equals.
     */
    private val empty = SubCategory.empty()

    override fun getItemCount(): Int = items.size

    fun updateItem(items: List<SubCategory>) {
        // The caller's list is copied, not changed: three real categories become four items with
        // the empty entry last, while a list that already has it keeps its size.
        this.items = items.toMutableList().apply { if (!contains(empty)) add(SubCategory.empty()) }
        // The whole list is replaced, so every visible tile is rebound.
        notifyDataSetChanged()
    }

    /**
     * Views are recycled, so every branch must set the click listener, background, icon and
     * visibility again, or a tile would keep the state of its last position.
     */
    override fun onBindViewHolder(holder: DataBindingViewHolder<SelectionFragmentCatItemBinding>, position: Int) =
        with(holder.binding) {
            val cat = items[position]

            val context = rootLayout.context

            // Set before the branch so a recycled summary tile loses its count suffix; the -2
            // branch then overwrites it.
            tvCat.text = cat.name
            btnDelete.setOnDebouncedClickListener {
                onDeleteCategory(cat)
            }

            when (cat.id) {
                // Summary tile of the selected objects
                -2 -> {
                    rootLayout.setOnClickListener(null)
                    imgCat.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_selection_item))
                    rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.background_rounded_8dp_dark_lined)
                    imgCat.ensureGone()
                    tvCatSub.isVisible = selectionType == Selection.Type.Premier
                    // The count is read from the delegate at bind time, so it only changes when
                    // this tile is bound again.
                    tvCat.text = "${cat.name} (${getListObject().size})"
                    btnDelete.ensureGone()
                    rootLayout.setOnDebouncedClickListener {
                        onAddCategory(
                            PreSelect(
                                CategoryType.OBJECT,
                                getListObject().map { it.parentId },
                            ))
                    }
                }
                // "Add" tile
                -1 -> {
                    rootLayout.setOnDebouncedClickListener { onAddCategory(null) }
                    rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.background_rounded_8dp_carbon_lined)
                    imgCat.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus_circle))
                    imgCat.ensureVisible()
                    btnDelete.ensureGone()
                    tvCatSub.ensureGone()
                }
                else -> {
                    rootLayout.setOnClickListener(null)
                    rootLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.background_rounded_8dp_dark_lined)
                    imgCat.ensureGone()
                    tvCatSub.ensureGone()
                    imgCat.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_selection_item))
                    btnDelete.ensureVisible()
                }
            }
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<SelectionFragmentCatItemBinding> {
        val screenWidth = Screen(parent.context)

        // Two tiles fit per row: with widthPixels 1080 and gu_6 at 48 px, each tile is (1080 - 48)
        // / 2 = 516 px wide, before the gu_1 margins.
        val width = (screenWidth.widthPixels - dimenPx(R.dimen.gu_6)) / 2
        val height = dimenPx(R.dimen.gu_19)
        val binding =
            SelectionFragmentCatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                rootLayout.layoutParams = LinearLayout.LayoutParams(width, height).apply {
                    setMargins(dimenPx(R.dimen.gu_1))
                }
            }
        return DataBindingViewHolder(binding)
    }
}
