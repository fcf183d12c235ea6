/*
 * Navigation destination of Activity type that opens SubscriptionsActivity in resume mode with a
 * ResumeSelect form. As a data class, destinations with equal forms compare equal.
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
data class ResumePremierDestination(
    val form: SubscriptionsActivity.Companion.ResumeSelect,
) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Activity

    /**
     * Passes the form unchanged as the resumeSelect argument of SubscriptionsActivity.resume.
     */
    override fun toIntent(context: Context): Intent =
        SubscriptionsActivity.resume(
            context = context,
            resumeSelect = form,
        )
}
