/*
 * Turns a download broadcast into a local "DOWNLOAD_COMPLETE" broadcast carrying the download id
 * and whether the action was the completion action.
 */
package talmeno.ilokyou.fragment.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PdfDownload : BroadcastReceiver() {

    override fun onReceive(ctx: Context?, intent: Intent?) {
        // A missing intent or extra yields -1, which the check below filters out.
        val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
        val success = intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE

        if (id > -1) {
            val dwnInt = Intent("DOWNLOAD_COMPLETE").putExtra("DOWNLOAD_ID", id)
            dwnInt.putExtra("DOWNLOAD_SUCCESS",success)
            // With a null context nothing is sent.
            ctx?.let {
                LocalBroadcastManager.getInstance(it).sendBroadcast(dwnInt)
            }
        }
    }

}
