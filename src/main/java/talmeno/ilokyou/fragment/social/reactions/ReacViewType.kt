/*
 * Lists the reaction row kinds, whose ordinals the adapter uses as view types.
 */
package talmeno.ilokyou.fragment.social.reactions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReacViewType : Parcelable {
  Neighbor,
  Header
}
