/*
 * Supplies the CreationExtras for an activity-scoped view model lookup. It returns the given
 * producer's result when one is passed, and otherwise the host activity's default extras.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ProOrderShowFragmentActivityViewModelExtras(
  private val extrasProducer: Function0<CreationExtras>?,
  private val `$this_activityViewModels`: Fragment
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // requireActivity throws if the fragment is not attached, but a non-null producer is used
    // first and never reaches that call.
    return extrasProducer?.invoke() ?: `$this_activityViewModels`.requireActivity().defaultViewModelCreationExtras
  }
}
