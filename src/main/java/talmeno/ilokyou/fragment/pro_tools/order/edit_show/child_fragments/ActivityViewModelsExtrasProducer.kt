/*
 * Supplies the creation extras for an activity-scoped view model. A caller-given extras producer
 * wins, and the hosting activity's default extras are used only when that producer is null.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Lambda class for $activityViewModels$default$2:
//   class ArticleAddForOrder$special$$inlined$activityViewModels$default$2 : () -> CreationExtras
class ActivityViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only after attachment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
