package talmeno.ilokyou.app.app_startup

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Initializers that log through Timber should list this class in their dependencies. Until it
 * runs, Timber has no tree and their messages are dropped.
 */
class TimberInitializer : Initializer<Unit> {

    init {
        timber.log.Timber.tag("Test_Launch").i("TimberInitializer init")
    }

    /**
     * Create and/or initialize a component of the application.
     *
     * @param context application context.
     */
    override fun create(context: Context) {
        Timber.tag("Test_Launch").i("TimberInitializer create")
        Timber.plant(object : Timber.DebugTree() {
            override fun log(
                priority: Int,
                tag: String?,
                message: String,
                t: Throwable?
            ) {
                // Runs first, so logcat gets every priority, including the ones kept out of
                // Crashlytics below.
                super.log(priority, tag, message, t)
                // INFO, WARN, ERROR and ASSERT go on to Crashlytics. With a throwable only the
                // exception is recorded and the message is not sent. With a null tag the text
                // reads "tag:null".
                if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                    // don't send verbose logs or debug logs to crashlytics
                    return
                }
                // send the remaining logs to crashlytics
                if (t == null) {
                    //log normally
                    FirebaseCrashlytics.getInstance()
                        .log("message: $message -- tag:$tag")
                } else {
                    // send handled exceptions
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        })
    }

    /**
     * @return A list of dependencies that this [Initializer] depends on. This is
     * used by [androidx.startup.InitializationProvider] to determine
     * the order of initialization.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }
}
