package talmeno.ilokyou

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.app.AVApplication
import talmeno.ilokyou.app.base.BaseActivity

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Started while the test instance is built, so the server properties are set before any
     * launch.
     */
    private val server = AppHarness.startServer()

    @After
    fun stop() = server.stop()

    /** The launcher is OfflineActivity, injected by AVApplication's Hilt component, showing login. */
    @Test
    fun launcherStartsThroughTheHiltComponentAndShowsLogin() {
        val activity = AppHarness.launch().get() as OfflineActivity
        AppHarness.waitUntil(1_000)
        assertTrue(RuntimeEnvironment.getApplication() is AVApplication)
        assertTrue(activity.rateRemainder.javaClass.name.endsWith("RateAppReminder"))
        assertTrue(AppHarness.texts(activity.window.decorView).contains("Déjà membre ? Se connecter"))
    }

    /** An activity naming its screen in a property initializer is created and tracked. */
    @Test
    fun screenNamedBeforeCreateIsTracked() {
        AppHarness.launch()
        // The launch above sets up providers and services first, so this extra activity is created
        // in a started app.
        val activity = Robolectric.buildActivity(TrackedActivity::class.java).setup().get()
        assertTrue(activity.isResumed)
    }

    class TrackedActivity : BaseActivity() {
        init { matomoScreen = "Tracked" }
    }
}
