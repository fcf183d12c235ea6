// Stand-in for QRGen's Android QRCode, which no registry here serves: the QR code is encoded by
// ZXing's core (com.google.zxing:core) and written as a PNG file in the temporary (cache) folder.
package net.glxn.qrgen.android

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File

class QRCode private constructor(private val text: String) {

    fun file(): File {
        val matrix = QRCodeWriter().encode(
            text, BarcodeFormat.QR_CODE, SIZE, SIZE, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        )
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        val file = File.createTempFile("QRCode", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        return file
    }

    companion object {
        private const val SIZE = 256

        @JvmStatic
        fun from(text: String) = QRCode(text)
    }
}
