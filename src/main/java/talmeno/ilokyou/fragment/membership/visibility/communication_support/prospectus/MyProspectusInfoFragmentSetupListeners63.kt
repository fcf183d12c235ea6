/*
 * Image-builder configuration that rounds all corners with the gu_1 dimension resource, the same
 * setting as the neighbouring numbered listener objects.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder

private object MyProspectusInfoFragmentSetupListeners63 : (ImageBuilder) -> Unit {
    override fun invoke(builder: ImageBuilder) {
        builder.setCornerRadius(
            ImageBuilder.CornerRadius(
                R.dimen.gu_1,
                CornerType.ALL
            )
        )
    }
}
