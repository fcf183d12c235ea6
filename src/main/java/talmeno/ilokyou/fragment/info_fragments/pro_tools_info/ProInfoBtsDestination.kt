/*
 * Navigation target that reports itself as a bottom-sheet destination and hands back
 * ProToolsInfoFragmentBts.create() on each toBottomSheet call.
 */
package talmeno.ilokyou.fragment.info_fragments.pro_tools_info

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object ProInfoBtsDestination : Destination {
    override val type: DestinationType
        get() = DestinationType.Bts

    override fun toBottomSheet(): BottomSheetDialogFragment {
        return ProToolsInfoFragmentBts.create()
    }
}
