/*
 * Bottom sheet dialog that lists a given set of skills through SkillsAdapter. create builds the
 * sheet and stores the list in a field. onCreateView inflates the binding, wires the close button,
 * attaches a vertical list and hands the stored list to the adapter.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.pres

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.SkillsBottomSheetBinding
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class SkillsBottomSheet : BottomSheetDialogFragment() {
    private lateinit var bind: SkillsBottomSheetBinding
    /**
     * Empty until create sets it, so a sheet built without create shows no rows.
     */
    private var skills: List<ProfileUser.Skill> = emptyList()

    private val adapter by lazy {
        SkillsAdapter()
    }

    companion object {
        fun create(skills: List<ProfileUser.Skill>): SkillsBottomSheet {
            return SkillsBottomSheet().apply {
                this.skills = skills
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the custom theme is in place when the dialog
        // is built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = SkillsBottomSheetBinding.inflate(inflater, container, false)
        bind.menuBtnClose.setOnDebouncedClickListener {
            // Dismisses even if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
        bind.rvSkills.apply {
            layoutManager    = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter          = this@SkillsBottomSheet.adapter
        }
        // The list is pushed after the adapter is attached, and again each time the view is
        // created.
        adapter.updateItem(skills)
        return bind.root
    }
}
