/*
 * Navigation destination that carries a subscriptions form, reports itself as an activity
 * destination and builds its Intent through SubscriptionsActivity.updateSelection.
 */
package talmeno.ilokyou.activity.subscritions

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Parcelize generates the parcel code from the form property.
 */
@Parcelize
data class UpdatePremierDestination(
    val form: SubscriptionsFragment.Companion.SubscriptionsFragData
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Activity

    /**
     * A new Intent is built on each call, the same way UpdateStandardDestination builds its own.
     */
    override fun toIntent(context: Context): Intent {
        return SubscriptionsActivity.updateSelection(context, form)
    }
}
