/*
 * Parcelable pair of a search text and an optional resolved address.
 */
package talmeno.ilokyou.entity.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressModel(
    var privateSearchAddressText: String,
    var address: ResourceUserAddressModel? = null
) : Parcelable
