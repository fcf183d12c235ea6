/*
 * Declares a navigation destination whose type is Fragment and whose screen comes from
 * MyProspectusInfoFragment.create() on each toFragment call, while the bottom-sheet and intent
 * forms defer to the Destination interface defaults.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object MyProspectusInfoDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment {
        return MyProspectusInfoFragment.create()
    }

    /**
     * Only forwards to the interface default, so whatever that default returns applies here as
     * well.
     */
    override fun toBottomSheet(): BottomSheetDialogFragment? {
        return super.toBottomSheet()
    }

    override fun toIntent(context: Context): Intent? {
        return super.toIntent(context)
    }
}
