/*
 * Supplies the host activity's default ViewModel factory, reading it again on each invocation.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Copy of the Kotlin lambda used by `activityViewModels()`. */
class ActivityViewModelsFactoryLambda(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
