/*
 * Drives the demo user's account menu against a stub server, then checks the server's store or the
 * text the opened screen shows. Each test gets its own signed-in server from the field
 * initialisers and stops it afterwards. changePassword chains the menu tap, the started navigator
 * screen and the form fill, so the two password tests differ only in their inputs.
 */
package talmeno.ilokyou.fragment.account

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.accountMenu
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.view.AVNewTextField

/** The account settings and the screens they open, signed in as the demo user. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * JUnit builds a new instance for each test method, so every test signs in on a fresh server.
     */
    private val server = AppHarness.signIn()
    private val demo = server.store().byEmail(Store.DEMO_EMAIL)

    @After
    fun stop() = server.stop()

    /**
     * Returns the navigator screen holding the form. The new password goes into both the new and
     * the confirmation fields, so only the current password decides the outcome.
     */
    private fun changePassword(old: String, new: String) = accountMenu().also {
        tap(it, "Modifier mon mot de passe")
    }.let { AppHarness.started(NavigatorActivity::class.java) }.also {
        it.findViewById<AVNewTextField>(R.id.edt_password_old).text = old
        it.findViewById<AVNewTextField>(R.id.edt_password_new).text = new
        it.findViewById<AVNewTextField>(R.id.edt_password_new_conf).text = new
        click(it, R.id.btn_reset_password)
    }

    @Test
    fun newPasswordReachesTheServer() {
        changePassword(Store.DEMO_PASSWORD, "Nouveau5678!")
        // waitUntil polls because the request completes off the test thread.
        assertTrue(waitUntil { demo.password == "Nouveau5678!" })
    }

    @Test
    fun wrongCurrentPasswordIsRefused() {
        changePassword("Mauvais000", "Nouveau5678!")
        // The refusal is read from the toast's view as a TextView, so the toast must be one with a
        // view.
        assertTrue(waitUntil { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "Oups !" })
        // The refused request leaves the stored password unchanged.
        assertEquals(Store.DEMO_PASSWORD, demo.password)
    }

    @Test
    fun aboutShowsTheAppVersion() {
        tap(accountMenu(), "À propos")
        waitFor(AppHarness.started(NavigatorActivity::class.java), "20.6.3")
    }

    @Test
    fun reportsShowTheAccountIsClean() {
        tap(accountMenu(), "Mes signalements")
        waitFor(AppHarness.started(NavigatorActivity::class.java), "Votre compte n’a reçu aucun signalement")
    }
}
