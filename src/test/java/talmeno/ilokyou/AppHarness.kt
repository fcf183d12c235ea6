package talmeno.ilokyou

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Runs the app as a user would, on Robolectric: the server stand-in on 127.0.0.1, the setting
 * that points the app at it, the launcher activity from the manifest, and what the screen shows.
 */
object AppHarness {

    /** Starts the server stand-in and points the app at it (before the app first asks). */
    fun startServer(): StubServer {
        val server = StubServer.start()
        System.setProperty(StubServer.URL_PROPERTY, server.url())
        return server
    }

    /**
     * Creates the manifest's content providers, as Android does when it starts the app's process
     * (Robolectric creates them only when first asked): androidx.startup's InitializationProvider
     * runs the app's initializers, FirebaseInitProvider starts Firebase.
     */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.sortedByDescending { it.initOrder }?.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    }

    /** The activity the manifest names as MAIN/LAUNCHER, started with [intent]'s extras. */
    fun launch(intent: Intent? = null): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        installProviders()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        intent?.let { launch.putExtras(it) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launch).setup()
    }

    /** Lets the main looper and the app's background work (network, coroutines) run until [done]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The texts of the visible TextViews (and their subclasses: buttons, fields), in view order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) {
                val t = v.text?.toString().orEmpty().ifEmpty { v.hint?.toString().orEmpty() }
                if (t.isNotBlank()) out += t
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the activity's window at phone size into target/screens/<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
