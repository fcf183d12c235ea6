/*
 * Does the same clear-and-restart sequence as ClearDataAndRestart, but takes its Context from
 * dataHolder().application(). It therefore does not depend on the fragment's activity, and it uses
 * the fragment only for its store.
 */
package talmeno.ilokyou.fragment_offline

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.di.DataHolder
import talmeno.ilokyou.di.DataProvider
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.myTimer
import kotlin.system.exitProcess

class ClearDataAndRestartSecond(private val fragment: OfflineFragment):() -> Unit {
    override fun invoke() {
        // The application context stays available after the fragment detaches, so this path still
        // runs when fragment.activity would be null.
        dataHolder().application().apply {
            DataHolder.initialize(DataProvider(this))
            fragment.store.clear {
                // On Android 12 and later a PendingIntent must declare its mutability, and
                // FLAG_CANCEL_CURRENT drops any earlier intent with this request code.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
                else
                    PendingIntent.FLAG_CANCEL_CURRENT
                val restartIntent = OfflineActivity.newIntent(this)
                val intent = PendingIntent.getActivity(
                    this,
                    123456,
                    restartIntent,
                    flags
                )
                // Schedule a relaunch, then kill the process so the app restarts with cleared data
                val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                mgr[AlarmManager.RTC, System.currentTimeMillis() + 1500] = intent
                // The process exits from the myTimer(200) callback, which lands well before the
                // 1500 ms alarm that relaunches it.
                myTimer(200) {
                    exitProcess(0)
                }
            }
        }
    }
}
