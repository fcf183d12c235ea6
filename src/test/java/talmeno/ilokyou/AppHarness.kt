package talmeno.ilokyou

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import stubserver.StubServer
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.AVApplication
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.view.AVProgressButton

/**
 * Runs the app as a user would, on Robolectric: the server stand-in on 127.0.0.1, the setting
 * that points the app at it, the launcher activity from the manifest, and what the screen shows.
 */
object AppHarness {
    /** The server stand-in last started: [waitUntil] reads its store while it answers no request. */
    private var server: Any = this

    /** Starts the server stand-in and points the app at it (before the app first asks). */
    fun startServer(): StubServer {
        val server = StubServer.start().also { this.server = it }
        System.setProperty(StubServer.URL_PROPERTY, server.url())
        System.setProperty(StubServer.WEB_URL_PROPERTY, server.webUrl())
        return server
    }

    /**
     * Creates the manifest's content providers, as Android does when it starts the app's process
     * (Robolectric creates them only when first asked): androidx.startup's InitializationProvider
     * runs the app's initializers, FirebaseInitProvider starts Firebase.
     */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        // A new process: androidx.startup, WorkManager, Firebase and the app's banner flag forget the previous test.
        forget(AppInitializer::class.java, "sInstance")
        forget(WorkManagerImpl::class.java, "sDefaultInstance")
        FirebaseApp.clearInstancesForTest()
        AVApplication.hasShowBanner = false
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.sortedByDescending { it.initOrder }?.forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
    }

    private fun forget(type: Class<*>, field: String) =
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)

    /**
     * Hands Robolectric the binder of each service the manifest declares, so that binding one
     * connects to the real service, as on Android (Robolectric connects to a null binder otherwise;
     * Firebase Sessions binds its SessionLifecycleService).
     */
    fun bindableServices() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES)
        info.services?.filter { it.enabled }?.forEach {
            val intent = Intent().setComponent(ComponentName(app, it.name))
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(it.name) as Class<Service>, intent).create().get()
            service.onBind(intent)?.let { binder -> shadowOf(app).setComponentNameAndServiceForBindService(intent.component, binder) }
        }
    }

    /** The activity the manifest names as MAIN/LAUNCHER, started with [intent]'s extras. */
    fun launch(intent: Intent? = null): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        // Android ends the app on an uncaught error; here it is printed and the test's own checks
        // fail, instead of Crashlytics' handler ending the whole test run (it exits when none is set).
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}"); e.printStackTrace() }
        bindableServices()
        installProviders()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        intent?.let { launch.putExtras(it) }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, launch).setup()
    }

    /**
     * Starts as the demo user with a stored session: the server stand-in holds what [setup] puts in
     * its store, the launcher signs in with the stored token, as the app does when reopened.
     */
    fun signIn(setup: (Store) -> Unit = {}): StubServer {
        val server = startServer()
        setup(server.store())
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + ".AuthTokenHelperFileKey", Context.MODE_PRIVATE)
            .edit().putString("AUTH_TOKEN", Store.DEMO_TOKEN).commit()
        launch()
        check(waitUntil { dataHolder().currentUser.id > 0 }) { "not signed in" }
        return server
    }

    /** A screen opened in NavigatorActivity, as the app opens it. */
    fun open(destination: Destination): Activity =
        start(NavigatorActivity.newIntent(RuntimeEnvironment.getApplication(), destination))

    /** Starts the activity that [intent] names, as the system would. */
    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { waitUntil(300) }
    }

    /** The account menu, opened from the home tab's app bar after the launcher has started the shell. */
    fun accountMenu(): Activity {
        click(started(MainActivity::class.java), R.id.vab_img_account_menu)
        return started(NavigatorActivity::class.java)
    }

    /** Waits for the app to start an activity of [type], then starts it. */
    fun <T : Activity> started(type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = null
        check(waitUntil {
            while (intent == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.component?.className == type.name) intent = next
            }
            intent != null
        }) { "${type.simpleName} not started" }
        return type.cast(start(intent!!))
    }

    /**
     * Lets the main looper (its clock too: delayed work, animations) and the app's background work
     * (network, coroutines) run until [done].
     */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (synchronized(server) { done() }) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return synchronized(server) { done() }
    }

    fun shows(activity: Activity, text: String) = texts(activity.window.decorView).any { text in it }

    fun waitFor(activity: Activity, text: String) = check(waitUntil { shows(activity, text) }) {
        "\"$text\" not shown in ${texts(activity.window.decorView)}"
    }

    /**
     * Scrolls the shown list [id] (in the activity's fragments) to its end until [text] shows: a
     * list lays out only the rows the screen holds.
     */
    fun scrollToEnd(activity: FragmentActivity, id: Int, text: String) = check(waitUntil {
        activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(id)?.takeIf { it.isShown } }
            ?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        shows(activity, text)
    }) { "\"$text\" not shown in ${texts(activity.window.decorView)}" }

    /** Taps the shown view [id] (the button of an AVProgressButton). */
    fun click(activity: Activity, id: Int) {
        check(waitUntil { activity.findViewById<View>(id)?.isShown == true }) { "view $id not shown" }
        activity.findViewById<View>(id).let { if (it is AVProgressButton) it.btn else it }.performClick()
        waitUntil(300)
    }

    /** Taps the nearest clickable view holding the shown [text], in the activity's window. */
    fun tap(activity: Activity, text: String) = tapText(activity.window.decorView, text)

    /** Taps the first composed element under [root] that takes a click and reads [text] (compose draws no TextViews). */
    fun tapComposed(root: View, text: String = "") = check(waitUntil {
        composedNodes(root, merged = true).firstOrNull { it.config.contains(SemanticsActions.OnClick) && text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString() }
            ?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
    }) { "\"$text\" not composed" }

    /** The composed elements under [root], their children's semantics [merged] into them or not. */
    fun composedNodes(root: View, merged: Boolean): Sequence<SemanticsNode> {
        fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
        return root.all().filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }
    }

    /** Taps the view that reads [text] in the dialog shown last (GenericPopUpDialog and the like). */
    fun tapInDialog(text: String) {
        check(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }) { "no dialog" }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, text)
    }

    /** The texts of the dialog shown last, once one shows. */
    fun dialogTexts(): List<String> {
        check(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }) { "no dialog" }
        return texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    private fun tapText(root: View, text: String) {
        check(waitUntil { find(root, text) != null }) { "\"$text\" not shown in ${texts(root)}" }
        // The same words in the same case first: a dialog titled "Supprimer" has its "SUPPRIMER" button.
        var view = find(root, text, exact = true) ?: find(root, text)!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        waitUntil(300)
    }

    private fun find(v: View, text: String, exact: Boolean = false): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text.toString().equals(text, ignoreCase = !exact)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text, exact)?.let { return it }
        return null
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
