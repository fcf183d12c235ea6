/*
 * Produces creation extras: the optional producer's result if one was passed, else the activity's
 * default extras.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider2(private val extrasProducer: (() -> CreationExtras)?,
                              private val fragment: Fragment
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity fallback throws IllegalStateException when the fragment has no activity, so
        // this must run after attachment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
