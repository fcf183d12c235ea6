/*
 * Stateless image builder setting that rounds every corner (CornerType.ALL) using the gu_1
 * dimension resource, so one shared instance is enough.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder

object CornerRadiusConfig : (ImageBuilder) -> Unit {
    override fun invoke(imageBuilder : ImageBuilder) {
       imageBuilder.cornerRadius = ImageBuilder.CornerRadius(
                R.dimen.gu_1,
                CornerType.ALL
            )

    }
}
