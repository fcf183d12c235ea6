package talmeno.ilokyou.app.app_startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber
import talmeno.ilokyou.app.FixedGoogleBug154855417

@Suppress("unused")
class FixBugInitializer : Initializer<Unit> {
    init {
        Timber.tag("Test_Launch").i("FixBugInitializer init")
    }

    /**
     * Create and/or initialize a component of the application.
     *
     * @param context application context.
     */
    override fun create(context: Context) {
        Timber.tag("Test_Launch").i("FixBugInitializer create")
        val packageName = context.packageName
        // Called from create, so the fix runs while InitializationProvider starts up, before
        // Application.onCreate and any Activity. It is given the app's own package name.
        FixedGoogleBug154855417.fix(context, packageName)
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
