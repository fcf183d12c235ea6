/*
 * Copies the content behind a Uri into a temporary file that carries the source's own name, and
 * returns a file Uri for it. getFileName finds the display name and splitFileName separates it
 * into name and extension. A prefix long enough for File.createTempFile is chosen from those
 * parts, and rename moves the temp file to the source name in the same directory. Then from
 * streams the bytes across, or pictureFile compresses a Bitmap into the file. Both mark the result
 * deleteOnExit and get the content resolver through dataHolder().application().
 */
package talmeno.ilokyou.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Date
import timber.log.Timber
import talmeno.ilokyou.di.dataHolder

class FileUtil {
    private val DEFAULT_BUFFER_SIZE = 0x1000 // 4K

    var onFile: ((File) -> Unit)? = null

    /**
     * Streams input to output in 4K chunks until read returns -1 and returns the number of bytes
     * written. A null output returns 0 without reading any input.
     */
    private fun copy(input: InputStream, output: OutputStream?): Long {
        var read: Int
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var total = 0L

        if (output == null) return total

        while (input.read(buffer).also { read = it } != -1) {
            output.write(buffer, 0, read)
            total += read
        }
        return total
    }

    /**
     * For content Uris, the display name is read from the first row of the query. Query exceptions
     * are printed and then ignored. If no name is found, or the scheme is not content, the last
     * path segment is used, e.g. "/docs/a/report.pdf" gives "report.pdf". The result is null only
     * when both lookups fail.
     */
    private fun getFileName(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cursor = dataHolder().application().contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) {
                        result = cursor.getString(index)
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
        if (result == null) {
            result = uri.path
            if (result != null) {
                val cut = result.lastIndexOf(File.separator)
                if (cut != -1) {
                    result = result.substring(cut + 1)
                }
            }
        }
        return result
    }

    /**
     * If newName resolves to another directory, e.g. "../x" or "a/b", the original file is
     * returned unchanged. An existing file with the target name is deleted first so the rename can
     * take its place.
     */
    private fun rename(file: File, newName: String): File {
        val newFile = File(file.parent, newName)
        if (newFile.canonicalFile.parent != file.canonicalFile.parent) {
            Timber.d("FileUtil Keep file name, $newName is not a plain file name")
            return file
        }
        if (newFile != file) {
            if (newFile.exists() && newFile.delete())
                Timber.d("FileUtil Delete old $newName file")

            if (file.renameTo(newFile))
                Timber.d("FileUtil Rename file to $newName")
        }
        return newFile
    }

    /**
     * Splits at the last dot and keeps the dot in the extension: "archive.tar.gz" gives
     * ["archive.tar", ".gz"]. A name with no dot gives the whole name and "".
     */
    private fun splitFileName(fileName: String): Array<String> {
        var name = fileName
        var extension = ""

        val i = fileName.lastIndexOf(".")
        if (i != -1) {
            name = fileName.substring(0, i)
            extension = fileName.substring(i)
        }

        return arrayOf(name, extension)
    }

    fun from(uri: Uri): Uri {
        val iStream = dataHolder().application().contentResolver.openInputStream(uri)
        val file = getFileName(uri)!!

        // split name and extension of original file
        val strings = splitFileName(file)

        // get name for cached file
        val cachedFileName = when {
            strings[0].isBlank() && strings[1].isBlank() -> Date().time.toString() // empty
            strings[0].isNotBlank() -> if (strings[0].length > 3) strings[0] else Date().time.toString() // name
            else -> if (strings[1].length > 3) strings[1] else Date().time.toString() // extension
        }
        val prefix = cachedFileName
        val surfix = strings[1]
        // The temp file gets extra characters between prefix and suffix, so rename is what gives
        // it the exact source name.
        val tempFile = File.createTempFile(prefix, surfix)

        // rename cached file to original file name
        val newFile = rename(tempFile, file)
        newFile.deleteOnExit()
        // If the output cannot be opened, oStream stays null and copy writes nothing, so the
        // returned Uri points at an empty file.
        var oStream: FileOutputStream? = null
        try {
            oStream = FileOutputStream(newFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        try {
            // A null input stream skips the copy. use closes the input, and finally closes the
            // output even if copy throws.
            iStream?.use { copy(it, oStream) }
        } finally {
            oStream?.close()
        }

        return Uri.fromFile(newFile)

    }

    /**
     * Writes the bitmap as a JPEG at quality compression (0–100) into a file named after the uri,
     * and returns that file's Uri. A null uri returns null. On IOException or OutOfMemoryError the
     * input uri is returned unchanged.
     */
    fun pictureFile(uri: Uri?, bitmap: Bitmap, compression: Int = 80): Uri? {
        if (uri == null) return null
        var file = uri
        try {
            val fileName = getFileName(uri)!!

            // split name and extension of original file
            val strings = splitFileName(fileName)


            // get name for cached file
            val cachedFileName = when {
                strings[0].isBlank() && strings[1].isBlank() -> Date().time.toString() // empty
                strings[0].isNotBlank() -> if (strings[0].length > 3) strings[0] else Date().time.toString() // name
                else -> if (strings[1].length > 3) strings[1] else Date().time.toString() // extension
            }
            val prefix = cachedFileName
            val surfix = strings[1]
            val tempFile = File.createTempFile(prefix, surfix)
            val newFile = rename(tempFile, fileName)

            newFile.deleteOnExit()

            // The output is always JPEG, whatever extension the source name has.
            FileOutputStream(newFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, compression, it) }

            file = Uri.fromFile(newFile)

        } catch (e: IOException) {
            e.printStackTrace()
        } catch (error: OutOfMemoryError) {
            error.printStackTrace()
        }
        return file
    }

}
