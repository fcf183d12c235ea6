/*
 * A callback that takes the fragment's validate button out of its loading state.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

internal class StopLoadingAction(private val fragment: BoosterInfoFragment) : () -> Unit {
    override fun invoke() {
        fragment.bind.btnValid.setLoading(false)
    }
}
