/*
 * Parcelable set of profile display options carried by a ProfileDestination. Every field has a
 * default, so ProfileData() alone is a valid instance.
 */
package talmeno.ilokyou.fragment.profile.view_profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.payment.CheckPayment

@Parcelize
data class ProfileData(var action: String? = null,
                       val photoId: Int = -1,
                       var showSocialButtons: Boolean = true,
                       var checkPayment: CheckPayment? = null,
                       var selected: Boolean? = null,
                       var categoryId: Int = -1,
                       var sourceContext: Pair<String, String>? = null,
                       var fromRecommend: RecommendedData? = null,
                       var previewProfile: Boolean = false,
                       var smsToken: String? = null,
                       var disablePhone: Boolean = false) : Parcelable
