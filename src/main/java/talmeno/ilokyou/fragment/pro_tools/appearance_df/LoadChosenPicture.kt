/*
 * Loads the picked image URI with Coil's shared image loader and delivers the result to a
 * PictureTarget.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import android.net.Uri
import coil.Coil
import coil.request.ImageRequest
import talmeno.ilokyou.util.FileUtil

internal fun AppearanceDfFragment.loadChosenPicture(uri: Uri, fileUtil: FileUtil) {
    // enqueue returns at once, and PictureTarget later receives fileUtil, the uri and the
    // fragment.
    Coil.imageLoader(requireContext()).enqueue(ImageRequest.Builder(requireContext())
        .data(uri)
        .target(PictureTarget(fileUtil, uri, this))
        .build())
}
