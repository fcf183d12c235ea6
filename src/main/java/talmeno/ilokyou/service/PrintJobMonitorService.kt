package talmeno.ilokyou.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.print.PrintManager
import timber.log.Timber

/**
 * Started before a print job is queued (PdfViewerNewFragment): follows the app's print jobs, logs
 * the failed ones and stops once none is waiting or printing.
 */
class PrintJobMonitorService : Service() {

    private val handler = Handler(Looper.getMainLooper())

    private val check = object : Runnable {
        override fun run() {
            val jobs = (getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.printJobs.orEmpty()
            jobs.filter { it.isFailed }.forEach { Timber.e("Print job failed: %s", it.info.label) }
            if (jobs.any { it.isQueued || it.isStarted || it.isBlocked }) handler.postDelayed(this, POLL_DELAY)
            else stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.removeCallbacks(check)
        // The job is queued right after this service starts, so the first look waits a little.
        handler.postDelayed(check, POLL_DELAY)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(check)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private companion object {
        const val POLL_DELAY = 1000L
    }
}
