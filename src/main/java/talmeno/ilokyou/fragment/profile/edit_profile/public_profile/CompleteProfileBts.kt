/*
 * Shows a bottom sheet with how complete the user's profile is: a percent label, a progress fill
 * and a row of attractivity levels, with the level containing the current percent highlighted. The
 * sheet must come from create, which sets meta before the view is built. onCreateView then reads
 * meta.profileCompletion to fill the sheet. The eligibility flag from dataHolder shows either
 * layoutFid or tvTitle. The complete button runs the caller's editProfile callback and then closes
 * the sheet.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.CompleteProfileBottomSheetBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string

class CompleteProfileBts : BottomSheetDialogFragment() {
    private lateinit var bind: CompleteProfileBottomSheetBinding
    private lateinit var meta: ProfileUser.Meta
    /**
     * Set by the host after create; if it is left null, the complete button only closes the sheet.
     */
    var editProfile: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bind = CompleteProfileBottomSheetBinding.inflate(inflater, container, false)
        // A sheet recreated by the system has no meta, so it is closed instead of shown.
        if (!::meta.isInitialized) {
            dismissAllowingStateLoss()
            return bind.root
        }

        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        // The same flag drives this line and tvTitle below with opposite values, so exactly one of
        // the two is visible.
        bind.layoutFid.isVisible = dataHolder().isEligibleFid
        bind.title.text = string(R.string.profil_incomplete_profil_bts_title)
        bind.tvTitle.isVisible = dataHolder().isEligibleFid.not()

        val averageColor = ContextCompat.getColor(requireContext(), R.color.neutral_30)
        val highlightColor = ContextCompat.getColor(requireContext(), R.color.neutral_100)
        // profileCompletion must be present in meta; if it is null, this assertion throws and the
        // sheet is never shown.
        val profileCompletion = meta.profileCompletion!!
        // The label gets a leading space and a percent sign, so 75 is shown as " 75%".
        bind.tvPercentComplete.text = " ${profileCompletion.completionPercent}%"
        bind.fillProgressLayout.setProgress(profileCompletion.completionPercent)
        // Levels are laid out in a row, separated by chevrons; the level containing the current percent is highlighted
        profileCompletion.attractivityLevels.forEachIndexed { index, attractivityLevel ->
            val textView = TextView(context).apply {
                text = attractivityLevel.title
                textSize = 18f
                typeface = ResourcesCompat.getFont(requireContext(), R.font.chocolates_bold)
                // Both bounds are inclusive, so with levels 0–50 and 50–100 a completion of 50
                // highlights both levels.
                val highlightLevel =
                    attractivityLevel.min <= profileCompletion.completionPercent && profileCompletion.completionPercent <= attractivityLevel.max
                setTextColor(if (highlightLevel) highlightColor else averageColor)
                setPadding(dimenPx(R.dimen.gu_1), 0, dimenPx(R.dimen.gu_1), 0)
            }
            when {
                // Only the first level gets no chevron, so three levels are added as text,
                // chevron, text, chevron, text.
                index == 0 -> {
                    bind.layoutAttraction.addView(textView)
                }
                else -> {
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Gravity sets where the chevron sits within its slot in layoutAttraction.
                        gravity = Gravity.CENTER
                    }
                    val chevron = ImageView(requireContext()).apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_chevron_right_dp16_solid
                            )
                        )
                        this.layoutParams = layoutParams
                    }
                    bind.layoutAttraction.addView(chevron)
                    bind.layoutAttraction.addView(textView)
                }
            }
        }

        // The callback runs before dismissing, while the fragment is still attached.
        bind.btnCompleteProfile.setOnDebouncedClickListener {
            editProfile?.invoke()
            dismissAllowingStateLoss()
        }

        return bind.root
    }

    companion object {
        /**
         * meta is only assigned here, so instances must come from create; otherwise the sheet
         * closes itself in onCreateView.
         */
        fun create(meta: ProfileUser.Meta): CompleteProfileBts {
            return CompleteProfileBts().apply { this.meta = meta }
        }
    }
}
