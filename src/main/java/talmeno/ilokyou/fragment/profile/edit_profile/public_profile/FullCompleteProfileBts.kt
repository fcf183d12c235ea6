/*
 * Shows a bottom sheet summarizing profile completion: a title with the overall percentage, one
 * row per completion field, and a chevron-separated strip of attractivity levels in which the
 * level containing the current percentage is highlighted. The completion data comes in through the
 * companion factory and is kept in a plain field rather than in the arguments bundle. All rows are
 * built in onCreateView from that field. The dialog is forced to the expanded state each time it
 * is shown. When the data is null, only the close button and the Fid section are set up.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FullCompleteProfileBottomSheetBinding
import talmeno.ilokyou.databinding.FullCompleteProfileItemBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.legacy.ProfileCompletion
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setMargins
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils

class FullCompleteProfileBts : BottomSheetDialogFragment() {

    private lateinit var bind: FullCompleteProfileBottomSheetBinding

    /**
     * Set only by create; if the fragment is instantiated another way it stays null, and no
     * completion rows or levels are built.
     */
    private var profileCompletion: ProfileCompletion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the custom theme is already in place when onCreateDialog
        // later builds the dialog.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bsd = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once the dialog is shown, finds the Material sheet container and sets its behavior to
        // expanded, so tall content opens fully instead of at the peek height.
        bsd.setOnShowListener { d ->
            val dialog = d as BottomSheetDialog
            val bottomSheetInternal = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it)
                    .state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bsd
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FullCompleteProfileBottomSheetBinding.inflate(inflater, container, false)
        val iconDrawableCompleted = ContextCompat.getDrawable(requireContext(), R.drawable.ic_pastille_valid)
        val iconDrawableIncompleted = ContextCompat.getDrawable(requireContext(), R.drawable.ic_pastille_warning)
        val chevronIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_right_dp16_solid)
        val grey30 = ContextCompat.getColor(requireContext(), R.color.neutral_30)
        val grey100 = ContextCompat.getColor(requireContext(), R.color.neutral_100)
        // With null data the title keeps its layout text and neither the field list nor the level
        // strip is filled.
        profileCompletion?.let { profileCompletion ->
            bind.title.text = string(R.string.modify_profil_profile_completion_modal_title_variable, profileCompletion.completionPercent)
            // Each field is inflated into its own row and appended to layoutContentProfile in list
            // order, with one grid unit of margin above and below.
            profileCompletion.fields.forEach {
                val bindItem = FullCompleteProfileItemBinding.inflate(LayoutInflater.from(requireContext()))
                bindItem.imgCompleted.setImageDrawable(if (it.isValid) iconDrawableCompleted else iconDrawableIncompleted)
                bindItem.tvCompletion.text = "${it.rateValue}%"
                // Only invalid fields get the grey tint; valid ones keep the layout's default text
                // colour.
                if (!it.isValid) bindItem.tvCompletion.setTextColor(grey30)
                bindItem.tvTitle.text = it.title
                bindItem.root.setMargins(0, dimenPx(R.dimen.gu_1), 0, dimenPx(R.dimen.gu_1))
                bind.layoutContentProfile.addView(bindItem.root)
            }
            // An empty level list hides the level section, while a null list leaves it visible but
            // empty, because the let below is then skipped.
            if (profileCompletion.attractivityLevels?.isEmpty() == true) {
                ViewUtils.ensureGone(bind.layoutLevelInfo)
            } else {
                profileCompletion.attractivityLevels?.let { levels ->
                    levels.forEachIndexed { index, it ->
                        val tv = TextView(context)
                        tv.text = it.title
                        tv.textSize = 18f
                        tv.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.chocolates_bold))
                        // Both bounds are inclusive: with min 40 and max 60, a completion of 40,
                        // 50 or 60 gives grey100, while 61 gives grey30.
                        tv.setTextColor(
                                if (it.min <= profileCompletion.completionPercent && profileCompletion.completionPercent <= it.max) grey100
                                else grey30
                        )
                        tv.setPadding(dimenPx(R.dimen.gu_1), 0, dimenPx(R.dimen.gu_1), 0)
                        // The first level is added alone and every later one is preceded by a
                        // centered chevron, so three levels lay out as title, chevron, title,
                        // chevron, title.
                        if (index == 0) bind.layoutAttraction.addView(tv)
                        else {
                            val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                            layoutParams.gravity = Gravity.CENTER
                            val iv = ImageView(requireContext())
                            iv.setImageDrawable(chevronIconDrawable)
                            iv.layoutParams = layoutParams
                            bind.layoutAttraction.addView(iv)
                            bind.layoutAttraction.addView(tv)
                        }
                    }
                }
            }
        }

        // Dismissing while allowing state loss avoids an exception if the tap arrives after the
        // host has saved its state.
        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }

        // The Fid section's visibility is read from the shared data holder each time the view is
        // created.
        bind.layoutFid.visibility = if (dataHolder().isEligibleFid) View.VISIBLE else View.GONE


        return bind.root
    }


    companion object {

        /**
         * Stores the completion data directly on the new instance, so it has to be set here,
         * before the view is created, to appear in the sheet.
         */
        fun create(profileCompletion: ProfileCompletion?): FullCompleteProfileBts {
            val frag = FullCompleteProfileBts()
            frag.profileCompletion = profileCompletion
            return frag
        }
    }

}
