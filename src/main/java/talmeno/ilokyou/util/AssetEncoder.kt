package talmeno.ilokyou.util

import android.content.Context
import android.util.Base64

/**
 * Returns unwrapped Base64 paired with the name after the last slash, so "img/a.png" gives
 * "a.png". Any exception gives null.
 */
fun encodeAssetToBase64(context: Context, assetPath: String): Pair<String,String>? {
    return try {
        // Open the file from assets directory
        context.assets.open(assetPath).let { inputStream ->
            // Read the bytes from the file
            val bytes = inputStream.readBytes()
            // Close the input stream
            inputStream.close()
            // Encode the bytes to Base64 string
            Base64.encodeToString(bytes, Base64.NO_WRAP) to assetPath.substringAfterLast("/")
        }
    } catch (e: Exception) {
        // Handle any exceptions (e.g., file not found)
        e.printStackTrace()
        null
    }
}
