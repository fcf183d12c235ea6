/*
 * Sets up one empty-state row from an EmptyType. configure first rebinds the button's click, then
 * sets visibility, image and texts for the chosen case. Clicks go to the optional delegate. The
 * delegate is a var, so it can be set after construction. If it is null at click time, the click
 * does nothing.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.SelectionsNoResultItemBinding
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class NoResultSelectionsViewHolder(root: View, val bind: SelectionsNoResultItemBinding, var delegate: NewsFeedAdaptersDelegate? = null) : RecyclerView.ViewHolder(root) {
    /**
     * Every branch sets the visibility of all four views and the image. This means a recycled
     * holder keeps no layout from an earlier type, so call this on each bind.
     */
    fun configure(type: EmptyType) {
        // The listener is replaced on each call, so onSeeMore gets the type from the latest
        // configure. The delegate is read when the click happens, not captured here.
        bind.btnSeeMore.setOnDebouncedClickListener {
            delegate?.onSeeMore(type)
        }

        when(type) {
            // Premier shows the two premier texts and hides the button and tvNoSub. The button and
            // tvNoSub texts are left as they were.
            EmptyType.Premier -> {
                bind.tvTitlePremier.ensureVisible()
                bind.tvSubtitlePremier.ensureVisible()
                bind.btnSeeMore.ensureGone()
                bind.tvNoSub.ensureGone()
                bind.imgEmpty.setImageResource(R.drawable.img_empty_premier_sub)
            }
            // NoSub takes both its image and its button label from resources.
            EmptyType.NoSub -> {
                bind.tvTitlePremier.ensureGone()
                bind.tvSubtitlePremier.ensureGone()
                bind.btnSeeMore.ensureVisible()
                bind.tvNoSub.ensureVisible()
                bind.imgEmpty.setImageResource(R.drawable.img_empty_state_searches)
                bind.tvNoSub.text = "Retrouvez ici les demandes en lien\navec votre activité."
                bind.btnSeeMore.text = string(R.string.learn_more_cta)
            }
            EmptyType.EmptyFilter -> {
                bind.tvTitlePremier.ensureGone()
                bind.tvSubtitlePremier.ensureGone()
                bind.btnSeeMore.ensureVisible()
                bind.tvNoSub.ensureVisible()
                // getDrawable can return null. In that case setTint is skipped and
                // setImageDrawable(null) clears the image.
                val icon = ContextCompat.getDrawable(bind.root.context, R.drawable.ic_sliders_up_dp16_regular)
                icon?.setTint(ContextCompat.getColor(bind.root.context, R.color.neutral_100))
                bind.imgEmpty.setImageDrawable(icon)
                bind.tvNoSub.text = "Aucune demande ne correspond\nau filtre appliqué."
                bind.btnSeeMore.text = "Réinitialiser le filtre"
            }
            // This is the same layout as EmptyFilter with a different icon and different texts. A
            // click here differs from an EmptyFilter click only in the type passed to onSeeMore.
            EmptyType.EmptyResults -> {
                bind.tvTitlePremier.ensureGone()
                bind.tvSubtitlePremier.ensureGone()
                bind.btnSeeMore.ensureVisible()
                bind.tvNoSub.ensureVisible()
                val icon = ContextCompat.getDrawable(bind.root.context, R.drawable.ic_bullseye_arrow_dp16_solid)
                icon?.setTint(ContextCompat.getColor(bind.root.context, R.color.neutral_100))
                bind.imgEmpty.setImageDrawable(icon)
                bind.tvNoSub.text = "Aucune demande ne correspond\nà votre périmètre."
                bind.btnSeeMore.text = "Gérer mon périmètre"
            }
        }
    }
}
