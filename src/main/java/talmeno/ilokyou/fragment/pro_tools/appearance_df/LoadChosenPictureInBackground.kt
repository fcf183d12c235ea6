/*
 * Calls loadChosenPicture on the IO dispatcher; Coil's enqueue is asynchronous, so only building
 * the request runs there.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import talmeno.ilokyou.util.FileUtil

internal suspend fun AppearanceDfFragment.loadChosenPictureInBackground(uri: Uri, fileUtil: FileUtil) =
    withContext(Dispatchers.IO) { loadChosenPicture(uri, fileUtil) }
