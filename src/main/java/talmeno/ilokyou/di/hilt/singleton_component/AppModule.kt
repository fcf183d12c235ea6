/*
 * Supplies app-wide helpers built from the application Context: the auth-token helper, resources,
 * category lookup, toast and push helpers, an image cache and analytics. Two Matomo Trackers are
 * built as separate singletons, told apart by BaseTracker and LiteTracker. Both are then wrapped
 * in one MatomoTracker together with AuthTokenHelper.
 */
package talmeno.ilokyou.di.hilt.singleton_component

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Environment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.app.ImageCache
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.PushHelper
import talmeno.ilokyou.util.CategoryUtil
import talmeno.ilokyou.util.PimpMyToast

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Singleton so every consumer, including MatomoTracker here and Store in DatabaseModule,
     * shares one helper over the AuthToken-qualified preferences.
     */
    @Singleton
    @Provides
    fun provideAuthTokenHelper(@AuthToken shared: SharedPreferences) = AuthTokenHelper(shared)

    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    /**
     * Unscoped, so each injection gets a new CategoryUtil over the shared ResourcesApi.
     */
    @Provides
    fun provideCategoryUtil(api: ResourcesApi) = CategoryUtil(api)

    /**
     * Events are batched and sent every 30 * 1000 ms, which is 30 seconds. This tracker and the
     * LiteTracker one are built from the same Matomo instance.
     */
    @Singleton
    @Provides
    @BaseTracker
    fun provideEventTracker(@ApplicationContext context: Context): Tracker =
        TrackerBuilder("https://analytics.neighbours.example/piwik.php", 3, "analytics")
            .build(Matomo.getInstance(context))
            .also { it.setDispatchInterval(30 * 1000L) }

    @Singleton
    @Provides
    @LiteTracker
    fun provideLiteEventTracker(@ApplicationContext context: Context): Tracker =
        TrackerBuilder("https://mtm-light.neighbours.example/piwik.php", 7, "mtm-light")
            .build(Matomo.getInstance(context))
            .also { it.setDispatchInterval(30 * 1000L) }

    /**
     * Needs both qualified trackers, which forces both of them to be built the first time
     * MatomoTracker is injected.
     */
    @Singleton
    @Provides
    fun provideMatomoTracker(
        @BaseTracker eventTracker: Tracker,
        @LiteTracker eventLiteTracker: Tracker,
        @ApplicationContext context: Context,
        store: AuthTokenHelper
    ): MatomoTracker = MatomoTracker(eventTracker, eventLiteTracker, context, store)

    @Singleton
    @Provides
    fun providePimpMyToast(@ApplicationContext context: Context) = PimpMyToast(context)

    @Singleton
    @Provides
    fun providePushHelper() = PushHelper()

    /**
     * Unscoped, so each injection builds a new ImageCache over the app-specific external pictures
     * directory. getExternalFilesDir returns null when external storage is unavailable, and that
     * null is passed straight to ImageCache.
     */
    @Provides
    fun provideImageCache(@ApplicationContext context: Context): ImageCache {
        return ImageCache(
            context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES ?: "Pictures"
            )
        )
    }
}
