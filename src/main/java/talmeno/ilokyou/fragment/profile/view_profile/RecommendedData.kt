/*
 * Parcelable bundle of a user name, a category id and name, and a city.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendedData(
    val userName : String,
    val categoryId : Int,
    val city : String,
    val catName: String
) : Parcelable
