/*
 * A Destination that opens EventsActivity with its link Uri as the intent data; only toIntent is
 * overridden, so other builders return null.
 */
package talmeno.ilokyou.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import talmeno.ilokyou.activity.EventsActivity

data class Event(val link: Uri): Destination {
    override val type: DestinationType
        get() = DestinationType.Activity

    override fun toIntent(context: Context) =
        Intent(context, EventsActivity::class.java).apply { data = link }
}
