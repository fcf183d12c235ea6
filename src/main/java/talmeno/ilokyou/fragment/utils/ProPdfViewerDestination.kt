/*
 * Navigation destination that opens the PDF viewer fragment for the given Uri.
 */
package talmeno.ilokyou.fragment.utils

import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ProPdfViewerDestination(val uri: Uri) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment {
        // Always passes the fixed name "Av_temp_file", whatever the Uri.
        return PdfViewerNewFragment.create(uri, "Av_temp_file")
    }
}
