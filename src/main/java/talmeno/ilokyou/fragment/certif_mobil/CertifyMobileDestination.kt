/*
 * Navigation destination carrying the phone certification status and the back behaviour; it is
 * Parcelable so it can be stored in a Bundle.
 */
package talmeno.ilokyou.fragment.certif_mobil

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.PhoneCertificationStatus
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class CertifyMobileDestination(
    val status: PhoneCertificationStatus,
    val forceBack: Boolean = true
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * Both properties are passed unchanged to the fragment factory.
     */
    override fun toFragment(): CertifyMobileFragment {
        return CertifyMobileFragment.create(status, forceBack)
    }
}
