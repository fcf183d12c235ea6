/*
 * Returns the activity's view model store, so view models fetched through it live as long as the
 * activity and are shared with it.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Lambda class for $activityViewModels$default$1:
//   class ArticleAddForOrder$special$$inlined$activityViewModels$default$1 : () -> ViewModelStore
class ActivityViewModelsStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
