package talmeno.ilokyou.fragment.utils

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.entity.address.ResourceUserAddressModel

/** Job X01: the address picker hands back the address tapped. */
@RunWith(RobolectricTestRunner::class)
class UtilityJobsTest {
    private val server = AppHarness.signIn()

    @After
    fun stop() = server.stop()

    @Test
    fun pickedAddressIsHandedBack() {
        val activity = open(SearchAddressDestination("Bellecour"))
        waitFor(activity, "3 Place Bellecour, 69002 Lyon")
        tap(activity, "3 Place Bellecour, 69002 Lyon")
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        @Suppress("DEPRECATION")
        assertEquals("69002", result.resultIntent.getParcelableExtra<ResourceUserAddressModel>("address_selected")?.postalCode)
    }
}
