/*
 * Returns the host activity's ViewModelStore, so view models are shared with the activity and its
 * other fragments instead of being tied to this fragment.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ProOrderShowFragmentActivityViewModelStore(
  private val `$this_activityViewModels`: Fragment
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    val it = `$this_activityViewModels`.requireActivity()
    return it.viewModelStore
  }
}
