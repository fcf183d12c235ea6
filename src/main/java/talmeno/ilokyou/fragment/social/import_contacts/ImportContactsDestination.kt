/*
 * Navigation target that carries a tab position and builds the import-contacts fragment from
 * itself.
 */
package talmeno.ilokyou.fragment.social.import_contacts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ImportContactsDestination(val tabPos: Int) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * The fragment receives this destination, and with it tabPos.
     */
    override fun toFragment(): ImportContactsFragment = ImportContactsFragment.create(this)
}
