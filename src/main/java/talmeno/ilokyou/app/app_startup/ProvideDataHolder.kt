package talmeno.ilokyou.app.app_startup

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber
import talmeno.ilokyou.di.DataHolder
import talmeno.ilokyou.di.DataProvider

@Suppress("unused")
class ProvideDataHolder : Initializer<Unit> {

    init {
        timber.log.Timber.tag("Test_Launch").i("ProvideDataHolder init")
    }

    /**
     * Create and/or initialize a component of the application.
     *
     * @param context application context.
     */
    override fun create(context: Context) {
        Timber.tag("Test_Launch").i("ProvideDataHolder create")
        // The context passed to create is the application context, so DataProvider may hold it
        // without tying up an Activity.
        DataHolder.initialize(DataProvider(context))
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
