/*
 * Runs startup and session flows from the launcher against a stub server. The flows cover token
 * and form sign-in, registration, password reset, the shell's tabs, the terms, forced update, deep
 * links, pushes, the web view, the account banner, and the maintenance, suspended and
 * unlocated-address screens. launch starts the server with an optional store setup and returns the
 * signed-out launcher. storeToken writes the demo token into the app's auth preferences so that a
 * later launch resumes the session. main signs in and returns the started MainActivity. Tests
 * check both the screens shown and the store's state.
 */
package talmeno.ilokyou.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import stubserver.Reply
import stubserver.StubServer
import stubserver.Store
import stubserver.SubscriptionsPart
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.activity.ForceUpdateActivity
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.offline.OfflineActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.fragment.account.AccountSuspendedFragment
import talmeno.ilokyou.fragment.blog.BlogDetailsFragment
import talmeno.ilokyou.fragment.main_fragments.ConfirmAddressFragment
import talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkFragment
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.fragment.subscriptions_payment.Subscribed
import talmeno.ilokyou.fragment.utils.MaintenanceFragment
import talmeno.ilokyou.fragment_offline.password.PasswordOfflineStep2Fragment
import talmeno.ilokyou.service.FcmService
import talmeno.ilokyou.view.AVNewTextField

/** The startup, session and shell jobs, each from the launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    /**
     * Nullable so stop still works when a test fails before a server exists.
     */
    private var server: StubServer? = null
    /**
     * Read through server each time; used before any server exists, it throws.
     */
    private val store get() = server!!.store()
    private val demo get() = store.byEmail(Store.DEMO_EMAIL)
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server?.stop()
    }

    /** The launcher, signed out (or with the stored token that [setup] writes). */
    private fun launch(setup: (Store) -> Unit = {}): OfflineActivity {
        // setup edits the store before the launcher starts, so a stored token or a maintenance
        // flag is already in place.
        server = AppHarness.startServer().also { setup(it.store()) }
        return AppHarness.launch().get() as OfflineActivity
    }

    /**
     * commit() writes synchronously, so the token is stored before the launcher reads it.
     */
    private fun storeToken() = app.getSharedPreferences(app.packageName + ".AuthTokenHelperFileKey", Context.MODE_PRIVATE)
        .edit().putString("AUTH_TOKEN", Store.DEMO_TOKEN).commit()

    /** Signed in: the launcher resumed the session and started the shell. */
    private fun main(setup: (Store) -> Unit = {}): MainActivity {
        server = AppHarness.signIn(setup)
        return AppHarness.started(MainActivity::class.java)
    }

    private fun field(activity: Activity, id: Int, text: String) {
        // Sets the text directly instead of typing it.
        activity.findViewById<AVNewTextField>(id).text = text
    }

    /**
     * The fragment in R.id.container, or null when there is none.
     */
    private fun shown(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun storedTokenResumesTheSession() {
        val main = main()
        assertEquals(demo.id, dataHolder().currentUser.id)
        assertTrue(main.findViewById<View>(R.id.activity_main_bottom_navigation).isShown)
        // The consent notice answered in the shell reaches Airship's privacy features (no vendor is enabled here).
        UAirship.shared().privacyManager.enable(119)
        AppHarness.tapInDialog("Refuser")
        // Refusing clears every feature enabled just above, so none remain.
        assertEquals(0, UAirship.shared().privacyManager.enabledFeatures)
    }

    @Test
    fun unknownStoredTokenIsDroppedAndLoginShown() {
        // The stored demo token no longer matches the user's token in the store, so the server
        // rejects it.
        val offline = launch { storeToken(); it.byEmail(Store.DEMO_EMAIL).token = "another-token" }
        AppHarness.waitFor(offline, "Déjà membre ? Se connecter")
        assertTrue(AppHarness.waitUntil { offline.loginViewModel.store.token == null })
    }

    @Test
    fun logInWithEmailAndPassword() {
        val offline = launch()
        AppHarness.click(offline, R.id.sign_in)
        field(offline, R.id.edt_mail, Store.DEMO_EMAIL)
        field(offline, R.id.edt_password, Store.DEMO_PASSWORD)
        AppHarness.click(offline, R.id.btn_connect)
        AppHarness.started(MainActivity::class.java)
        assertEquals(Store.DEMO_TOKEN, offline.loginViewModel.store.token)
    }

    @Test
    fun wrongPasswordShowsTheAppsMessage() {
        val offline = launch()
        AppHarness.click(offline, R.id.sign_in)
        field(offline, R.id.edt_mail, Store.DEMO_EMAIL)
        field(offline, R.id.edt_password, "Wrong1234")
        AppHarness.click(offline, R.id.btn_connect)
        assertTrue(AppHarness.dialogTexts().contains(offline.getString(R.string.invalid_password_or_email)))
        // The title must come before the message: an absent title gives index -1, which falls
        // outside the range and fails.
        assertTrue(AppHarness.dialogTexts().let { it.indexOf(offline.getString(R.string.oups)) in 0 until it.indexOf(offline.getString(R.string.invalid_password_or_email)) })
    }

    @Test
    fun backArrowOfTheFormGoesBackToTheSignInButtons() {
        val offline = launch()
        AppHarness.click(offline, R.id.sign_in)
        AppHarness.click(offline, R.id.img_back)
        assertTrue(AppHarness.waitUntil { offline.findViewById<View>(R.id.layout_btns).isShown })
        // Back hides the form without finishing the activity.
        assertTrue(!offline.findViewById<View>(R.id.layout_connect).isShown && !offline.isFinishing)
    }

    /** Signing up, up to the address picked on the address screen, which hands it back as a result. */
    private fun registerForm(email: String): OfflineActivity {
        val offline = launch()
        AppHarness.click(offline, R.id.btn_mail)
        AppHarness.click(offline, R.id.btn_part)
        field(offline, R.id.tf_first_name, "Lou")
        field(offline, R.id.tf_last_name, "Bernard")
        field(offline, R.id.tf_phone, "0611223344")
        field(offline, R.id.tf_email, email)
        field(offline, R.id.tf_password, "Secret#2024")
        offline.findViewById<CheckBox>(R.id.check_condition).isChecked = true
        // The location field's click starts the address search, whose result is answered here with
        // the store's second address.
        offline.findViewById<AVNewTextField>(R.id.tf_location).onClick?.invoke()
        val search = shadowOf(app).nextStartedActivity
        val address = ResourceUserAddressModel.create(store.addresses[1])
        shadowOf(offline).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("address_selected", address))
        AppHarness.click(offline, R.id.btn_valid)
        return offline
    }

    @Test
    fun registerCreatesTheAccount() {
        registerForm("lou@example.test")
        AppHarness.started(NavigatorActivity::class.java)
        // The store's second address gives the new account its city.
        assertEquals("Lyon", store.byEmail("lou@example.test").address.path("city_name").asText())
    }

    @Test
    fun takenEmailShowsTheAppsMessage() {
        registerForm(Store.DEMO_EMAIL)
        assertTrue(AppHarness.dialogTexts().any { it.startsWith("Cette adresse email existe déjà") })
    }

    @Test
    fun lostPasswordThenResetLink() {
        server = AppHarness.startServer()
        val controller = AppHarness.launch()
        val offline = controller.get() as OfflineActivity
        AppHarness.click(offline, R.id.sign_in)
        AppHarness.click(offline, R.id.btn_miss_password)
        field(offline, R.id.edt_mail, Store.DEMO_EMAIL)
        synchronized(server!!) { // the app is left before the answer comes: the next step shows on return
            AppHarness.click(offline, R.id.btn_valid)
            controller.pause()
        }
        check(AppHarness.waitUntil { demo.resetToken != null })
        controller.resume()
        // Step 2 appears only after resume, because the answer arrived while the activity was
        // paused.
        assertTrue(AppHarness.waitUntil { shown(offline) is PasswordOfflineStep2Fragment })

        // The link carries the reset token the request created as its reset query parameter.
        val link = Uri.parse("https://www.neighbours.example/mot-de-passe?reset=${demo.resetToken}")
        val reset = AppHarness.start(Intent(Intent.ACTION_VIEW, link).setClass(app, OfflineActivity::class.java))
        field(reset, R.id.edt_password_1, "Nouveau#5678")
        field(reset, R.id.edt_password_2, "Nouveau#5678")
        AppHarness.click(reset, R.id.btn_valid)
        AppHarness.started(MainActivity::class.java)
        assertEquals("Nouveau#5678", demo.password)
    }

    @Test
    fun shellSwitchesToTheNetworkTab() {
        val main = main()
        AppHarness.click(main, R.id.bottom_menu_my_network)
        val network = main.supportFragmentManager.findFragmentByTag(MyNetworkFragment::class.qualifiedName)
        // The tab's fragment is found by its qualified class name used as tag and must be visible.
        assertTrue(network != null && network.isVisible)
    }

    @Test
    fun acceptingTheTermsReachesTheServer() {
        val main = main { it.byEmail(Store.DEMO_EMAIL).cgvuAccepted = false }
        assertTrue(AppHarness.dialogTexts().contains(main.getString(R.string.cgvu_title)))
        AppHarness.tapInDialog("J'accepte")
        assertTrue(AppHarness.waitUntil { demo.cgvuAccepted })
    }

    @Test
    fun tooOldAnAppIsSentToTheUpdateScreen() {
        // A minimum far above the app's version sends the user to ForceUpdateActivity, which shows
        // the store's message.
        main { it.minAndroidVersion = "99.0.0" }
        val update = AppHarness.started(ForceUpdateActivity::class.java)
        AppHarness.waitFor(update, store.versionMessage)
    }

    /** An opened push's link, handed to the app by Airship, opens its screen once the shell starts. */
    @Test
    fun deepLinkOpensItsScreenAndUnknownLinksTheWebView() {
        server = AppHarness.signIn()
        // The listener reports the link as handled before the shell exists; the blog screen opens
        // in a NavigatorActivity once MainActivity has started.
        assertTrue(UAirship.shared().deepLinkListener!!.onDeepLink("https://www.neighbours.example/blog/42-un-titre"))
        AppHarness.started(MainActivity::class.java)
        assertTrue(shown(AppHarness.started(NavigatorActivity::class.java)) is BlogDetailsFragment)

        val unknown = Uri.parse("https://www.neighbours.example/page/inconnue")
        AppHarness.start(Intent(Intent.ACTION_VIEW, unknown).setClass(app, MainActivity::class.java))
        // An unrecognised link goes to EventsActivity with the same URI as its data.
        assertEquals(unknown, AppHarness.started(EventsActivity::class.java).intent.data)
    }

    @Test
    fun pushShowsAnInAppSnackbar() {
        val main = main()
        val push = RemoteMessage.Builder("app@fcm.googleapis.com").setData(
            mapOf(
                "av_push_identifier" to "new_message",
                "com.urbanairship.push.ALERT" to "Paul vous a écrit",
                "com.urbanairship.actions" to """{"^d":"https://www.neighbours.example/messagerie?c=2"}"""
            )
        ).build()
        // A data-only FCM message with Airship keys, handed straight to FcmService, must surface
        // its alert text on the shell.
        Robolectric.setupService(FcmService::class.java).onMessageReceived(push)
        AppHarness.waitFor(main, "Paul vous a écrit")
    }

    @Test
    fun webViewLoadsThePage() {
        main()
        val page = Uri.parse("https://www.neighbours.example/page/aide")
        val events = AppHarness.start(EventsActivity.getIntent(app, page))
        val webView = events.findViewById<WebView>(R.id.activity_events_webview)
        assertEquals(page.toString(), shadowOf(webView).lastLoadedUrl)
    }

    /**
     * A pro without SIRET whose Premier's card expires this month: the card banner first; each
     * action's screen is left after the state changed, and the refreshed banner follows it.
     */
    @Test
    fun bannerFollowsTheAccountState() {
        lateinit var premier: SubscriptionsPart.Sub
        val card = Reply.obj().put("type", "card").put("id", 77).put("status", "active").put("numbers", "XXXXXXXXXXXX4242")
            .put("is_default", true).put("expiration_date", YearMonth.now().format(DateTimeFormatter.ofPattern("MMyy")))
        val main = main {
            premier = Subscribed.paid(it, "sp")
            it.feedPayments.cards(it.byEmail(Store.DEMO_EMAIL).id).add(card)
            it.byEmail(Store.DEMO_EMAIL).partProStatus = 1
        }
        // Waits for banner, applies change, taps the banner action, answers it with RESULT_OK and
        // no data, and returns the destination it opened; the change made beforehand decides the
        // next banner.
        fun actThen(banner: Int, change: () -> Unit): Any? {
            AppHarness.waitFor(main, main.getString(banner))
            change()
            AppHarness.waitUntil(800) // a tap, not a double tap
            AppHarness.click(main, R.id.apb_av_banner_action)
            val action = shadowOf(main).nextStartedActivityForResult
            shadowOf(main).receiveResult(action.intent, Activity.RESULT_OK, null)
            return action.intent.getSerializableExtra(NavigatorActivity.DESTINATION)
        }
        // With the card's expiry replaced, the card banner gives way to the missing-SIRET one.
        actThen(R.string.av_banner_txt_card_expiring) { card.put("expiration_date", "1299") }
        // One due invoice then switches the banner to the unpaid-with-recovery text.
        assertTrue(actThen(R.string.av_banner_txt_siret_missing) { premier.dueInvoices = 1 } is PersonalInformationDestination)
        AppHarness.waitFor(main, main.getString(R.string.av_banner_txt_unpaid_pro_with_recovery))
    }

    @Test
    fun addressWithNoPositionIsConfirmedFirst() {
        // Latitude and longitude both 0.0 count as no position, so the shell first opens
        // ConfirmAddressFragment.
        main { it.byEmail(Store.DEMO_EMAIL).address.put("latitude", 0.0).put("longitude", 0.0) }
        val confirm = AppHarness.started(NavigatorActivity::class.java)
        assertTrue(shown(confirm) is ConfirmAddressFragment)
    }

    @Test
    fun maintenanceShowsItsScreen() {
        // The stored token makes the launcher go online, where maintenance shows its own screen.
        launch { storeToken(); it.maintenance = true }
        val navigator = AppHarness.started(NavigatorActivity::class.java)
        assertTrue(shown(navigator) is MaintenanceFragment)
        AppHarness.waitFor(navigator, "Maintenance en cours")
    }

    @Test
    fun suspendedAccountShowsItsScreenAndLogsOut() {
        launch { storeToken(); it.byEmail(Store.DEMO_EMAIL).disabled = true }
        val navigator = AppHarness.started(NavigatorActivity::class.java)
        assertTrue(shown(navigator) is AccountSuspendedFragment)
        AppHarness.waitFor(navigator, "Votre compte est suspendu")
        // Logging out from the suspended screen returns to the launcher.
        AppHarness.tap(navigator, "Se déconnecter")
        AppHarness.started(OfflineActivity::class.java)
    }
}
