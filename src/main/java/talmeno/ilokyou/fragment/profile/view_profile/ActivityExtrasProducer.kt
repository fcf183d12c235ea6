package talmeno.ilokyou.fragment.profile.view_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A callback that will trigger to initialize the creation extras from the [Fragment]'s
 * instantiation.
 *
 * @param extrasProducer Callback that can initialize the [CreationExtras].
 * @param fragment The [Fragment] that it belongs to.
 */
private class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    /**
     * Callback from the [Fragment] for retrieving the [CreationExtras].
     */
    override fun invoke(): CreationExtras {
        // A given extras producer takes priority; otherwise the activity's defaults are used.
        // requireActivity throws when the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
