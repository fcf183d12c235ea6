/*
 * Shows the user's profile completion during the unsubscribe flow and offers two ways out:
 * complete the profile or keep unsubscribing. Everything is built once in onCreateView from
 * dataHolder().userCompletion: the percentage text, the progress fill, and a row of level titles
 * built in code. The complete-profile button opens the profile editor in a new NavigatorActivity
 * and finishes the current activity. The unsubscribe button swaps this fragment for
 * UnsubscribeFragment3. Each button sends its tracking event before navigating.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribeUpdateProfileBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileFragmentDestination
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment3
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone

@StabilityInferred(parameters = 0)
class UnsubscribeProfileUpdateFragment : BaseFragment() {

    companion object {
        @JvmStatic fun create() : UnsubscribeProfileUpdateFragment{
            return UnsubscribeProfileUpdateFragment()
        }
    }

    /**
     * Assigned at the start of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bind: FragmentUnsubscribeUpdateProfileBinding

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentUnsubscribeUpdateProfileBinding.inflate(inflater, container, false)

        val grayColor = ContextCompat.getColor(requireContext(), R.color.neutral_30)
        val darkColor = ContextCompat.getColor(requireContext(),R.color.neutral_100)

        val userCompletion = dataHolder().userCompletion
        // The text is the raw integer plus a percent sign, so 72 shows as "72%"; this
        // concatenation is why SetTextI18n is suppressed above.
        bind.tvPercentComplete.text = userCompletion.completionPercent.toString()+"%"

        bind.fillProgressLayout.setProgress(userCompletion.completionPercent)
        // With no levels, textView7 is hidden and the loop below adds nothing, so layoutAttraction
        // stays empty.
        if (userCompletion.attractivityLevels.isEmpty()) {
            bind.textView7.ensureGone()

        }
        // Level titles, separated by chevrons; the level matching the current completion is highlighted
        userCompletion.attractivityLevels.forEachIndexed { index, wl ->
            val textView = TextView(context).apply {
                text = wl.title
                textSize = 18f
                typeface = ResourcesCompat.getFont(requireContext(), R.font.chocolates_bold)
                // Both bounds are inclusive, so ranges that share an end can both light up: at 50%
                // with levels 0..50 and 50..100, both titles turn dark.
                val color = if (wl.min <= userCompletion.completionPercent && userCompletion.completionPercent <= wl.max) {
                    darkColor
                } else {
                    grayColor
                }
                setTextColor(color)
                setPadding(dimenPx(R.dimen.gu_1),0,dimenPx(R.dimen.gu_1),0)
            }
            // Only titles after the first get a chevron in front, so n levels give n titles and
            // n-1 chevrons, alternating title, chevron, title.
            if (index == 0) {
                bind.layoutAttraction.addView(textView)
            } else {
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER }
                val chevron = ImageView(requireContext()).apply {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_chevron_right_dp16_solid
                        )
                    )
                    layoutParams = lp
                }
                bind.layoutAttraction.addView(chevron)
                bind.layoutAttraction.addView(textView)
            }


        }
        bind.btnCompleteProfile.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Résiliation","profil_incomplet_completer","click")

            startActivity(NavigatorActivity.newIntent(requireContext(), EditProfileFragmentDestination()))
            // Finishing the host activity after launching the editor means returning from the
            // editor does not land back on this screen.
            activity?.finish()
        }
        bind.btnUnsubscribe.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Résiliation", "profil_incomplet_resilier", "click")
            // Passes addToBackStack = true, so the back stack keeps a step for returning from
            // UnsubscribeFragment3 to this screen.
            parentFragmentManager.replace(UnsubscribeFragment3.create(), addToBackStack = true)
        }

        return bind.root
    }
}
