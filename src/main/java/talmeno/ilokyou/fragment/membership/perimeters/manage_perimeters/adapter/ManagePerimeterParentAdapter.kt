/*
 * Shows each parent category as a card: a header with the name and sub-category count, and a body
 * listing sub-category names as TextViews built at bind time. onBindViewHolder sets the header,
 * then subCatMaker fills layoutSubCat through addSubCat. A "watch all" link clears the item's
 * watchAll flag and rebinds that row so the full list appears. With showArrow, onCreateViewHolder
 * turns the card into a toggle that hides or shows the list and swaps the chevron.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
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
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

class ManagePerimeterParentAdapter(
    private val selectionType: Selection.Type,
    private val showArrow: Boolean = false
) : RecyclerView.Adapter<DataBindingViewHolder<SelectionFragmentParentsCatItemBinding>>() {
    private var items: List<ParentCategory> = emptyList()

    /**
     * Redraws every row, since no diff is computed; click listeners index into whichever list is
     * current when clicked.
     */
    fun updateItem(items: List<ParentCategory>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Shared by all rows, not per item: it starts true, turns false after any "watch all" click,
     * and is read only in onCreateViewHolder, so it affects only holders created later.
     */
    private var collapseSub: Boolean = true

    /**
     * With watchAll, the name argument is ignored, the text comes from watch_all_underline, and a
     * click handler is attached; plain names get no handler.
     */
    private fun addSubCat(pos: Int, bind: SelectionFragmentParentsCatItemBinding, name: String?, watchAll: Boolean = false) {
        val view = TextView(bind.root.context).apply {
            this.setText(if (watchAll) bind.root.context.getText(R.string.watch_all_underline) else name)
            this.setTextColor(ContextCompat.getColor(bind.root.context, R.color.neutral_80))
            this.textSize = 13f
            if (watchAll) {
                this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                ViewUtils.setPaddingTop(this, 16)
                this.setOnDebouncedClickListener {
                    // Clearing the flag makes the next subCatMaker pass list every entry, and
                    // notifyItemChanged rebinds only this row.
                    items[pos].watchAll = false
                    collapseSub = false
                    notifyItemChanged(pos)
                }
            }
        }
        bind.layoutSubCat.addView(view)
    }

    private fun subCatMaker(pos: Int, bind: SelectionFragmentParentsCatItemBinding) {
        // Clearing first keeps a recycled holder from showing the previous row's names.
        bind.layoutSubCat.removeAllViews()
        val data = items[pos]
        // Past the fifth entry, a collapsed list ends with a "watch all" link instead
        data.subCategories?.forEachIndexed { index, category ->
            if (index > 4 && data.watchAll) {
                addSubCat(pos, bind, "", watchAll = true)
                // forEachIndexed is inline, so this return leaves subCatMaker itself and the
                // invalidate below is skipped on this path.
                return
            }
            addSubCat(pos, bind, category.name)
        }
        bind.layoutSubCat.invalidate()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DataBindingViewHolder<SelectionFragmentParentsCatItemBinding>, position: Int) {
        val b = holder.binding
        val category = items[position]
        b.btnChange.setOnDebouncedClickListener {}
        // The secondary label shows only for Premier selections with a negative category id, and
        // only when arrow mode is off.
        if (selectionType == Selection.Type.Premier && category.id < 0 && !showArrow) {
            ViewUtils.ensureVisible(b.tvParentSub)
        } else {
            ViewUtils.ensureGone(b.tvParentSub)
        }
        b.tvParent.setEllipsizeText("... (${category.subCategories?.size})", length = 0)
        // Names containing "service" or "objet" in any case get a plural label with the count;
        // "service" is tested first, so a name holding both uses the services plural. A null list
        // counts as 0.
        if (category.name?.contains("service", ignoreCase = true) == true || category.name?.contains("objet", ignoreCase = true) == true) {
            val sizeSubParentCat = category.subCategories?.size ?: 0
            if (category.name?.contains("service", ignoreCase = true) == true) {
                b.tvParent.text = b.root.context.plurals(R.plurals.my_perimeter_categories_services, sizeSubParentCat, sizeSubParentCat)
            } else {
                b.tvParent.text = b.root.context.plurals(R.plurals.my_perimeter_categories_objects, sizeSubParentCat, sizeSubParentCat)
            }
        } else {
            b.tvParent.text= "${category.name} (${category.subCategories?.size ?: 0})"
        }

        // A null list still clears the layout so a recycled view keeps no old entries.
        if (category.subCategories != null) subCatMaker(position, b) else b.layoutSubCat.removeAllViews()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<SelectionFragmentParentsCatItemBinding> =
        DataBindingViewHolder(
            SelectionFragmentParentsCatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                this.rootLayout.background = AppCompatResources.getDrawable(this.root.context, R.drawable.background_rounded_8dp_carbon_lined)
                // Visibility set here persists across rebinds because onBindViewHolder never
                // changes layoutSubCat's visibility.
                if (showArrow) {
                    ViewUtils.ensureGone(this.btnChange)
                    ViewUtils.ensureVisible(this.btnCollapse)
                    if (collapseSub) ViewUtils.ensureGone(this.layoutSubCat)
                    this.btnCollapse.drawable.setTint(ContextCompat.getColor(this.root.context, R.color.neutral_80))
                    this.rootLayout.setOnDebouncedClickListener {
                        // A visible list is hidden and gets the down chevron; a hidden one is
                        // shown and gets the up chevron.
                        if (this.layoutSubCat.visibility == View.VISIBLE) {
                            ViewUtils.ensureGone(this.layoutSubCat)
                            this.btnCollapse.setImageDrawable(ContextCompat.getDrawable(this.root.context, R.drawable.ic_chevron_down_dp16_regular)?.apply {
                                this.setTint(ContextCompat.getColor(root.context, R.color.neutral_80))
                            })
                        } else {
                            ViewUtils.ensureVisible(this.layoutSubCat)
                            this.btnCollapse.setImageDrawable(ContextCompat.getDrawable(this.root.context, R.drawable.ic_chevron_up_dp16_regular)?.apply {
                                this.setTint(ContextCompat.getColor(root.context, R.color.neutral_80))
                            })
                        }
                    }
                    ViewUtils.applyCollapse(this.layoutSubCat, arrayOf(this.rootLayout), {
                        this.btnCollapse.setImageDrawable(ContextCompat.getDrawable(this.root.context, R.drawable.ic_chevron_down_dp16_regular)?.apply {
                            this.setTint(ContextCompat.getColor(root.context, R.color.neutral_80))
                        })
                    }) {
                        this.btnCollapse.setImageDrawable(ContextCompat.getDrawable(this.root.context, R.drawable.ic_chevron_up_dp16_regular)?.apply {
                            this.setTint(ContextCompat.getColor(root.context, R.color.neutral_80))
                        })
                    }
                }
                // The color depends only on the adapter's selection type, so it is set once per
                // holder.
                this.tvParentSub.setTextColor(ContextCompat.getColor(this.root.context, selectionType.colorResDark))
            }
        )
}
