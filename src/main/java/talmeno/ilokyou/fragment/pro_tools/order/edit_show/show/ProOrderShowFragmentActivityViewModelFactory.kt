/*
 * Returns the host activity's default ViewModelProvider.Factory, so view models looked up through
 * it are created the way the activity itself would create them.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ProOrderShowFragmentActivityViewModelFactory(
  private val `$this_activityViewModels`: Fragment
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // This throws when the fragment is not attached to an activity.
    val it = `$this_activityViewModels`.requireActivity()
    return it.defaultViewModelProviderFactory
  }
}
