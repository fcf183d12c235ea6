/*
 * A serializable navigation target whose type tells how to open it; each implementer overrides
 * only the matching builder, the rest return null.
 */
package talmeno.ilokyou.navigation

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.Serializable

interface Destination: Serializable {
    val type: DestinationType
    fun toFragment(): Fragment? = null
    fun toBottomSheet(): BottomSheetDialogFragment? = null
    fun toIntent(context: Context): Intent? = null
}
