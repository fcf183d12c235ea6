/*
 * Image-builder configuration whose only step is calling avatar() on the builder it receives.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.util.extensions.ImageBuilder

private object MyProspectusInfoFragmentSetupListeners61 : (ImageBuilder) -> Unit {
    override fun invoke(builder: ImageBuilder) {
        builder.avatar()
    }
}
