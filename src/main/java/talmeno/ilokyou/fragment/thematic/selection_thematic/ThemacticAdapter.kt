/*
 * Shows a list of thematic search entries, each with a title, a budget, an optional duration and a
 * picture, followed by one extra row that invites the user to create a public search. updateItem
 * replaces the whole list and appends that extra row. onBindViewHolder recognises the extra row by
 * its id of -1, binds it on its own and returns early. For ordinary rows, the add button flips the
 * entry's itemSelected flag, reports the entry through onSelectItem and restyles the row at once.
 * Every bind also restyles from the flag, so recycled holders always match their entry.
 */
package talmeno.ilokyou.fragment.thematic.selection_thematic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ThematicSelectionItemBinding
import talmeno.ilokyou.entity.Thematic
import talmeno.ilokyou.util.drawable
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.setBackGround

class ThemacticAdapter : RecyclerView.Adapter<DataBindingViewHolder<ThematicSelectionItemBinding>>() {

    /**
     * updateItem replaces this with a new list rather than editing it. The entries are the
     * caller's own objects, so toggling itemSelected changes them in the caller's list too.
     */
    private var items: MutableList<Thematic.MomentSearches> = mutableListOf()
    var onSelectItem: (Thematic.MomentSearches) -> Unit = {}
    var onCreatePublicSearch: () -> Unit = {}

    override fun getItemCount(): Int = items.size

    /**
     * The extra row is appended only when the input is non-empty, so an empty list shows no rows
     * at all, and three entries give an item count of four. notifyDataSetChanged redraws every row
     * because no diff is computed.
     */
    fun updateItem(items: List<Thematic.MomentSearches>) {
        val newItems = items.toMutableList()
        if (newItems.isNotEmpty())
            newItems.add(Thematic.MomentSearches(-1, -1, -1, "Vous avez un autre besoin ?", "", "", 0, 0, false))

        this.items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DataBindingViewHolder<ThematicSelectionItemBinding> {
        val binding = ThematicSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<ThematicSelectionItemBinding>, position: Int) = with(holder.binding) {
        // Only the extra row built by updateItem carries id -1. Its name and other fields are
        // never displayed, because this branch takes every text from string resources.
        val categories = items[position]
        // Last item binding
        if (categories.id == -1) {
            // Edit styling
            tvThematicTitle.text = root.context.getString(R.string.tdm_details_other_needs_title)
            tvThematicTitle.maxLines = 3
            tvThematicPrice.text = root.context.getString(R.string.tdm_details_other_needs_text)
            btnAddThematic.text = root.context.getString(R.string.tdm_details_other_needs_cta)
            // Clears the icon, since a recycled ordinary row may have left its plus or check icon
            // on the button.
            btnAddThematic.iconDrw = null
            // Back to the layout's filled style, which a recycled unselected row left outlined.
            btnAddThematic.setOutlined(false)
            tvThematicDuration.isVisible = false

            btnAddThematic.setOnDebouncedClickListener { onCreatePublicSearch() }
            imgThematicPicture.load(drawable(R.color.green_10)) {
                cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.LEFT)
            }

            // The empty-state image is shown only on the extra row. The ordinary path hides it
            // again when the holder is reused for a regular entry.
            imgEmptyState.ensureVisible()
            layoutBorder.setBackGround(R.color.transparent, R.color.neutral_20, 1, 16f)
            return@with
        }

        imgEmptyState.ensureGone()

        // Bind thematic title label
        tvThematicTitle.text = categories.name
        // A visible duration line takes space, so the title is capped at fewer lines. For example,
        // dayDuration 5 gives maxLines 2, and dayDuration 0 gives 3.
        tvThematicTitle.maxLines = if (categories.dayDuration > 0) 2 else 3

        // Bind thematic price label
        tvThematicPrice.text = run {
            // The budget is passed both as the plural quantity and as the format argument. Any
            // budget of zero or below shows the "to be agreed" text instead.
            if (categories.budget > 0)
                root.context.plurals(
                    R.plurals.tdm_details_budget,
                    categories.budget,
                    categories.budget
                )
            else
                root.context.getString(R.string.tdm_details_budget_to_be_agreed)
        }

        // Bind thematic duration label
        tvThematicDuration.isVisible = categories.dayDuration > 0
        // Setting the text to null while the view is hidden keeps a recycled holder from holding
        // another entry's duration.
        tvThematicDuration.text = run {
            if (categories.dayDuration > 0)
                root.context.plurals(
                    R.plurals.tdm_details_duration,
                    categories.dayDuration,
                    categories.dayDuration
                )
            else
                null
        }

        // Bind thematic picture
        run {
            // An empty URL falls back to the placeholder drawable, with the same left corner
            // rounding as a loaded picture.
            if (categories.pictureUrl.isNotEmpty())
                imgThematicPicture.load(categories.pictureUrl) {
                    cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.LEFT)
                }
            else
                imgThematicPicture.load(drawable(R.drawable.img_picture_empty_state)) {
                    cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.LEFT)
                }
        }

        // Apply selected style
        btnAddThematic.setOnDebouncedClickListener {
            // The flag is flipped before the callback, so onSelectItem receives the entry with its
            // new state. The listener keeps the entry from this bind until a later bind replaces
            // it.
            categories.itemSelected = !categories.itemSelected
            onSelectItem(categories)
            if (categories.itemSelected) {
                layoutBorder.setBackGround(
                    R.color.transparent,
                    R.color.neutral_100,
                    2,
                    16f
                )
                btnAddThematic.setOutlined(false)
                btnAddThematic.text = root.context.getString(R.string.added)
                btnAddThematic.iconDrw = drawable(R.drawable.ic_check_dp16_regular)
            } else {
                layoutBorder.setBackGround(
                    R.color.transparent,
                    R.color.neutral_20,
                    1,
                    16f
                )
                btnAddThematic.setOutlined(true)
                btnAddThematic.text = root.context.getString(R.string.add)
                btnAddThematic.iconDrw = drawable(R.drawable.ic_plus)
            }
        }

        // Apply selected style on first binds and rebinds
        if (categories.itemSelected) {
            // Holders are reused across positions, so the style is set from the stored flag on
            // every bind. Without this, a row could keep the selected border and "added" label of
            // a different entry.
            layoutBorder.setBackGround(
                R.color.transparent,
                R.color.neutral_100,
                2,
                16f
            )
            btnAddThematic.setOutlined(false)
            btnAddThematic.text = root.context.getString(R.string.added)
            btnAddThematic.iconDrw = drawable(R.drawable.ic_check_dp16_regular)
        } else {
            layoutBorder.setBackGround(
                R.color.transparent,
                R.color.neutral_20,
                1,
                16f
            )
            btnAddThematic.setOutlined(true)
            btnAddThematic.text = root.context.getString(R.string.add)
            btnAddThematic.iconDrw = drawable(R.drawable.ic_plus)
        }
    }
}
