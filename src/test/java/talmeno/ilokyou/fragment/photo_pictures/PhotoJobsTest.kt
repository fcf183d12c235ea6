/*
 * Robolectric tests that sign in against a stub server, seed its store with gallery pictures,
 * likes or blocks, open the gallery, details, viewer and profile-editing screens through
 * AppHarness, and check both what the lists show and what reaches the store. Each test gets its
 * own signed-in server from the field initialisers, and stop() ends it after the test. Loading is
 * asynchronous, so every check polls with AppHarness.waitUntil instead of asserting at once.
 * Pickers are answered by handing a result to the activity that started them for a result.
 */
package talmeno.ilokyou.fragment.photo_pictures

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.Reply
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.R
import talmeno.ilokyou.entity.PhotoWithDescription
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.fragment.photo_pictures.galleryPictures.GalleryPicturesAdapter
import talmeno.ilokyou.fragment.photo_pictures.galleryPictures.PhotoGalleryPintDestination
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditGalleryPhotoFragment
import talmeno.ilokyou.view.AVProgressButton
import talmeno.ilokyou.view.AVTextField

/** Gallery photos, their details and the full-screen viewer. */
@RunWith(RobolectricTestRunner::class)
class PhotoJobsTest {
    /**
     * JUnit builds a new instance for each test, so this sign-in, and the store read from it
     * below, is fresh for every test.
     */
    private val server = AppHarness.signIn()
    private val store = server.store()
    private val demo = store.byEmail(Store.DEMO_EMAIL)
    private val lucas = store.byEmail("lucas@example.test")

    /**
     * Runs after each test, so no server outlives the test that started it.
     */
    @After
    fun stop() = server.stop()

    /** 22 photos, two pages: after the first page, a category picked lists its photo from its first page. */
    @Test
    fun galleryListsEveryMembersPhotosAndFiltersThemByCategory() {
        // The first stored picture is the template for the copies added below.
        val seeded = store.profile.pictures.first()
        // deepCopy gives each copy its own node, so put changes only that copy; the 19 copies get
        // ids 100 to 118.
        repeat(19) { store.profile.pictures.add(seeded.deepCopy().put("id", 100 + it)) }
        // The one copy in category 21 is the photo the category filter must find.
        store.profile.pictures.add(seeded.deepCopy().put("id", 200).put("category_id", 21))
        val activity = AppHarness.open(PhotoGalleryPintDestination)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Twenty items means the first page has loaded; the filter is applied only after that.
        assertTrue(AppHarness.waitUntil { list.adapter?.itemCount == 20 })
        AppHarness.click(activity, R.id.btn_filter_cat)
        // Hands RESULT_OK, with category 21 under "selected", to the picker the filter button
        // started.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("selected", intArrayOf(21))) // as the category picker answers
        // The button label counts the categories picked: one category gives "Filtrer (1)".
        AppHarness.waitFor(activity, "Filtrer (1)")
        // Once filtered, the list holds a single photo.
        assertTrue(AppHarness.waitUntil { list.adapter?.itemCount == 1 })
    }

    /** 45 photos of one's own, three pages: scrolling lists them all, newest first, and past the end keeps them. */
    @Test
    fun galleryScrollsThroughEveryPageInOrder() {
        // Cleared so that only the 45 pictures below exist, ids 100 to 144, all owned by the demo
        // user.
        store.profile.pictures.clear()
        repeat(45) { store.profile.pictures.add(Reply.obj().put("id", 100 + it).put("user_id", demo.id).put("object_name", "Photo $it")) }
        val activity = AppHarness.open(PhotoGalleryPintDestination)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Reads the adapter's ids on each call, so it reflects every page loaded so far.
        fun listed() = (list.adapter as GalleryPicturesAdapter).items.map { it.id }
        // Newest first means descending ids: 144, 143, … 100, 45 values in all.
        val newestFirst = (144 downTo 100).toList()
        // Each poll scrolls to the last row, which asks for the next page; the wait ends only when
        // all three pages are listed in order.
        assertTrue(AppHarness.waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); listed() == newestFirst })
        // Two more round trips to the top and past the end must neither drop nor duplicate rows.
        repeat(2) { list.scrollToPosition(0); AppHarness.waitUntil(200); list.scrollToPosition(44); AppHarness.waitUntil(300) }
        assertEquals(newestFirst, listed())
    }

    /** "Filtrer par": the newest first, the nearest to Paris first (Paris, Lyon, Bordeaux), the most liked first; a sort picked is kept after a photo's details. */
    @Test
    fun galleryFilterSortsByDateDistanceAndLikes() {
        // Three photos: 300 by Lucas, 301 by the demo user and 302 by Emma.
        store.profile.pictures.clear()
        listOf(lucas, demo, store.byEmail("emma@example.test")).forEachIndexed { i, owner ->
            store.profile.pictures.add(Reply.obj().put("id", 300 + i).put("user_id", owner.id).put("object_name", owner.firstName)) }
        // Photo 300 gets two likes and 302 gets one, so "most liked" orders them 300, 302, 301.
        store.reviews.likes["106:300"] = mutableSetOf(demo.id, lucas.id)
        store.reviews.likes["106:302"] = mutableSetOf(demo.id)
        val activity = AppHarness.open(PhotoGalleryPintDestination)
        val adapter = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as GalleryPicturesAdapter
        check(AppHarness.waitUntil { adapter.itemCount == 3 })
        // Each pair names the sort to pick and the id order expected; newest is descending ids,
        // and nearest follows the owners' towns.
        for ((choice, ids) in listOf("Les plus récentes" to listOf(302, 301, 300), "Les plus proches" to listOf(301, 300, 302),
                "Les plus appréciées" to listOf(300, 302, 301))) {
            AppHarness.click(activity, R.id.btn_filter_by)
            AppHarness.tapInDialog(choice)
            AppHarness.tapInDialog("Valider")
            assertTrue(choice, AppHarness.waitUntil { adapter.items.map { it.id } == ids })
        }
        // This is read while "most liked" is still the active sort.
        AppHarness.waitFor(activity, "2 j'aime") // the most liked card counts its likes, the viewer's own among them
        AppHarness.click(activity, R.id.btn_filter_by)
        AppHarness.tapInDialog("Les plus récentes")
        AppHarness.tapInDialog("Valider")
        // Sorts back to newest first, so 302 is the first row before the details are opened.
        check(AppHarness.waitUntil { adapter.items.map { it.id } == listOf(302, 301, 300) })
        val photo = activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.background)
        // The row's click listener is bound after the row itself, so the test waits for it.
        assertTrue(AppHarness.waitUntil { photo.hasOnClickListeners() })
        photo.performClick()
        // The details screen counts as open once its options button is shown.
        check(AppHarness.waitUntil { activity.findViewById<View>(R.id.vab_img_options)?.isShown == true })
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        // Gives the gallery time to come back from the back stack.
        AppHarness.waitUntil(500)
        // Looked up again because the list may have been rebuilt on the way back.
        val back = activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as GalleryPicturesAdapter
        assertEquals("back from the details", listOf(302, 301, 300), back.items.map { it.id })
    }

    /**
     * Opens the first photo's details, then block from its options sheet, confirms, and checks the
     * server recorded the block.
     */
    @Test
    fun blockingAPhotosOwnerFromTheGalleryReachesTheServer() {
        val activity = AppHarness.open(PhotoGalleryPintDestination)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the first row to be bound before reading it.
        assertTrue(AppHarness.waitUntil { list.findViewHolderForAdapterPosition(0) != null })
        val photo = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.background)
        assertTrue(AppHarness.waitUntil { photo.hasOnClickListeners() })
        photo.performClick()
        AppHarness.click(activity, R.id.vab_img_options)
        // The sheet appears asynchronously, so the test polls for its block entry.
        assertTrue(AppHarness.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.menu_photo_block_neighbor) != null })
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.menu_photo_block_neighbor).performClick()
        AppHarness.tapInDialog(activity.getString(R.string.block))
        // The block must be stored as an entry that starts with the demo user's id and a colon.
        assertTrue(AppHarness.waitUntil { store.blocks.any { it.startsWith("${demo.id}:") } })
        assertTrue("the photo's sheet closes", AppHarness.waitUntil { !sheet.isShowing })
    }

    /** The photo screens may turn: the recreated screen is built again from its destination. */
    @Test
    fun galleryShowsAgainAfterTheScreenTurns() {
        // setup() takes the screen through create, start and resume for the gallery destination.
        val screen = Robolectric.buildActivity(NavigatorActivity::class.java,
            NavigatorActivity.newIntent(RuntimeEnvironment.getApplication(), PhotoGalleryPintDestination)).setup()
        // recreate() destroys and rebuilds the activity, as a turned screen would.
        screen.recreate()
        // Read through get() after recreate, so the list comes from the rebuilt screen.
        val list = screen.get().findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(AppHarness.waitUntil { list?.findViewHolderForAdapterPosition(0) != null })
    }

    @Test
    fun swipeablePhotosOpenAtTheChosenPhoto() {
        // Two photos with only a description; index 1 opens the second one, "Après".
        val photos = listOf("Avant", "Après").map { PhotoWithDescription(null, it, null) }
        val activity = AppHarness.open(SwipeablePhotosDestination(photos, 1))
        AppHarness.waitFor(activity, "Après")
    }

    /** From one's own profile: edit it, then add a photo chosen in the gallery (native graphics decode it). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun addedPhotoReachesTheServer() {
        val app = RuntimeEnvironment.getApplication()
        // Both read permissions are granted, so the picker opens without a request on any SDK
        // level.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        AppHarness.tap(AppHarness.accountMenu(), "Voir mon profil")
        AppHarness.tap(AppHarness.started(NavigatorActivity::class.java), "Modifier mon profil")
        val activity = AppHarness.started(NavigatorActivity::class.java) as FragmentActivity
        AppHarness.tap(activity, "Photos")
        AppHarness.tap(activity, "Ajouter une photo")
        AppHarness.tapInDialog("Choisir dans la galerie")
        // A real 8×8 PNG in the cache, which native graphics mode can decode once the picker
        // returns it.
        val file = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The picker answers with a content uri from FileProvider; the authority has to match the
        // app's declared provider.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "talmeno.ilokyou.fileprovider", file)))
        // The photo editor opens only after the picked image is processed, so the test waits for
        // it.
        check(AppHarness.waitUntil { activity.supportFragmentManager.fragments.any { it is EditGalleryPhotoFragment } })
        val editor = activity.supportFragmentManager.fragments.last { it is EditGalleryPhotoFragment }
        editor.requireView().findViewById<View>(R.id.layout_select_category).performClick()
        // The category picker that this click started for a result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val category = SubCategory(11, "Montage de meubles", CategoryType.SERVICE, 1, 2, 11, false, null, false)
        // The chosen category comes back as an array of SubCategory under "resultForFilter".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("resultForFilter", arrayOf(category)))
        editor.requireView().findViewById<AVTextField>(R.id.edt_description).text = "Étagère fixée au mur"
        // AVProgressButton is clicked through its inner btn.
        editor.requireView().findViewById<AVProgressButton>(R.id.btn_valid).btn.performClick()
        // Success means a picture owned by the demo user with this description reaches the store.
        assertTrue(AppHarness.waitUntil {
            store.profile.pictures.any { it.path("user_id").asInt() == demo.id && it.path("description").asText() == "Étagère fixée au mur" }
        })
        // The new picture, last in the store, takes the chosen category's name.
        assertEquals("Montage de meubles", store.profile.pictures.last().path("object_name").asText())
    }
}
