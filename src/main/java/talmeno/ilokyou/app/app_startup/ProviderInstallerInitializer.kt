package talmeno.ilokyou.app.app_startup

import android.content.Context
import android.content.Intent
import androidx.startup.Initializer
import com.google.android.gms.security.ProviderInstaller
import timber.log.Timber

class ProviderInstallerInitializer : Initializer<Unit> {

    init {
        Timber.tag("Test_Launch").i("ProviderInstallerInitializer init")
    }

    /**
     * Create and/or initialize a component of the application.
     *
     * @param context application context.
     */
    override fun create(context: Context) {
        Timber.tag("Test_Launch").i("ProviderInstallerInitializer create")
        // installIfNeededAsync must be called on the main thread, which is where androidx.startup
        // runs create. Both callbacks are empty, so an install failure is ignored and startup
        // carries on with the existing security provider.
        ProviderInstaller.installIfNeededAsync(context, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {}
            override fun onProviderInstallFailed(i: Int, intent: Intent?) {}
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
