/*
 * Renders the promotion booster card as Compose content built from a JSON remote configuration
 * value, and hands the card's open action to the news feed delegate.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.promotion_booster

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.PromotionBoosterItemBinding
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.view.promotion_booster.EncartBoosterView

class PromotionBoosterViewHolder(
    root: View,
    val bind: PromotionBoosterItemBinding,
    var delegate: NewsFeedAdaptersDelegate? = null
) : RecyclerView.ViewHolder(root) {
    fun configure() {
        val boosterInfo =
            FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.CfgBoosterStatEvaluation)
        // Drops any composition left from an earlier bind, so each configure call starts from
        // fresh content.
        bind.composeBooster.disposeComposition()
        bind.composeBooster.setContent {
            EncartBoosterView(
                boosterInfo
            ) {
                // The delegate may be null, in which case a tap on the booster does nothing.
                delegate?.onOpenBooster()
            }
        }
    }
}
