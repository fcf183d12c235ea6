/*
 * Feeds one PDF file, unchanged, to the Android print framework. setFile must be called before
 * printing. onLayout names the document after the file, and onWrite copies the file's bytes to the
 * print destination, failing when no file is set.
 */
package talmeno.ilokyou.service

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

/**
 * Hands a PDF file as it is to the print framework (PdfViewerNewFragment's print button).
 */
class PdfDocumentAdapter : PrintDocumentAdapter() {

    private var file: File? = null

    fun setFile(file: File) {
        this.file = file
    }

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        // The page count is left unknown because the file is never parsed; without a file, the job
        // is named document.pdf.
        val info = PrintDocumentInfo.Builder(file?.name ?: "document.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()
        // The second argument reports a changed layout whenever the old and new attributes differ.
        callback.onLayoutFinished(info, oldAttributes != newAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        val source = file ?: return callback.onWriteFailed("No file to print")
        try {
            // The whole file is copied whatever page ranges were asked for, and use closes both
            // streams even if the copy throws.
            FileInputStream(source).use { input ->
                FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
            }
            if (cancellationSignal?.isCanceled == true) callback.onWriteCancelled()
            else callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            Timber.e(e)
            callback.onWriteFailed(e.message)
        }
    }
}
