/*
 * Singleton navigation destination of Activity type whose toIntent opens SubscriptionsActivity
 * through its newStandard factory.
 */
package talmeno.ilokyou.activity.subscritions

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
@StabilityInferred(parameters = 1)
object CreateStandardDestination : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Activity

    override fun toIntent(context: Context): Intent =
        SubscriptionsActivity.newStandard(context)

    /**
     * Returns the one object instance in place of any deserialized copy, so identity comparisons
     * keep working.
     */
    private fun readResolve(): Any = CreateStandardDestination
}
