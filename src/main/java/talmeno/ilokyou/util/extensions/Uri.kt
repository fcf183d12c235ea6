/*
 * Reads a content URI's size in bytes from the resolver's SIZE column, returning 0 when there is
 * no cursor, no row or no such column.
 */
package talmeno.ilokyou.util.extensions

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

fun Uri.getUriFileSizeOctet(context: Context): Long {
  var size = 0L

  context.contentResolver.query(this, null, null, null, null)?.apply {
    if (moveToFirst()) {
      val sizeIndex = getColumnIndex(OpenableColumns.SIZE)
      if (sizeIndex != -1) {
        size = getLong(sizeIndex)
      }
    }
    close()
  }

  return size
}
