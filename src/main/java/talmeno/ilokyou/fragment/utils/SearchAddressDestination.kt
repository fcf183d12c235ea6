/*
 * Describes a parcelable, fragment-type navigation destination for the address search screen; it
 * carries an optional address text and a precision flag, and turns them into a
 * SearchAddressFragment.
 */
package talmeno.ilokyou.fragment.utils

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class SearchAddressDestination(var address: String? = null,var isSearchPrecise:Boolean? = true) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toBottomSheet(): BottomSheetDialogFragment? {
        return super.toBottomSheet()
    }

    override fun toIntent(context: Context): Intent? {
        return super.toIntent(context)
    }

    /**
     * Both fields go to SearchAddressFragment.create unchanged, including null, and the trailing
     * lambda given is empty, so any call the fragment makes to it does nothing.
     */
    override fun toFragment(): SearchAddressFragment {

        return SearchAddressFragment.create( address,isSearchPrecise){

        }
    }
}
