package talmeno.ilokyou.fragment.messaging.messages_center

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(private val activityViewModels: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The activity's store lets sibling fragments share one ViewModel; throws when detached.
        return activityViewModels.requireActivity().viewModelStore
    }

}
