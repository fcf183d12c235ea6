package talmeno.ilokyou.fragment.messaging.messages_center

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProducer(private val activityViewModels: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The activity's default factory builds the ViewModel; requireActivity throws when
        // detached.
        return activityViewModels.requireActivity().defaultViewModelProviderFactory
    }

}
