/*
 * Parcelable holder of an optional category id and a from string.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AbandonedSearchData(val categoryId: Int?, val from: String): Parcelable
