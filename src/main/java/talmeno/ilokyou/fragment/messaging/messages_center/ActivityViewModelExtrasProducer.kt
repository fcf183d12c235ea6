package talmeno.ilokyou.fragment.messaging.messages_center

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityViewModelExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activityViewModels: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A supplied extras producer wins; otherwise the activity's defaults are used, throwing if
        // detached.
        return extrasProducer?.invoke() ?: activityViewModels.requireActivity().defaultViewModelCreationExtras
    }

}
