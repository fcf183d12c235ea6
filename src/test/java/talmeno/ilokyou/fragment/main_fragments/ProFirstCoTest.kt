/*
 * Follows a member with partProStatus 1 from the first launch. The shell starts the welcome
 * screen, the member selects categories, and the save leaves one paid subscription with categories
 * in the store. The test drives the lifecycle by hand: it pauses the shell under the welcome
 * screen, then hands the shell the welcome's result and resumes it, so the shell reloads the
 * member. It ends once the pro space tab shows its perimeters.
 */
package talmeno.ilokyou.fragment.main_fragments

import android.app.Activity
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.started
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel

/** A pro without a perimeter is welcomed by choosing a category, which makes the first perimeter (a Standard) and opens the pro space to him. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProFirstCoTest {
    private val server = AppHarness.signIn { it.byEmail(Store.DEMO_EMAIL).partProStatus = 1 }
    private val store = server.store()

    @After
    fun stop() = server.stop()

    @Test
    fun chosenCategoryMakesTheFirstPerimeter() {
        val home = started(MainActivity::class.java)
        val welcome = started(NavigatorActivity::class.java)
        getInstrumentation().callActivityOnPause(home) // under the welcome screen
        waitFor(welcome, "Bienvenue Camille !")
        // The confirm button starts disabled because no category is chosen yet.
        assertTrue(waitUntil { !welcome.findViewById<android.view.View>(R.id.btn_valid).isEnabled })
        tap(welcome, "Ajouter une catégorie")
        waitFor(welcome, "Bricolage")
        tap(welcome, "Tout sélectionner")
        // Back closes the category list and returns to the welcome form. The 300 ms wait lets that
        // settle before the confirm tap.
        welcome.onBackPressedDispatcher.onBackPressed()
        waitUntil(300)
        click(welcome, R.id.btn_valid)
        assertTrue(waitUntil { welcome.isFinishing })
        // paidOf must hold exactly one paid subscription for the member, and it must carry
        // categories.
        assertTrue(store.subscriptions.paidOf(store.byEmail(Store.DEMO_EMAIL).id).single().categories.isNotEmpty())
        // The welcome's intent and RESULT_CANCELED are delivered to the paused shell, and only
        // then is it resumed, in the order a real return takes.
        shadowOf(home).receiveResult(welcome.intent, Activity.RESULT_CANCELED, null) // back to the shell
        getInstrumentation().callActivityOnResume(home)
        assertTrue(waitUntil { dataHolder().currentUser.membershipAccessLevel != MemberShipAccessLevel.NotAllowed }) // the shell reloads the member
        tap(home, "Espace pro") // the pro space, not the offers
        waitFor(home, "Mes périmètres")
    }
}
