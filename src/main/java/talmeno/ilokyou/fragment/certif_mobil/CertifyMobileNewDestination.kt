/*
 * Describes a parcelable navigation target for the new-account certification screen. toFragment
 * builds CertifMobileNewAccountFragment and stores this whole destination on it as parameters
 * through FragmentExtensions.storeParams.
 */
package talmeno.ilokyou.fragment.certif_mobil

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.app.base.fragment.FragmentExtensions
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class CertifyMobileNewDestination(
    val phoneNumber: String,
    val firstName: String,
    val isPro: Boolean,
    val isAlreadyConnected: Boolean = false,
) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): CertifMobileNewAccountFragment {
        return CertifMobileNewAccountFragment.create().apply {
            FragmentExtensions.storeParams(this, this@CertifyMobileNewDestination)
        }
    }
}
