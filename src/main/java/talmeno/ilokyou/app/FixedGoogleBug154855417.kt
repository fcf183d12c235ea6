/*
 * Deletes four named files in the app's files directory once, using a private preferences file as
 * a done marker so that later calls do nothing.
 */
package talmeno.ilokyou.app

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

@StabilityInferred(parameters = 1)
class FixedGoogleBug154855417 {

    companion object {
        /**
         * packageName forms the suffix of the last two file names. Any exception is swallowed; if
         * it occurs before the marker is written, the next call tries again.
         */
        fun fix(context: Context, packageName: String) {
            try {
                val filesDir = context.filesDir
                val sharedPreferences =
                    context.getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)

                if (!sharedPreferences.contains("fixed")) {
                    val file1 = File(filesDir, "ZoomTables.data")
                    val file2 = File(filesDir, "SavedClientParameters.data.cs")
                    val file3 = File(
                        filesDir,
                        "DATA_ServerControlledParametersManager.data.$packageName"
                    )
                    val file4 = File(
                        filesDir,
                        "DATA_ServerControlledParametersManager.data.v1.$packageName"
                    )

                    // delete returns false for a missing file instead of throwing, so absent files
                    // do not stop the run.
                    file1.delete()
                    file2.delete()
                    file3.delete()
                    file4.delete()

                    sharedPreferences.edit().putBoolean("fixed", true).apply()
                }
            } catch (e: Exception) {
                // Best effort: failures are ignored
            }
        }
    }
}
