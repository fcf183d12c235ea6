/*
 * Binds one thematic entry in the all-thematics list: its name, social bar, top-rounded picture
 * and click handling. The parent supplies the two callbacks. onClick receives the bound item when
 * the picture is tapped, and onClickShare goes to the social bar for share tracking.
 */
package talmeno.ilokyou.fragment.thematic.all_thematics

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ItemThematicsBinding
import talmeno.ilokyou.entity.ThematicsModel
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder
import talmeno.ilokyou.util.extensions.load

@StabilityInferred(parameters = 0)
class AllThematicContentViewHolder(
    val bind: ItemThematicsBinding,
    val onClick: (ThematicsModel) -> Unit,
    private val onClickShare: () -> Unit
): RecyclerView.ViewHolder(bind.root) {

    fun config(item : ThematicsModel){
        with(bind) {
            tvThematicTitle.text = item.name
            socialBarView.setShareTrackingMatomo(onClickShare)
            socialBarView.initView(item.social)
            tvThematicTitle.setBackgroundResource(R.drawable.gradient_darken_moment)

            // Only the top corners are rounded, by the gu_1 dimension.
            imgThematicPicture.load(item.pictureUrl){
                cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.TOP)
            }

            // Only the picture reacts to taps. The lambda captures the item passed to this config
            // call.
            imgThematicPicture.setOnDebouncedClickListener {
                onClick.invoke(item)
            }
        }
    }
}
