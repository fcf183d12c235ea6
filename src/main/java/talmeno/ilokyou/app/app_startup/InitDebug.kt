package talmeno.ilokyou.app.app_startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber
import talmeno.ilokyou.BuildConfig
import talmeno.ilokyou.debugland.api.DebugInitializer
import talmeno.ilokyou.debugland.model.AppInfos

@Suppress("unused")
class InitDebug : Initializer<Unit> {

    init {
        timber.log.Timber.tag("Test_Launch").i("InitDebug init")
    }

    /**
     * Create and/or initialize a component of the application.
     *
     * @param context application context.
     */
    override fun create(context: Context) {
        Timber.tag("Test_Launch").i("InitDebug create")
        DebugInitializer.init()
        // Version name and code are fixed strings, not read from the installed package. They must
        // be edited by hand to stay in step with the build.
        DebugInitializer.updateAppInfos(AppInfos(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE.toString()))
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
