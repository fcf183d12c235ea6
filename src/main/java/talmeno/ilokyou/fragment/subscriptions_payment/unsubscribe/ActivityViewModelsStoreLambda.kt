package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Copy of the Kotlin lambda used by `activityViewModels()`. */
class ActivityViewModelsStoreLambda(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Uses the activity's store, so the view model is shared by its fragments. requireActivity
        // throws when detached.
        return fragment.requireActivity().viewModelStore
    }
}
