/*
 * Navigation target holding one order id, which it turns into the order edit fragment and reports
 * as a fragment-type destination.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Parcelize generates the parceling code from the constructor, so orderId is the only value
 * written and restored.
 */
@Parcelize
data class ProOrderEditDestination(
  val orderId: Long
) : Destination, Parcelable {
  override fun toFragment(): ProOrderEditFragment {
    return ProOrderEditFragment.create(
      orderId
    )
  }

  override val type: DestinationType
    get() = DestinationType.Fragment

}
