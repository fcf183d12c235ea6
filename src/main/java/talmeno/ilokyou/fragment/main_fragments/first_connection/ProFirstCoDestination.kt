/*
 * A navigation destination shown as a fragment. It builds a new ProFirstCoFragment each time it is
 * resolved, and being a Parcelable object it can be passed in bundles and intents.
 */
package talmeno.ilokyou.fragment.main_fragments.first_connection

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
object ProFirstCoDestination : Destination, Parcelable {
    override val type: DestinationType = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return ProFirstCoFragment.create()
    }
}
