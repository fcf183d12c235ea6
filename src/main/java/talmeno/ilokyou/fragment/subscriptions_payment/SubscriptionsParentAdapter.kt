/*
 * Shows parent categories as cards and builds each card's sub-category names as text views. A
 * click on a card's change button is forwarded to the delegated onAddCategory with a preselection.
 * updateItem replaces the list and rebinds every row, and each bind rebuilds that row's
 * sub-category views. A parent's watchAll flag caps the list at five names plus a watch-all entry.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.SelectionFragmentParentsCatItemBinding
import talmeno.ilokyou.entity.ParentCategory
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.fragment.pick_cat.PickCategoriesFragment
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.setPaddingTop

class SubscriptionsParentAdapter(
    delegate: DelegateSubscriptionsSubAdapter,
    private val selectionType: Selection.Type
) :
    RecyclerView.Adapter<DataBindingViewHolder<SelectionFragmentParentsCatItemBinding>>(),
    DelegateSubscriptionsSubAdapter by delegate {
    private var items: List<ParentCategory> = emptyList()
    private var collapseSub: Boolean = true

    /**
     * Appends one 13sp text view to the row's sub-category layout. With watchAll set, name is
     * ignored and the view shows the centred watch-all string with top padding.
     */
    private fun addSubCat(
        pos: Int,
        bind: SelectionFragmentParentsCatItemBinding,
        name: String,
        watchAll: Boolean = false
    ) {
        val tx = TextView(bind.root.context)
        val dp13 = 13f
        tx.text = if (watchAll) bind.root.context.getText(R.string.watch_all_underline) else name
        tx.setTextColor(ContextCompat.getColor(bind.root.context, R.color.neutral_80))
        tx.textSize = dp13
        if (watchAll) {
            tx.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            tx.setPaddingTop(16)
            // Clearing the flag means the next bind of pos lists every name, and notifyItemChanged
            // triggers that bind for this row only.
            tx.setOnDebouncedClickListener {
                items[pos].watchAll = false
                collapseSub = false
                notifyItemChanged(pos)
            }
        }
        bind.layoutSubCat.addView(tx)
    }

    /**
     * Clears the layout first, because a recycled holder still holds views from an earlier bind.
     */
    private fun subCatMaker(pos: Int, bind: SelectionFragmentParentsCatItemBinding) {
        bind.layoutSubCat.removeAllViews()
        val parent = items[pos]
        // beyond the first five, collapse the rest behind a "watch all" entry
        parent.subCategories?.forEachIndexed { i, cat ->
            if (i > 4 && parent.watchAll) {
                // For example, eight names with watchAll set show names 0 to 4, then the watch-all
                // entry at index 5. The non-local return ends subCatMaker itself, which skips the
                // invalidate below.
                addSubCat(pos, bind, "", watchAll = true)
                return
            }
            addSubCat(pos, bind, cat.name)
        }
        bind.layoutSubCat.invalidate()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Swaps the list reference and rebinds all rows without diffing, so every row's sub-category
     * views are rebuilt.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(items: List<ParentCategory>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<SelectionFragmentParentsCatItemBinding>,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val binding = holder.binding
        val parent = items[position]
        binding.btnChange.setOnDebouncedClickListener {
            // Id -2 selects the object branch, which preselects every sub-category's parentId as
            // OBJECT. Any other parent preselects its own id under its type, falling back to
            // SERVICE.
            val select = if (parent.id == -2) {
                // pick objects
                PickCategoriesFragment.Companion.PreSelect(
                    CategoryType.OBJECT,
                    parent.subCategories?.map { it.parentId } ?: emptyList()
                )
            } else
                PickCategoriesFragment.Companion.PreSelect(parent.type ?: CategoryType.SERVICE, listOf(parent.id))
            onAddCategory(
                select
            )
        }
        binding.tvParentSub.apply {
            // Both branches set the visibility, because a recycled view may still have it from a
            // different row.
            if (selectionType == Selection.Type.Premier && parent.id < 0)
                ensureVisible()
            else
                ensureGone()
        }
        binding.tvParent.setEllipsizeText("... (${parent.subCategories?.size})", 0)
        // For example, name Garden with three sub-categories reads Garden (3).
        binding.tvParent.text = "${parent.name} (${parent.subCategories?.size})"
        // With no sub-categories the layout is still cleared, so a recycled row shows no stale
        // names.
        parent.subCategories?.let {
            subCatMaker(position, binding)
        } ?: binding.layoutSubCat.removeAllViews()
    }

    /**
     * The background and sub-label colour depend only on selectionType, so they are set once per
     * holder rather than on every bind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<SelectionFragmentParentsCatItemBinding> {
        val binding = SelectionFragmentParentsCatItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.rootLayout.background = AppCompatResources.getDrawable(
            binding.root.context,
            R.drawable.background_rounded_8dp_carbon_lined
        )
        binding.tvParentSub.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                selectionType.colorResDark
            )
        )
        return DataBindingViewHolder(binding)
    }
}
