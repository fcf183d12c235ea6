/*
 * Coil target that turns a loaded drawable into a bitmap, writes it to a file through FileUtil
 * using the source Uri, and hands the file with its height and width to the fragment.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.core.graphics.drawable.toBitmap

import coil.target.Target

import talmeno.ilokyou.util.FileUtil

class PictureTarget(
    private val fileUtil: FileUtil,
    private val sourceUri: Uri,
    private val fragment: AppearanceDfFragment,
) : Target {
    /**
     * Load start and failure are ignored, so the fragment receives nothing in those cases.
     */
    override fun onError(error: Drawable?) {
    }

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        val bitmap: Bitmap = result.toBitmap()
        val file = fileUtil.pictureFile(sourceUri, bitmap)
        fragment.onFileTaken(file, bitmap.height, bitmap.width)
    }
}
