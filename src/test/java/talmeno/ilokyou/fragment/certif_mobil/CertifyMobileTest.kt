/*
 * Runs mobile number certification from the uncertified state against the stub server. askCode
 * opens the destination, asks for a code and waits for the code field. Each test then types a code
 * and checks both the store's certification flag and the screen's feedback. The right code is read
 * from the store's mobileCodes for the demo user.
 */
package talmeno.ilokyou.fragment.certif_mobil

import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.R
import talmeno.ilokyou.entity.PhoneCertificationStatus

/** Certify my mobile number with the code received by SMS. */
@RunWith(RobolectricTestRunner::class)
class CertifyMobileTest {
    private val server = AppHarness.signIn()
    private val store = server.store()
    private val demo = store.byEmail(Store.DEMO_EMAIL)

    @After
    fun stop() = server.stop()

    /** Asks for a code and returns the screen at the code step. */
    private fun askCode() = AppHarness.open(CertifyMobileDestination(PhoneCertificationStatus.UNCERTIFIED)).also {
        AppHarness.click(it, R.id.fragment_certif_mobile_step1_verify_button)
        // The code field exists only once the screen has moved to its code step, so the typing
        // that follows cannot run too early.
        assertTrue(AppHarness.waitUntil { it.findViewById<EditText>(R.id.edt_code) != null })
    }

    @Test
    fun rightCodeCertifiesTheNumber() {
        val activity = askCode()
        activity.findViewById<EditText>(R.id.edt_code).setText(store.profile.mobileCodes[demo.id])
        AppHarness.click(activity, R.id.validate_button)
        assertTrue(AppHarness.waitUntil { store.profile.profile(demo.id).phoneCertified })
        AppHarness.waitFor(activity, "Numéro Vérifié")
    }

    @Test
    fun wrongCodeShowsTheAppMessage() {
        val activity = askCode()
        // Picks a code sure to differ from the stored one. If the stored code is "0000" the test
        // types "1111", otherwise "0000".
        val wrong = if (store.profile.mobileCodes[demo.id] == "0000") "1111" else "0000"
        activity.findViewById<EditText>(R.id.edt_code).setText(wrong)
        AppHarness.click(activity, R.id.validate_button)
        // The test waits for any toast, then compares it with the app's own string resource.
        assertTrue(AppHarness.waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(activity.getString(R.string.wrong_cert_phone_code), ShadowToast.getTextOfLatestToast())
        // A refused code leaves the profile uncertified.
        assertFalse(store.profile.profile(demo.id).phoneCertified)
    }
}
