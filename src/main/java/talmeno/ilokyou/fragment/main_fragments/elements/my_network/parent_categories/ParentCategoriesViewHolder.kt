/*
 * Fills a fixed grid of four category tiles plus an "other" tile from a parent-categories model.
 * Each of the first four list entries that is present sets its tile's short name and icon. It also
 * installs a debounced click that first reports an event through the delegate and then forwards
 * the category id. The "other" tile forwards the click with no id. Icons come from a fixed table
 * of category ids, with a default fallback.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.parent_categories

import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ParentCategoriesViewHolderBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkAdaptersDelegate
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ParentCategoriesViewHolder(
    val bind: ParentCategoriesViewHolderBinding,
    val delegate: MyNetworkAdaptersDelegate?
) : RecyclerView.ViewHolder(bind.root){
    /**
     * Only indices 0 to 3 are read, so entries beyond the fourth are ignored. A missing entry
     * leaves its tile untouched. For example, with a two-entry list, tiles three and four keep
     * whatever text, icon and listener they had before.
     */
    fun config(items: NewsfeedItems.ParentCategoriesModel){
        val categoryOne = items.items.getOrNull(0)
        if (categoryOne != null) {
            bind.tvCategoryOne.text = categoryOne.categoryShortName
            bind.imageCategoryOne.setImageResource(getIconByCategoryId(categoryOne.id))
            bind.layoutCategoryOne.setOnDebouncedClickListener {
                // With a null delegate, neither the event nor the category callback fires.
                delegate?.onMatomo("Offerers", categoryOne.categoryShortName, "Click")
                delegate?.onClickOnCategory(categoryOne.id)
            }
        }

        val categoryTwo = items.items.getOrNull(1)
        if (categoryTwo != null) {
            bind.tvCategoryTwo.text = categoryTwo.categoryShortName
            bind.imageCategoryTwo.setImageResource(getIconByCategoryId(categoryTwo.id))
            bind.layoutCategoryTwo.setOnDebouncedClickListener {
                delegate?.onMatomo("Offerers", categoryTwo.categoryShortName, "Click")
                delegate?.onClickOnCategory(categoryTwo.id)
            }
        }

        val categoryThree = items.items.getOrNull(2)
        if (categoryThree != null) {
            bind.tvCategoryThree.text = categoryThree.categoryShortName
            bind.imageCategoryThree.setImageResource(getIconByCategoryId(categoryThree.id))
            bind.layoutCategoryThree.setOnDebouncedClickListener {
                delegate?.onMatomo("Offerers", categoryThree.categoryShortName, "Click")
                delegate?.onClickOnCategory(categoryThree.id)
            }
        }

        val categoryFour = items.items.getOrNull(3)
        if (categoryFour != null) {
            bind.tvCategoryFour.text = categoryFour.categoryShortName
            bind.imageCategoryFour.setImageResource(getIconByCategoryId(categoryFour.id))
            bind.layoutCategoryFour.setOnDebouncedClickListener {
                delegate?.onMatomo("Offerers", categoryFour.categoryShortName, "Click")
                delegate?.onClickOnCategory(categoryFour.id)
            }
        }

        // This is set on every call, even for an empty list, so the "other" tile stays clickable.
        bind.layoutCategoryOther.setOnDebouncedClickListener {
            delegate?.onMatomo("Offerers", "Autres", "Click")
            delegate?.onClickOnCategory()
        }
    }

    /**
     * Any id not in the table, for example 1, falls through to the else branch and gets
     * ic_hammer_brush_dp16_solid.
     */
    private fun getIconByCategoryId(id:Int):Int{
        return when(id){
            156 -> R.drawable.ic_car_dp16_solid
            177 -> R.drawable.ic_baby_dp16_solid
            162 -> R.drawable.ic_truck_front_dp16_solid
            142 -> R.drawable.ic_flower_tulip_dp16_solid
            251 -> R.drawable.ic_watch_fitness_dp16_solid
            209 -> R.drawable.ic_calendar_dp16_solid
            183 -> R.drawable.ic_paw_dp16_solid
            200 -> R.drawable.ic_image_dp16_solid
            264 -> R.drawable.ic_tennis_bal_dp16_solid
            168 -> R.drawable.ic_broom_wide_dp16_solid
            222 -> R.drawable.ic_graduation_cap_dp16_solid
            152 -> R.drawable.ic_screwdriver_wrench_dp16_solid
            149 -> R.drawable.ic_box_open_dp16_solid
            279 -> R.drawable.ic_hat_chef_dp16_solid
            241 -> R.drawable.ic_book_dp16_solid
            191 -> R.drawable.ic_laptop_dp16_solid
            else -> R.drawable.ic_hammer_brush_dp16_solid
        }
    }

}
