/*
 * Image builder setting that rounds all corners, using the R.dimen.gu_1 dimension as the radius.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder

internal val RoundedCorners: ImageBuilder.() -> Unit = {
    cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.ALL)
}
