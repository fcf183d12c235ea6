/*
 * A reactions-list entry that reports which row kind should display it.
 */
package talmeno.ilokyou.fragment.social.reactions

import android.os.Parcelable

interface ReactionItem : Parcelable {
  val reacViewType: ReacViewType
}
