/*
 * Exercises the messaging features as the demo user: the message center list, text, photo and PDF
 * messages, the transaction sheet, quotes and invoices, meetings, blocking and inventories. Each
 * test works through the app's screens, then polls the stub store (the furniture and lawn
 * channels, blocks, smsCodes, files, proTools) with AppHarness.waitUntil until the server-side
 * effect shows up, because requests finish asynchronously. Helpers find views by text or id inside
 * list rows, open the transaction bottom sheet, and run the main looper's delayed tasks with
 * later(). The gallery, the document picker and the camera are replaced by answering their result
 * intents or calling the capture callback directly.
 */
package talmeno.ilokyou.fragment.messaging

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.rajat.pdfviewer.PdfRendererView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.urbanairship.UAirship
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubserver.Reply
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.inventory.InventoryDetailsFragment
import talmeno.ilokyou.fragment.inventory.InventoryTakePicture
import talmeno.ilokyou.fragment.inventory.adapters.InventorySmallItemAdapter
import talmeno.ilokyou.fragment.inventory.models.InventoryType
import talmeno.ilokyou.fragment.inventory.models.ObservationItem
import talmeno.ilokyou.fragment.messaging.messages_center.MessagesCenterFragment
import talmeno.ilokyou.fragment.messaging.messaging.MessagingTransactionBottomsheet
import talmeno.ilokyou.fragment.messaging.pdf.MessagingSelectPdfFragment
import talmeno.ilokyou.fragment.messaging.picture.MessagingSelectPicture
import talmeno.ilokyou.fragment.messaging.tiny_profile.TinyProfileFragment
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.started
import talmeno.ilokyou.AppHarness.tapInDialog
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.view.AVNewTextField

/** The messaging jobs as the demo user: Lucas (pro) answers its request, Emma asked it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MessagingJobsTest {
    /**
     * JUnit builds one instance per test, so every test signs in afresh with the demo profile
     * phone-certified.
     */
    private val server = AppHarness.signIn { it.profile.profile(it.byEmail(Store.DEMO_EMAIL).id).phoneCertified = true }
    private val store = server.store()
    private val demo = store.byEmail(Store.DEMO_EMAIL)
    private val lucas = store.byEmail("lucas@example.test")
    /**
     * The conversation with lucas (search 501) and the second seeded conversation (search 502).
     * The tests assert on their pinnedBy, unreadFor, archivedBy, objects, meeting and inventories.
     */
    private val furniture = store.channels.first { it.searchId == 501L }
    private val lawn = store.channels.first { it.searchId == 502L }

    @After
    fun stop() = server.stop()

    /** Runs what the app has put off (its timers), then what follows from it. */
    private fun later(ms: Long = 1_000) {
        // idleFor moves the main looper's clock forward, so runnables posted with a delay of up to
        // ms run now. The short wait after it lets any work they started settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppHarness.waitUntil(200)
    }

    private fun find(root: View, text: String): View? {
        // Only the match itself must be VISIBLE; the search still descends into hidden groups. The
        // first match in depth-first order is returned.
        if (root.visibility == View.VISIBLE && root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun tap(view: View) {
        // performClick skips touch dispatch. The 300 ms wait gives the click's asynchronous work
        // time to start before the next step.
        view.performClick()
        AppHarness.waitUntil(300)
    }

    private fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    /** The view [id] of the list row that shows [name]. */
    private fun inRow(activity: Activity, name: String, id: Int): View {
        // Walks up from the matching text to the nearest ancestor that holds the id, which is the
        // list row, and returns that view. It errors if no visible text matches.
        var row = find(activity.findViewById(R.id.rv_message), name) ?: error("no row $name")
        while (row.findViewById<View>(id) == null) row = row.parent as View
        return row.findViewById(id)
    }

    /** The conversations the message center lists. */
    private fun rows(main: Activity) = AppHarness.texts(main.findViewById(R.id.rv_message))

    /**
     * The text of the latest toast when its view is a TextView; null when no toast was shown or
     * its view is another type.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun messenger(): MainActivity {
        val user = dataHolder().currentUser
        val main = started(MainActivity::class.java)
        // check() throws if the current user object is never replaced after MainActivity starts.
        check(AppHarness.waitUntil { dataHolder().currentUser !== user })
        main.findViewById<BottomNavigationView>(R.id.activity_main_bottom_navigation).selectedItemId = R.id.bottom_menu_messenger
        waitFor(main, "Lucas Bernard")
        // Running the delayed tasks leaves the center's list settled before tests tap its rows.
        later()
        return main
    }

    /** The conversation with Lucas, opened from the message center. */
    private fun conversation(): NavigatorActivity {
        // layout_front is the row's foreground, which opens the conversation; the pin, read and
        // archive controls are separate views in the same row.
        tap(inRow(messenger(), "Lucas Bernard", R.id.layout_front))
        // Waiting for this message from the seed proves the conversation's messages have loaded.
        return started(NavigatorActivity::class.java).also { waitFor(it, "À quelle heure vous arrange ?") }
    }

    private fun sheet(activity: NavigatorActivity): View {
        tap(activity, R.id.layout_others)
        // The sheet is a fragment added when layout_others is tapped. The helper waits until its
        // view exists, then returns that view so callers can read its texts or tap its rows.
        check(AppHarness.waitUntil { activity.supportFragmentManager.fragments.any { it is MessagingTransactionBottomsheet && it.view != null } })
        return activity.supportFragmentManager.fragments.first { it is MessagingTransactionBottomsheet }.requireView()
    }

    @Test
    fun centerListsConversationsAndPinReadArchiveReachTheServer() {
        val main = messenger()
        assertTrue("Emma Petit" in rows(main))
        // the list shows: the center's loading cover is gone once conversations and notifications came
        assertFalse(main.supportFragmentManager.fragments.first { it is MessagesCenterFragment }.requireView().findViewById<View>(R.id.loading_view).isShown)
        tap(inRow(main, "Lucas Bernard", R.id.layout_pine_unpine))
        // Each row action is checked on the store: pinnedBy, unreadFor and archivedBy hold the ids
        // of the users concerned.
        assertTrue(AppHarness.waitUntil { demo.id in furniture.pinnedBy })
        tap(inRow(main, "Lucas Bernard", R.id.layout_read_unread))
        assertTrue(AppHarness.waitUntil { demo.id !in furniture.unreadFor })
        tap(inRow(main, "Emma Petit", R.id.layout_archive_unarchive))
        // Archiving asks for confirmation first, and the archived row then leaves the list.
        tapInDialog("Archiver")
        assertTrue(AppHarness.waitUntil { demo.id in lawn.archivedBy && "Emma Petit" !in rows(main) })
    }

    @Test
    fun unreadFilterAndMultiSelectArchive() {
        val main = messenger()
        tap(main, R.id.btn_filter_no_read_conversations)
        // With the seeded read state, the unread filter keeps lucas's row and hides the other one.
        assertTrue(AppHarness.waitUntil { rows(main).let { "Emma Petit" !in it && "Lucas Bernard" in it } })
        later()
        tap(main, R.id.btn_filter_all_conversations)
        assertTrue(AppHarness.waitUntil { "Emma Petit" in rows(main) })
        later()
        tap(main, R.id.btn_select_multi)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The archive option is chosen by calling the latest popup menu's click listener with that
        // menu item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.option_archive_conversations))
        AppHarness.waitUntil(300)
        // In selection mode, tapping a row's front selects it; both rows are selected here.
        for (name in listOf("Lucas Bernard", "Emma Petit")) tap(inRow(main, name, R.id.layout_front))
        // With the lawn channel removed, its archive fails on the server while furniture's
        // succeeds. Adding it back and archiving again must archive lawn and keep furniture
        // archived.
        store.channels.remove(lawn) // Emma's archive fails: a retry sends it
        tap(main, R.id.btn_messages_action_archived)
        tapInDialog("Archiver")
        assertTrue(AppHarness.waitUntil { demo.id in furniture.archivedBy })
        store.channels.add(lawn)
        tap(main, R.id.btn_messages_action_archived)
        tapInDialog("Archiver")
        assertTrue(AppHarness.waitUntil { demo.id in lawn.archivedBy && demo.id in furniture.archivedBy })
    }

    @Test
    fun sentMessageReachesTheServerAndShows() {
        val chat = conversation()
        chat.findViewById<EditText>(R.id.edt_message_messaging).setText("Vers 10 h ?")
        tap(chat, R.id.btn_send)
        // furniture.objects is the server's message list; its last entry must carry the typed
        // text.
        assertTrue(AppHarness.waitUntil { furniture.objects.last().path("data").path("content").asText() == "Vers 10 h ?" })
        waitFor(chat, "Vers 10 h ?")
    }

    /** A small photo in the app's cache, as the gallery or the camera hands one on. */
    private fun photo() = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply {
        // An 8x8 PNG is enough to give the preview a decodable image.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Native graphics: the legacy ImageDecoder shadow gives no decoder, so ImageView.setImageURI throws. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoChosenInTheGalleryReachesTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted up front, so the app's permission checks pass before it
        // starts the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val chat = conversation()
        tap(chat, R.id.btn_add_picture)
        tapInDialog("Choisir dans la galerie")
        val picker = chat.supportFragmentManager.fragments.first { it is MessagingSelectPicture }.requireView()
        // The preview's drawable before picking. The check below waits for a different drawable,
        // which shows the picked image was loaded.
        val placeholder = picker.findViewById<ImageView>(R.id.img_preview).drawable
        // The gallery intent the app started is answered with a content URI from the app's
        // FileProvider, the way a picker returns one. getUriForFile throws if the authority does
        // not match a declared provider.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "talmeno.ilokyou.fileprovider", photo())))
        check(AppHarness.waitUntil { picker.findViewById<ImageView>(R.id.img_preview).drawable.let { it != null && it !== placeholder } })
        tap(picker.findViewById<View>(R.id.btn_send))
        // The server records the upload as a message of type "pictures".
        assertTrue(AppHarness.waitUntil { furniture.objects.last().path("type").asText() == "pictures" })
    }

    /** Picks the PDF [bytes] as the document picker would hand it back. */
    private fun pickPdf(chat: NavigatorActivity, name: String, bytes: ByteArray) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(chat, R.id.btn_add_attachment)
        // The document-picker intent that btn_add_attachment started; it is answered with a
        // content URI for the written file.
        val pick = shadowOf(chat).nextStartedActivityForResult
        val app = RuntimeEnvironment.getApplication()
        val pdf = File(app.cacheDir, name).apply { writeBytes(bytes) }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "talmeno.ilokyou.fileprovider", pdf)))
    }

    @Test
    fun pdfPreviewedThenSentReachesTheServer() {
        val chat = conversation()
        // A minimal one-page PDF that the viewer can render. Its text is later compared with the
        // stored upload.
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
            "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
        pickPdf(chat, "devis.pdf", pdf.toByteArray())
        var preview: View? = null
        check(AppHarness.waitUntil {
            preview = chat.supportFragmentManager.fragments.firstOrNull { it is MessagingSelectPdfFragment }?.view
            // Waits until the preview fragment's viewer has parsed exactly one page and laid out
            // one page view.
            preview?.findViewById<PdfRendererView>(R.id.pdf_viewer)?.let { it.totalPageCount == 1 && it.recyclerView.childCount == 1 } == true
        }) { "no preview" }
        tap(preview!!.findViewById<View>(R.id.btn_send))
        assertTrue(AppHarness.waitUntil { furniture.objects.last().path("type").asText() == "file" })
        // The server stores the upload under its original filename; the stored bytes must equal
        // the text that was picked.
        val sent = furniture.objects.last().path("data").path("file").path("original_filename").asText()
        assertEquals(pdf, String(store.files[sent]!!))
    }

    @Test
    fun askingTheProForAQuoteReachesTheServer() {
        val chat = conversation()
        // The sheet's rows must show real titles, not a placeholder text.
        assertFalse("No Title Found" in AppHarness.texts(sheet(chat)))
        tapInDialog("Demander un devis")
        // Asking for a quote posts a fixed text message into the conversation.
        assertTrue(AppHarness.waitUntil { furniture.objects.last().path("data").path("content").asText() == "Pouvez-vous m'envoyer un devis ?" })
        sheet(chat)
        tapInDialog("Bonnes pratiques")
        waitFor(chat, "Vous êtes demandeur ?")
        // The good-practices screen switches from the asker's advice to the offerer's.
        AppHarness.tap(chat, "Offreur")
        waitFor(chat, "Vous êtes offreur ?")
    }

    @Test
    fun quoteAndInvoiceMadeFromTheSheetOpenTheirEditor() {
        // The store user is changed before messenger() starts MainActivity. The sheet is then
        // expected to offer the quote and invoice rows.
        demo.partProStatus = 2
        demo.premier = true
        tap(inRow(messenger(), "Emma Petit", R.id.layout_front))
        val chat = started(NavigatorActivity::class.java).also { waitFor(it, "Bonjour, êtes-vous disponible cette semaine ?") }
        // Each row must create exactly one order for the lawn conversation: a quote with status
        // "draft", an invoice with status "to_emit". single() fails if none or several match.
        for ((row, status) in listOf("Créer un devis" to "draft", "Créer une facture" to "to_emit")) {
            sheet(chat)
            tapInDialog(row)
            val editor = started(NavigatorActivity::class.java).intent.getSerializableExtra(NavigatorActivity.DESTINATION)
            val order = store.proTools.orders.single { it.path("messaging_channel_id").asLong() == lawn.id && it.path("order_status").asText() == status }
            // The editor opened by the row must carry the id of the order the server just created.
            assertEquals(ProOrderEditDestination(order.path("id").asLong()), editor)
        }
    }

    @Test
    fun proposedMeetingReachesTheServer() {
        val chat = conversation()
        tap(chat, R.id.layout_meeting)
        val form = started(NavigatorActivity::class.java)
        waitFor(form, "Lucas Bernard")
        // btn_search picks a place. Without it, validating shows an address error and sends
        // nothing (see meetingWithoutAPlaceIsNotSent).
        tap(form, R.id.btn_search)
        form.findViewById<CheckBox>(R.id.checkbox_opt_in).isChecked = true
        tap(form, R.id.btn_valid)
        assertTrue(AppHarness.waitUntil { furniture.meeting?.path("meeting_status")?.asText() == "requested" })
        // A place picked this way is sent with address_type "search".
        assertEquals("search", furniture.meeting.path("address_type").asText())
    }

    @Test
    fun meetingOfTheOtherAcceptedThenCancelledReachesTheServer() {
        // A pending proposal from lucas to the demo user is seeded straight into the store, so the
        // meeting button opens the accept screen instead of the proposal form.
        furniture.meeting = Reply.obj().put("id", 9).put("meeting_status", "requested").put("user_id", lucas.id)
            .put("recipient_user_id", demo.id).put("start_datetime", "2030-06-02 10:00:00").put("end_datetime", "2030-06-02 11:00:00")
            .put("date_formatted", "02/06/2030").put("duration_formatted", "10:00 - 11:00").put("address_type", "offerer")
            .put("address_formatted", "3 Rue Oberkampf, 75011 Paris")
        val chat = conversation()
        tap(chat, R.id.layout_meeting)
        val proposal = started(NavigatorActivity::class.java)
        waitFor(proposal, "Rendez-vous avec Lucas Bernard")
        AppHarness.click(proposal, R.id.btn_accept)
        // the opt-in is required: nothing is sent without it
        assertTrue(proposal.findViewById<View>(R.id.tv_checkbox_error).isShown)
        // The half-second wait gives any request time to reach the server before the unchanged
        // status is checked.
        AppHarness.waitUntil(500)
        assertEquals("requested", furniture.meeting.path("meeting_status").asText())
        proposal.findViewById<CheckBox>(R.id.checkbox_opt_in).isChecked = true
        // Runs delayed tasks, so the accept button reflects the checked opt-in.
        later()
        assertTrue(proposal.findViewById<View>(R.id.btn_accept).isEnabled)
        AppHarness.click(proposal, R.id.btn_accept)
        assertTrue(AppHarness.waitUntil { furniture.meeting.path("meeting_status").asText() == "accepted" })
        tap(chat, R.id.layout_meeting)
        val shown = started(NavigatorActivity::class.java)
        waitFor(shown, "Rendez-vous avec Lucas Bernard")
        tap(shown, R.id.btn_cancel_rdv)
        tapInDialog("Confirmer")
        // Cancelling removes the meeting on the server.
        assertTrue(AppHarness.waitUntil { furniture.meeting == null })
    }

    @Test
    fun blockingFromTheMiniProfileReachesTheServer() {
        val chat = conversation()
        // The mini profile replaces the conversation's fragment directly, in the same activity.
        chat.supportFragmentManager.replace(TinyProfileFragment.create())
        waitFor(chat, "Discussion avec Lucas Bernard")
        tap(chat, R.id.tv_block_unblock_user)
        tapInDialog("Bloquer")
        // Blocks are kept as "blocker:blocked" id pairs, for example "<demo id>:<lucas id>".
        assertTrue(AppHarness.waitUntil { "${demo.id}:${lucas.id}" in store.blocks })
        waitFor(chat, "Débloquer")
    }

    @Test
    fun profileContactListsOpenConversations() {
        val profile = open(ProfileDestination(lucas.id.toString()))
        // The profile's private-search button lists this member's searches with the demo user;
        // tapping one reopens the existing conversation.
        tap(profile, R.id.btn_post_private_search)
        waitFor(profile, "Montage de meubles")
        AppHarness.tap(profile, "Montage de meubles")
        waitFor(profile, "À quelle heure vous arrange ?")
    }

    @Test
    fun historyListsTheConversationsOrders() {
        val chat = conversation()
        sheet(chat)
        tapInDialog("Historique des devis et factures")
        val history = started(NavigatorActivity::class.java)
        // Waits for an order text containing "D-"; the empty-history message must not show.
        waitFor(history, "D-")
        assertFalse(AppHarness.shows(history, "Vous n’avez échangé aucun devis"))
    }

    /** The inventory screen of the conversation with Lucas, its "before" step started and checked. */
    private fun beforeInventoryStarted(): NavigatorActivity {
        tap(sheet(conversation()).findViewById<View>(R.id.layout_inventory))
        val inv = started(NavigatorActivity::class.java)
        // The overview starts with no step started.
        waitFor(inv, "Pas démarré")
        // Tapping the "after" step first shows no checklist. The layout1 tag appears only once the
        // "before" step is tapped.
        tap(inv, R.id.layout_start_after)
        assertNull(inv.window.decorView.findViewWithTag<View>("layout1"))
        tap(inv, R.id.layout_start_before)
        check(AppHarness.waitUntil { inv.window.decorView.findViewWithTag<View>("layout1")?.isShown == true })
        // The five checklist items are tagged layout1 to layout5, and all are tapped before
        // btn_valid.
        for (i in 1..5) tap(inv.window.decorView.findViewWithTag<View>("layout$i"))
        AppHarness.click(inv, R.id.btn_valid)
        assertTrue(AppHarness.waitUntil { furniture.inventories.any { it.path("inventory_type").asText() == "before" } })
        return inv
    }

    @Test
    fun inventoryStartedAndSignedWithTheSmsCodesReachesTheServer() {
        val inv = beforeInventoryStarted()
        AppHarness.click(inv, R.id.btn_finish)
        AppHarness.click(inv, R.id.btn_send_codes)
        // Sending codes creates two requests, one per signer, stored under keys of the form
        // "req-<n>".
        check(AppHarness.waitUntil { store.smsCodes.keys.count { it.startsWith("req-") } == 2 })
        // drop(4) strips "req-", so the keys sort by number: "req-10" comes after "req-9", which
        // plain string order would reverse. The first is typed as the demo user's code.
        val (mine, theirs) = store.smsCodes.filterKeys { it.startsWith("req-") }.toSortedMap(compareBy { it.drop(4).toLong() }).values.toList()
        // Each digit goes into its own field tagged number<i>_<who>: "1234" typed for "first"
        // fills number1_first to number4_first.
        fun type(code: String, who: String) = code.forEachIndexed { i, d ->
            inv.window.decorView.findViewWithTag<EditText>("number${i + 1}_$who").setText(d.toString()) }
        // The code typed is always different from the real one: 4321 when the real code is 1234,
        // otherwise 1234.
        type(if (mine == "1234") "4321" else "1234", "first")
        type(theirs, "second")
        AppHarness.click(inv, R.id.btn_sign)
        // Only the first signer's fields are in error, and the server keeps the inventory
        // "started".
        waitFor(inv, "Ce champ est incorrect")
        assertFalse(inv.findViewById<View>(R.id.tv_error_second).isShown)
        assertEquals("started", furniture.inventories.single().path("inventory_status").asText())
        type(mine, "first")
        later()
        AppHarness.click(inv, R.id.btn_sign)
        assertTrue(AppHarness.waitUntil { furniture.inventories.single().path("inventory_status").asText() == "signed" })
        waitFor(inv, "Signé")
        // A signed inventory shows "Signé" and its signed date.
        assertEquals("Signé aujourd'hui", inv.findViewById<TextView>(R.id.tv_signed_before).text.toString()) // no observation: its date stays
    }

    /** Native graphics, as for the photo of c04: the observation screen shows the photo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun observationPhotographedReachesTheServer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val inv = beforeInventoryStarted()
        // The observation tile takes the click on its parent, so the tap goes to imageView41's
        // parent.
        check(AppHarness.waitUntil { inv.findViewById<View>(R.id.imageView41)?.isShown == true })
        tap(inv.findViewById<View>(R.id.imageView41).parent as View)
        var camera: InventoryTakePicture? = null
        // Keeps the camera fragment once its view exists, so the photo can be handed to it.
        check(AppHarness.waitUntil { (inv.supportFragmentManager.fragments.lastOrNull() as? InventoryTakePicture)?.also { camera = it }?.view != null }) { "no camera" }
        // Robolectric has no camera: CameraX finds none and the app shows its error; the photo is
        // handed to the screen as the capture callback hands it.
        check(AppHarness.waitUntil { toast()?.contains("No available camera") == true })
        // Hands the photo's file URI to the fragment the way the capture callback would.
        camera!!.onFileTaken(Uri.fromFile(photo()))
        tap(inv, R.id.btn_continue)
        check(AppHarness.waitUntil { inv.findViewById<View>(R.id.edt_observation)?.isShown == true })
        inv.findViewById<AVNewTextField>(R.id.edt_observation).text = "Rayure sur la porte"
        AppHarness.click(inv, R.id.btn_valid_observation)
        // The observation reaches the server as an attachment of the single inventory, carrying
        // the typed comment.
        assertTrue(AppHarness.waitUntil { furniture.inventories.single().path("attachments").any { it.path("comment").asText() == "Rayure sur la porte" } })
        // After saving, the camera screen comes back for another photo; btn_close leaves it.
        check(AppHarness.waitUntil { inv.supportFragmentManager.fragments.lastOrNull() is InventoryTakePicture })
        tap(inv, R.id.btn_close)
        // Two items are expected: the saved observation plus the add button, which the grid
        // appends to its own copy of the list.
        check(AppHarness.waitUntil { inv.findViewById<RecyclerView>(R.id.rv_observations)?.adapter?.itemCount == 2 }) { "observation not listed" }
    }

    /** A "before" inventory of the conversation with Lucas, signed by both, with one observation. */
    private fun signedBeforeInventory() {
        // Seeds a signed "before" inventory straight into the store, with formatted dates that the
        // screen shows as they are, plus one observation attachment.
        furniture.inventories.add(Reply.obj().put("id", 7001).put("inventory_type", "before").put("inventory_status", "signed")
            .put("created_at", "2030-06-01 10:00:00").put("signed_at_formatted", "Signé le 01/06/2030")
            .put("archived_planned_at_formatted", "Archivé le 01/09/2030").put("user_id", demo.id).put("recipient_user_id", lucas.id)
            .apply { putArray("attachments").addObject().put("id", 7002).put("comment", "Rayure sur la porte") })
    }

    @Test
    fun afterInventoryStartsOnceTheBeforeOneIsSigned() {
        val chat = conversation()
        signedBeforeInventory()
        tap(sheet(chat).findViewById<View>(R.id.layout_inventory))
        val inv = started(NavigatorActivity::class.java)
        waitFor(inv, "Signé le 01/06/2030")
        listOf("Consulter", "Archivé le 01/09/2030").forEach { waitFor(inv, it) }
        assertTrue(inv.findViewById<View>(R.id.rv_before).isShown) // the observations, gone when there are none
        // With the "before" inventory signed, the "after" step opens its checklist.
        tap(inv, R.id.layout_start_after)
        check(AppHarness.waitUntil { inv.window.decorView.findViewWithTag<View>("layout1")?.isShown == true })
        for (i in 1..5) tap(inv.window.decorView.findViewWithTag<View>("layout$i"))
        AppHarness.click(inv, R.id.btn_valid)
        assertTrue(AppHarness.waitUntil { furniture.inventories.any { it.path("inventory_type").asText() == "after" } })
    }

    @Test
    fun inventoryLinkOfAConversationOpensThatInventory() {
        signedBeforeInventory()
        // The deep-link listener must accept the link, which names this channel and asks for its
        // "before" inventory.
        assertTrue(UAirship.shared().deepLinkListener!!.onDeepLink(
            "https://www.neighbours.example/messagerie?c=${furniture.id}&action=inventory&inventory_type=before"))
        // Each started() call takes the next activity launched: first the main screen, then two
        // NavigatorActivity screens, the second of which holds the inventory.
        started(MainActivity::class.java)
        started(NavigatorActivity::class.java)
        val inv = started(NavigatorActivity::class.java)
        // the "before" inventory's own screen, not the overview of both
        assertTrue(AppHarness.waitUntil { (inv.supportFragmentManager.findFragmentById(R.id.container) as? InventoryDetailsFragment)?.view?.isShown == true })
    }

    // ---- the rules and error paths the jobs rest on ----

    @Test
    fun meetingWithoutAPlaceIsNotSent() {
        val chat = conversation()
        tap(chat, R.id.layout_meeting)
        val form = started(NavigatorActivity::class.java)
        waitFor(form, "Lucas Bernard")
        tap(form, R.id.btn_valid)
        // Without a place, the form shows an address error.
        assertTrue(form.findViewById<View>(R.id.tv_address_error).isShown)
        AppHarness.waitUntil(500)
        // No meeting reaches the server.
        assertNull(furniture.meeting)
    }

    @Test
    fun blockedMemberIsUnblockedBeforeAnyAction() {
        store.blocks.add("${demo.id}:${lucas.id}")
        val chat = conversation()
        // A conversation with a blocked member shows a notice, and the others menu offers
        // "Débloquer".
        waitFor(chat, "Vous avez bloqué Lucas Bernard.")
        tap(chat, R.id.layout_others)
        tapInDialog("Débloquer")
        // Unblocking removes the only block pair from the store.
        assertTrue(AppHarness.waitUntil { store.blocks.isEmpty() })
    }

    @Test
    fun pdfOverFiveMegabytesIsRefused() {
        val chat = conversation()
        // Four header bytes plus six million zero bytes exceeds 5 MB, whether counted as 5,000,000
        // or 5,242,880 bytes.
        pickPdf(chat, "gros.pdf", "%PDF".toByteArray() + ByteArray(6_000_000))
        assertTrue(AppHarness.waitUntil { toast() == "Le fichier est trop volumineux." })
        // A refused file never opens the PDF preview.
        assertFalse(chat.supportFragmentManager.fragments.any { it is MessagingSelectPdfFragment })
    }

    /** The observation grid adds its button to its own copy, not to the observations it is handed. */
    @Test
    fun observationGridLeavesTheListItIsGiven() {
        // One observation goes in, and updateItem must not grow this list.
        val observations = mutableListOf(ObservationItem.createNew(Uri.EMPTY, InventoryType.Before))
        InventorySmallItemAdapter().updateItem(observations)
        assertEquals(1, observations.size)
    }
}
