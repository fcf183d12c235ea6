/*
 * Parcelable navigation destination of fragment type whose toFragment builds a new
 * PartFirstCoFragment on every call.
 */
package talmeno.ilokyou.fragment.main_fragments.first_connection

import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
object PartFirstCoDestination : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return PartFirstCoFragment.create()
    }
}
