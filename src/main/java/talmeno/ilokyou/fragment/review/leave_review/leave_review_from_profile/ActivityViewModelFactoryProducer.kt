/*
 * Hands back the host activity's default view model factory, so models are built with
 * activity-level defaults.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer (
    private val fragment: Fragment,
): () -> ViewModelProvider.Factory {
    /**
     * Throws if the fragment has no activity yet.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
    fragment.requireActivity().defaultViewModelProviderFactory
}
