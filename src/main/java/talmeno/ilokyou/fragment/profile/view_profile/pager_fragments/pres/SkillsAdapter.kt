/*
 * Shows a profile's skills as rows, each with a header and a hidden strip of service chips that
 * can be opened by tapping the header. updateItem replaces the whole list and redraws it, and
 * onBindViewHolder then fills each row from its skill. The two public fields hold the chip strip
 * and arrow of the last tapped row. All click listeners share them, so opening one row closes the
 * one opened before. Rows without services get no underline and an invisible arrow, and they
 * ignore taps.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.pres

import android.app.ActionBar
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayout

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.SkillDetailItemBinding
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.util.color
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

@StabilityInferred(parameters = 0)
class SkillsAdapter : RecyclerView.Adapter<DataBindingViewHolder<SkillDetailItemBinding>>() {
    /**
     * Replaced as a whole by updateItem and empty until then, so the item count is 0 before the
     * first call.
     */
    private var skillsToShow: List<ProfileUser.Skill> = emptyList()
    /**
     * Chip strip of the last tapped row with services; set only by the header click listener and
     * null before any tap.
     */
    var fbLayoutOpen: FlexboxLayout? = null
    var imageArrowOpen: ImageView? = null

    override fun getItemCount(): Int = skillsToShow.size

    fun updateItem(items: List<ProfileUser.Skill>) {
        skillsToShow = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<SkillDetailItemBinding>, position: Int) {
        val binding = holder.binding
        val skill = skillsToShow[position]

        // The underline marks names that can expand; it spans from 0 to the name's length and is
        // added only when the skill has services.
        binding.tvSkill.text = SpannableString(skill.name).apply {
            if (skill.services.isNotEmpty()) {
                setSpan(UnderlineSpan(), 0, skill.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // INVISIBLE keeps the arrow's space in the layout, so headers stay aligned whether or not
        // the arrow is shown.
        binding.imgArrow.visibility = if (skill.services.isEmpty()) View.INVISIBLE else View.VISIBLE
        // Holders are reused, so each bound row starts collapsed with its arrow reset, whatever
        // state the view had at its old position.
        binding.imgArrow.rotation = 0f
        binding.fbLayout.visibility = View.GONE

        // With a count of 3, the plural form for 3 is chosen and 3 is also passed as its format
        // argument; a count of 0 or less hides the label.
        if (skill.answersCount > 0) {
            binding.tvNbr.ensureVisible()
            binding.tvNbr.text = plurals(
                binding.root.context,
                R.plurals.answer_skill,
                skill.answersCount,
                skill.answersCount
            )
        } else {
            binding.tvNbr.ensureGone()
        }

        // Toggles this skill's services; only one skill stays expanded at a time
        binding.layoutHeader.setOnDebouncedClickListener {
            // Returning here leaves the tracked open strip and arrow untouched for rows that have
            // no services.
            if (skill.services.isEmpty()) return@setOnDebouncedClickListener
            with (binding.fbLayout) {
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            // The previous strip is hidden only when another row was tapped; tapping the same row
            // again just keeps the toggle made above.
            if (binding.fbLayout != fbLayoutOpen) {
                fbLayoutOpen?.ensureGone()
            }

            fbLayoutOpen = binding.fbLayout

            // Tapping A opens it and turns its arrow to 180; tapping A again closes it and turns
            // the arrow back to 0; tapping B after A hides A, resets A's arrow and opens B.
            imageArrowOpen?.rotation = 0f
            imageArrowOpen = binding.imgArrow
            imageArrowOpen?.rotation = if (fbLayoutOpen?.visibility == View.VISIBLE) 180f else 0f
        }

        // Old chips are removed first because a reused holder still carries the chips of the skill
        // it showed before.
        binding.fbLayout.removeAllViews()
        skill.services.forEach { service ->
            val tv = TextView(binding.root.context).apply {
                text = service.name
                typeface = Typeface.createFromAsset(binding.root.context.assets, "fonts/tt_chocolates_demibold.otf")
                textSize = 12f
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                setTextColor(color(R.color.neutral_90))
                setPadding(dimenPx(R.dimen.gu_0_5), dimenPx(R.dimen.gu_0_5), dimenPx(R.dimen.gu_0_5), dimenPx(R.dimen.gu_0_5))
                // Chips wrap their text and get a left margin of gu_1 and a top margin of gu_0_5.
                layoutParams = ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        dimenPx(R.dimen.gu_1),
                        dimenPx(R.dimen.gu_0_5),
                        0,
                        0
                    )
                }
                maxLines = 1
                setBackgroundResource(R.drawable.background_rounded_4dp_filled_neutral15)
            }
            binding.fbLayout.addView(tv)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<SkillDetailItemBinding> {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return DataBindingViewHolder(
            SkillDetailItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
