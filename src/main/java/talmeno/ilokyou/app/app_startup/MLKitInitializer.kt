package talmeno.ilokyou.app.app_startup

import android.content.Context
import androidx.startup.Initializer
import androidx.work.WorkManagerInitializer
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.entityextraction.EntityExtraction
import com.google.mlkit.nl.entityextraction.EntityExtractor
import com.google.mlkit.nl.entityextraction.EntityExtractorOptions
import timber.log.Timber

class MLKitInitializer : Initializer<Unit> {

    init {
        timber.log.Timber.tag("Test_Launch").i("MLKitInitializer init")
    }

    /**
     * Create and/or initialize a component of the application.
     *
     * @param context application context.
     */
    override fun create(context: Context) {
        Timber.tag("Test_Launch").i("MLKitInitializer create")
        // Create download conditions
        val conditions = DownloadConditions.Builder()
            .requireWifi()
            .build()
        try {
            // Create a French entity extractor
            val entityExtractorOptions = EntityExtractorOptions.Builder("french")
                .build()
            val entityExtractor: EntityExtractor =
                EntityExtraction.getClient(entityExtractorOptions)

            // Only starts the download; create returns without waiting. Download failures arrive
            // on the returned Task, not through the catch below, which sees only synchronous
            // NullPointerExceptions.
            entityExtractor.downloadModelIfNeeded(conditions)
                .addOnCompleteListener { entityExtractor.close() }

        } catch (exception: NullPointerException) {
            Timber.e(exception)
        }
    }

    /**
     * @return A list of dependencies that this [Initializer] depends on. This is
     * used by [androidx.startup.InitializationProvider] to determine
     * the order of initialization.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // WorkManager and Timber are initialized first, so a tree is planted before Timber.e below
        // can be reached.
        return arrayListOf(WorkManagerInitializer::class.java, TimberInitializer::class.java)
    }
}
