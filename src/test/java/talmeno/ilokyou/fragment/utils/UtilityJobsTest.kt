/*
 * Checks two flows in a signed-in session on a stub server. In the first, the address search
 * screen returns the tapped address as its activity result. In the second, a PDF attached to a
 * conversation is downloaded, shown, printed and saved. The server is built in a field
 * initializer, with the demo user's phone marked certified, and stopped in @After. The PDF test
 * serves the file from the store's files map and adds a file message to a channel. It then answers
 * each activity the app starts for a result through Robolectric's shadows.
 */
package talmeno.ilokyou.fragment.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rajat.pdfviewer.PdfRendererView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Reply
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.R
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.service.PrintJobMonitorService

/** The address picker hands back the address tapped; a PDF is shown, printed and saved. */
@RunWith(RobolectricTestRunner::class)
class UtilityJobsTest {
    /**
     * JUnit builds a new instance for each test, so this initializer gives every test its own
     * server.
     */
    private val server = AppHarness.signIn { it.profile.profile(it.byEmail(Store.DEMO_EMAIL).id).phoneCertified = true }

    @After
    fun stop() = server.stop()

    @Test
    fun pickedAddressIsHandedBack() {
        val activity = open(SearchAddressDestination("Bellecour"))
        waitFor(activity, "3 Place Bellecour, 69002 Lyon")
        // a newer query while one runs replaces it
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SearchAddressFragment>()[0].viewModel
            .run { fetch("Bellecour", true); fetch("8 Quai des Chartrons, 33000 Bordeaux", true) } // the located address's own text
        // Seeing the located address proves the later query's results reached the list.
        waitFor(activity, "8 Quai des Chartrons, 33000 Bordeaux")
        tap(activity, "8 Quai des Chartrons, 33000 Bordeaux")
        val result = shadowOf(activity)
        // The address screen finishes with RESULT_OK, and the parcelable under address_selected
        // carries the tapped address.
        assertEquals(Activity.RESULT_OK, result.resultCode)
        @Suppress("DEPRECATION")
        assertEquals("33000", result.resultIntent.getParcelableExtra<ResourceUserAddressModel>("address_selected")?.postalCode)
    }

    @Test
    fun pdfOfAConversationIsDownloadedShownPrintedAndSaved() {
        val store = server.store()
        // first throws if the store has no channel with searchId 502.
        val lawn = store.channels.first { it.searchId == 502L }
        // A minimal PDF whose page tree declares two pages, matching the totalPageCount == 2 check
        // below.
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>>endobj\n" +
            "3 0 obj<</Type/Page/Parent 2 0 R>>endobj\n4 0 obj<</Type/Page/Parent 2 0 R>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
        // Served under files/plan.pdf, which is the url the message points to.
        store.files["plan.pdf"] = pdf.toByteArray()
        // A file message from the channel's asker to its offerer, unread (read_at null), whose
        // data.file gives the url, size text and original name.
        lawn.objects.add(Reply.obj().put("id", 9001).put("type", "file").put("user_id", lawn.askerId)
            .put("recipient_user_id", lawn.offererId).put("send_at", "2030-06-01 10:00:00").putNull("read_at").apply {
                putObject("data").putObject("file").put("type", "file").put("url", server.url() + "files/plan.pdf")
                    .put("filesize_formatted", "1 Ko").put("original_filename", "plan.pdf")
            })
        val chat = open(MessagingFragment.Companion.ToDestWithId(lawn.id)) as FragmentActivity
        check(AppHarness.waitUntil { chat.findViewById<View>(R.id.tv_pdf_name)?.isShown == true }) { "no attachment" }
        var row = chat.findViewById<View>(R.id.tv_pdf_name)
        // Climbs from the name text to the view that is a direct child of the RecyclerView, so the
        // click hits the list row itself.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        var viewer: View? = null
        check(AppHarness.waitUntil {
            viewer = chat.supportFragmentManager.fragments.firstOrNull { it is PdfViewerNewFragment }?.view
            // Passes once the viewer fragment's renderer reports two pages and has laid out at
            // least one.
            viewer?.findViewById<PdfRendererView>(R.id.new_pdf_viewer)?.let { it.totalPageCount == 2 && it.recyclerView.childCount > 0 } == true
        }) { "PDF not shown" }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        viewer!!.findViewById<View>(R.id.btn_print).performClick()
        // Drains the started services; generateSequence stops at the first null, so the assert
        // fails if none targets PrintJobMonitorService.
        assertTrue(generateSequence { app.nextStartedService }.any { it.component?.className == PrintJobMonitorService::class.java.name })
        viewer!!.findViewById<View>(R.id.btn_download).performClick()
        // The first request for a result is a folder pick, answered with a content URI; the app
        // then asks to create the document.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://folders/Documents")))
        val create = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals("plan.pdf", create.getStringExtra(Intent.EXTRA_TITLE))
        val saved = File(RuntimeEnvironment.getApplication().filesDir, "plan.pdf")
        // Answering with a file URI under filesDir lets the test read back exactly what the app
        // wrote.
        shadowOf(chat).receiveResult(create, Activity.RESULT_OK, Intent().setData(Uri.fromFile(saved)))
        assertEquals(pdf, saved.readText())
        // Once saved, the app starts an activity on the saved file's URI.
        assertEquals(Uri.fromFile(saved), shadowOf(chat).nextStartedActivity.data)
    }
}
