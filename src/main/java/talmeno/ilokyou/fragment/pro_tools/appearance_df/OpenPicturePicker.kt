/*
 * Launches requestChoosePicture with a content-picker intent that accepts one image of any type.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import android.content.Intent

internal fun AppearanceDfFragment.openPicturePicker() = requestChoosePicture.launch(
    Intent().apply {
        type = "image/*"
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        action = Intent.ACTION_GET_CONTENT
    })
