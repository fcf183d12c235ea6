package talmeno.ilokyou.fragment.profile.view_profile

import androidx.fragment.app.Fragment

/**
 * A callback that will trigger during a [Fragment]'s instantiation that has
 * [FragmentViewModelLazy]. It retrieves the [Fragment] that the view model
 * belongs to.
 *
 * @param fragment The [Fragment] that it belongs to.
 */
private class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {

    /**
     * Callback from the [Fragment] for retrieving the [Fragment].
     */
    override fun invoke(): Fragment {
        // The captured fragment is returned as is; no lookup happens, so this call cannot fail.
        return fragment
    }
}
