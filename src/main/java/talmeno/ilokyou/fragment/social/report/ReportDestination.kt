/*
 * Describes the target of a report screen as a parcelable navigation destination, and toFragment
 * builds that screen from this instance.
 */
package talmeno.ilokyou.fragment.social.report

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ReportDestination(
  val typeB: Type,
  val refId: Int,
  val name: String,
  val isPro: Boolean? = false
) : Destination, Parcelable {

  override val type: DestinationType
    get() = DestinationType.Fragment

  override fun toFragment() = ReportFragment.create(this)

  /**
   * Each category carries the numeric typeId that ReportViewModel.submit sends to the reports API.
   */
  enum class Type(val typeId: Int) {
    SEARCH(101),
    PROFILE(102),
    PICTURE(106),
    PICTURE_RATING(107),
    BLOG_COMMENT(201),
    MESSAGING(301)
  }
}
