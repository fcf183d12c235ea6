package talmeno.ilokyou

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the server stand-in, lets Robolectric create the
 * application from the manifest and launch the launcher activity, then saves the screen to
 * target/screens/start.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val server = AppHarness.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun start() {
        val activity = AppHarness.launch().get()
        AppHarness.waitUntil(3_000)
        val png = AppHarness.screenshot(activity, "start")
        println("Screen: ${activity.javaClass.name} -> ${png.absolutePath}")
        AppHarness.texts(activity.window.decorView).forEach { println("  $it") }
    }
}
