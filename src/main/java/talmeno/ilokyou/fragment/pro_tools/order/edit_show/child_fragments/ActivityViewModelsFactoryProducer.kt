/*
 * Returns the hosting activity's default view model factory, so view models obtained through it
 * are built the same way as the activity's own.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Lambda class for $activityViewModels$default$3:
//   class ArticleAddForOrder$special$$inlined$activityViewModels$default$3 : () -> Factory
class ActivityViewModelsFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment has no activity yet, so call it only once the fragment is
        // attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
