/*
 * Describes a parcelable navigation destination for the booster info screen, which builds its
 * fragment from these fields and always passes false as the final argument.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class BoosterInfoDestination(
    val from: fromWhichAction,
    val userHadOneFreeMonthBooster: Boolean? = true,
    val existingSubscriptionId: Int? = null
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return BoosterInfoFragment.create(
            from,
            userHadOneFreeMonthBooster,
            existingSubscriptionId,
            false
        )
    }

}
