/*
 * Runs third-party libraries through the app's screens under Robolectric with native graphics, so
 * bitmaps hold real pixels. The tests cover the consent dialog, the business card's QR code
 * (decoded with ZXing), uCrop cropping a picked photo, and an AAChartView on the dashboard. Each
 * test assigns server itself, through plain signIn or through signInAsPro, which also adds a paid
 * Premier; stop shuts the server down. The helpers collect views by type from a view tree and
 * drain Robolectric's queue of activities started for a result.
 */
package talmeno.ilokyou.libraries

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.net.toFile
import coil.drawable.CrossfadeDrawable
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.Store
import stubserver.StubServer
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.fragment.membership.visibility.business_card.BusinessCardEditionDestination
import talmeno.ilokyou.fragment.pro_tools.dashboard.DashboardDestination
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileFragmentDestination
import talmeno.ilokyou.fragment.subscriptions_payment.Subscribed

/** The jobs that run through a library stand-in of stubs/java: consent, QR code, crop, chart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryJobsTest {
    private lateinit var server: StubServer
    /**
     * Looked up again on each read, so it reflects the current store.
     */
    private val demo get() = server.store().byEmail(Store.DEMO_EMAIL)

    /** Signed in as the demo user, a company with a Premier subscription. */
    private fun signInAsPro() {
        server = AppHarness.signIn { store ->
            store.byEmail(Store.DEMO_EMAIL).partProStatus = 2
            Subscribed.paid(store, "sp")
        }
    }

    @After
    fun stop() = server.stop()

    /**
     * ShadowDialog keeps every dialog shown so far, so this counts each consent notice ever shown
     * in the test, not just the open one.
     */
    private fun consentNotices() = ShadowDialog.getShownDialogs()
        .filter { it is AlertDialog && shadowOf(it).title == "Vos choix de confidentialité" }

    @Test
    fun consentNoticeAtStartIsAnsweredOnce() {
        server = AppHarness.signIn()
        val main = AppHarness.started(MainActivity::class.java)
        (consentNotices().single() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil(300)
        AppHarness.start(main.intent)
        // Starting the main intent again must not add a second notice once the first was answered.
        assertEquals(1, consentNotices().size)
    }

    /**
     * Depth-first: the root counts if it matches, and a non-group view of another type yields an
     * empty list.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root))
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } }.orEmpty()

    /** On a phone's density, where the 48dp code is 144 px. */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun businessCardShowsTheQrCodeOfMyPage() {
        signInAsPro()
        val activity = open(BusinessCardEditionDestination(false))
        val qr = activity.findViewById<View>(R.id.layout_view_business_card).findViewById<ImageView>(R.id.qr_code)
        // If Coil is crossfading, the image shown is the crossfade's end drawable.
        val shown = { (qr.drawable as? CrossfadeDrawable)?.end ?: qr.drawable }
        // what the image shows once it reads as a QR code (a bitmap shown before the QR's own reads as none)
        val read = {
            (shown() as? BitmapDrawable)?.bitmap?.copy(Bitmap.Config.ARGB_8888, false)?.let { bitmap ->
                val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
                // decode throws when it finds no code, and runCatching turns that into null, so
                // the wait keeps polling until the QR's own bitmap is shown.
                runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), mapOf(DecodeHintType.TRY_HARDER to true)).text }.getOrNull()
            }
        }
        assertTrue(waitUntil { read() != null })
        // The code must hold the server url plus "p/" and the demo user's id.
        assertEquals(server.url() + "p/" + demo.id, read())
    }

    /** The intent the app started last for a result that [matches]. */
    private fun forResult(activity: Activity, matches: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        check(waitUntil {
            // Takes queued intents until one matches or the queue is empty; skipped intents are
            // dropped, so a later call cannot see them.
            while (found == null) {
                val next = shadowOf(activity).nextStartedActivityForResult?.intent ?: break
                if (matches(next)) found = next
            }
            found != null
        }) { "not started" }
        return found!!
    }

    @Test
    fun newProfilePictureIsCroppedSquare() {
        server = AppHarness.signIn()
        val app = RuntimeEnvironment.getApplication()
        // Granted up front so the app's permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val photo = File(app.cacheDir, "photo.png").apply {
            // A 300 by 200 image, not square, so a square output shows the crop really happened.
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val activity = open(EditProfileFragmentDestination())
        AppHarness.click(activity, R.id.img_avatar)
        check(waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dsp_from_phone) != null }) { "no photo sheet" }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dsp_from_phone).performClick()
        waitUntil(300)
        shadowOf(activity).receiveResult(forResult(activity) { it.action == Intent.ACTION_GET_CONTENT }, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = forResult(activity) { it.component?.className == UCropActivity::class.java.name }
        // The real UCropActivity runs on the crop intent, and its result is handed back to the
        // profile screen as the app would receive it.
        val screen = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        shadowOf(activity).receiveResult(crop, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val cropped = BitmapFactory.decodeFile(UCrop.getOutput(shadowOf(screen).resultIntent)!!.toFile().path)
        assertEquals(cropped.width, cropped.height)
    }

    @Test
    fun dashboardChartShowsTheMonthsTurnover() {
        signInAsPro()
        val tools = server.store().proTools
        // One invoiced order with a single line for the first customer; the chart must then show
        // 350 €.
        tools.newOrder("invoiced", tools.customers[0].path("id").asLong()).also { tools.line(it, "Pose de parquet", 35.0, 20.0, 10.0) }
        val activity = open(DashboardDestination())
        assertTrue(waitUntil { views(activity.window.decorView, AAChartView::class.java).any { "350 €" in it.text } })
    }
}
