/*
 * Relays a download id from an incoming broadcast to in-process listeners as a local
 * "DOWNLOAD_COMPLETE" broadcast under "DOWNLOAD_ID".
 */
package talmeno.ilokyou.fragment.pro_tools.order.lite_order

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BrDownload : BroadcastReceiver() {
    override fun onReceive(ctx: Context?, intent: Intent?) {
        // A null intent or a missing extra both become -1, which the check below drops, so only
        // ids of 0 or more are forwarded.
        val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
        if (id > -1) {
            val intentComplete = Intent("DOWNLOAD_COMPLETE")
            intentComplete.putExtra("DOWNLOAD_ID", id)
            ctx?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(intentComplete) }
        }
    }
}
