/*
 * Shows a profile's perimeter labels as rows, capped at eleven: the first ten carry a fixed
 * leading character, and an eleventh summarises how many were left out. updateItem keeps the full
 * count and the shortened list, then redraws every row. Each bind restyles the shared skill-item
 * layout and hides the parts this list does not use.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ProfileFragmentSkillItemBinding
import talmeno.ilokyou.util.extensions.ensureGone

class ProfilePremierPerimetersAdapter : RecyclerView.Adapter<DataBindingViewHolder<ProfileFragmentSkillItemBinding>>() {

    private var perimetersCategories : List<String> = listOf()
    /**
     * Size of the full list given to updateItem, kept so row 10 can count what take dropped.
     */
    private var numberPerimeters: Int = 0

    override fun getItemCount(): Int {
        return perimetersCategories.size
    }

    fun updateItem(items: List<String>) {
        val max_item = 11
        numberPerimeters = items.size
        // Fifteen items keeps eleven here with a count of 15; fewer than eleven keeps all.
        perimetersCategories = items.take(max_item)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ProfileFragmentSkillItemBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val item = perimetersCategories[position]

        when(position) {
            in 0..9 -> {
                binding.tvSkill.text = "\uA78F" + "  " + item
            }
            10 -> {
                // Replaces the eleventh item's text: 15 items gives "+ 5 autres", exactly 11 gives
                // "+ 1 autre" without the s.
                binding.tvSkill.text = "+ " + "${numberPerimeters - 10}" + " autre" + (if (numberPerimeters > 11) "s" else "")
            }
            else -> ensureGone(binding.root)
        }

        binding.layoutContent.setPadding(0,0,0,0)
        binding.tvSkill.textSize = 15f
        binding.tvSkill.setTypeface(Typeface.createFromAsset(binding.root.context.assets, "fonts/tt_chocolates_medium.otf"), Typeface.NORMAL)

        // The skill-item layout has extra text views that this list never fills, so each one is
        // hidden.
        ensureGone(binding.tvNbr)
        ensureGone(binding.tvFirstService)
        ensureGone(binding.tvSecondService)
        ensureGone(binding.tvThridService)
        ensureGone(binding.tvOtherService)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ProfileFragmentSkillItemBinding> {
        val binding = ProfileFragmentSkillItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DataBindingViewHolder(binding)
    }
}
