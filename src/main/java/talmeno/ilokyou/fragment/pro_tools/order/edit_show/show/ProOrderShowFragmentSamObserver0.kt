/*
 * Adapts a Kotlin function to a LiveData Observer and passes each changed value straight to it.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.show

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProOrderShowFragmentSamObserver0(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  // Two adapters are equal when they wrap the same function
  override fun equals(other: Any?): Boolean {
    // Any Observer that is also a FunctionAdapter qualifies, so a second adapter wrapping the same
    // function finds an observer that was registered through the first one.
    return if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }
  }

  /**
   * The hash mirrors equals, so adapters that wrap the same function hash alike in hash-based
   * observer collections.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
