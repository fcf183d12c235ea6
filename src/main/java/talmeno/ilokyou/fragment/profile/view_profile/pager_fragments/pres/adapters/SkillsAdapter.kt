/*
 * Shows up to three of a user's skills. Each row has the skill name, an optional answer count, up
 * to three service names and a "+ N autre(s)" label for the rest. Every service label and the
 * overflow label call the single onMoreServiceClick callback, which does nothing unless the owner
 * replaces it.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.pres.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ProfileFragmentSkillItemBinding
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class SkillsAdapter
    : RecyclerView.Adapter<DataBindingViewHolder<ProfileFragmentSkillItemBinding>>() {

    private var skillsToShow = listOf<ProfileUser.Skill>()
    var onMoreServiceClick: () -> Unit = {}

    override fun getItemCount(): Int = skillsToShow.size

    fun updateItem(items: List<ProfileUser.Skill>){
        // Only the first three skills are kept, so five skills give three rows.
        this.skillsToShow = items.take(3)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ProfileFragmentSkillItemBinding>,
        position: Int
    ) {
        with(holder.binding) {
            val skill = skillsToShow[position]
            tvSkill.text = "\uA78F  ${skill.name}"
            // The count is shown only when it is positive and is hidden otherwise, so a recycled
            // row does not keep an old count visible.
            if (skill.answersCount > 0) {
                tvNbr.ensureVisible()
                //using plural
                tvNbr.text = root.context.plurals(R.plurals.answer_skill, skill.answersCount, skill.answersCount)
            } else tvNbr.ensureGone()

            //based on service we have
            tvFirstService.ensureGone()
            tvSecondService.ensureGone()
            tvThridService.ensureGone()
            // All three service labels are hidden first so a recycled row shows no services from
            // an earlier skill. One label is then shown for each service at index 0 to 2; services
            // from index 3 on are only counted by the overflow label.
            skill.services.forEachIndexed { index, service ->
                when (index) {
                    0 -> {
                        tvFirstService.ensureVisible()
                        tvFirstService.text = service.name
                    }
                    1 -> {
                        tvSecondService.ensureVisible()
                        tvSecondService.text = service.name
                    }
                    2 -> {
                        tvThridService.ensureVisible()
                        tvThridService.text = service.name
                    }
                }
            }

            // check if we have more than 3 records
            tvOtherService.isVisible = skill.services.size >= 4
            // The label counts the services beyond the first three and adds the plural "s" from
            // five services up: four give "+ 1 autre", six give "+ 3 autres". It is visible only
            // at four or more.
            tvOtherService.text =
                "+ ${skill.services.size - 3} autre${if (skill.services.size >= 5) "s" else ""}"

            // Listeners are set again on every bind, replacing those of the row's previous skill.
            // All four call the same callback and pass no skill or position.
            tvFirstService.setOnDebouncedClickListener {
                onMoreServiceClick()
            }

            tvSecondService.setOnDebouncedClickListener {
                onMoreServiceClick()
            }

            tvThridService.setOnDebouncedClickListener {
                onMoreServiceClick()
            }

            tvOtherService.setOnDebouncedClickListener {
                onMoreServiceClick()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ProfileFragmentSkillItemBinding> {
        val binding = ProfileFragmentSkillItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DataBindingViewHolder(binding)
    }

}
