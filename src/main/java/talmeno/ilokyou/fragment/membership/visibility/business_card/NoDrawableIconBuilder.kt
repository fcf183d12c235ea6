/*
 * A stateless callback that sets the given IconGenerator's color to the red_60 color resource id.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import com.eltetra.alloicons.IconGenerator
import talmeno.ilokyou.R

object NoDrawableIconBuilder: (IconGenerator) -> Unit {
    override fun invoke(builder: IconGenerator) {
        builder.setColor(R.color.red_60)
    }
}
