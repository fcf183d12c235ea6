/*
 * Robolectric tests for posting searches, the available-now flow, the network tab and favourites.
 * Each test drives screens through AppHarness against the stub server and asserts on the stub
 * Store's searches, favourites, channels and availability map. At setup, signIn's block stores the
 * Store in a lateinit field and marks the demo user's phone certified before sign-in. The fields
 * after it read that store, so their order matters. describe, inSheet, coversTheForm,
 * describedForm and detail wrap the steps that repeat: filling the search form, tapping inside
 * sheets and opening a search's details. The Config qualifier fixes the screen size for every
 * test.
 */
package talmeno.ilokyou.fragment.search

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.urbanairship.UAirship
import java.io.File
import java.time.LocalDateTime
import stubserver.ReviewsPart
import stubserver.SearchNetworkPart
import stubserver.Store
import talmeno.ilokyou.AppHarness
import talmeno.ilokyou.AppHarness.click
import talmeno.ilokyou.AppHarness.open
import talmeno.ilokyou.AppHarness.started
import talmeno.ilokyou.AppHarness.tap
import talmeno.ilokyou.AppHarness.tapComposed
import talmeno.ilokyou.AppHarness.waitFor
import talmeno.ilokyou.AppHarness.waitUntil
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.fragment.available_now.AvailableNowDestination
import talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkFragment
import talmeno.ilokyou.fragment.main_fragments.my_network.my_favorites.MyFavoriteFragment
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendDestination
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendFragment
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.fragment.search.create_search.budget.CreateSearchBudget
import talmeno.ilokyou.fragment.search.create_search.categories.CreateSearchCategories
import talmeno.ilokyou.fragment.review.photosAddedThenDeleted
import talmeno.ilokyou.fragment.search.my_search_list.MySearchesDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFragment
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.fragment.social.recommend.RecommendBottomSheet
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.view.AVNewTextField
import talmeno.ilokyou.view.AVProgressButton

/** Searches, "available now", my network and favourites, as the demo user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchNetworkJobsTest {
    /**
     * Assigned inside signIn's block; the initializers below read it, which works only because
     * server is declared and initialised first.
     */
    private lateinit var store: Store
    /**
     * The phone flag is set on the stored profile before the app loads the user.
     */
    private val server = AppHarness.signIn { store = it; it.profile.profile(it.byEmail(Store.DEMO_EMAIL).id).phoneCertified = true }
    private val demo = store.byEmail(Store.DEMO_EMAIL)
    private val paul = store.byEmail("paul@example.test")
    /**
     * Long enough to pass the form's minimum length, which the too-short test checks with a
     * shorter text.
     */
    private val description = "Je cherche quelqu’un pour le montage de meubles de ma cuisine samedi."

    @After
    fun stop() = server.stop()

    private fun describe(activity: Activity, text: String = description) {
        // Throws if the description field never appears, instead of failing later on a null view.
        check(waitUntil { activity.findViewById<AVNewTextField>(R.id.edt_description_txt) != null })
        val field = activity.findViewById<AVNewTextField>(R.id.edt_description_txt)
        // Appends instead of replacing, so any text the form put there first stays in front.
        field.text = field.text.orEmpty() + text // after the greeting of a private search
        // A fixed wait after typing, before callers look at what the form derived from the text.
        waitUntil(1500)
    }

    /** Taps the view [id] in the shown bottom sheet of type [T]. */
    private inline fun <reified T : Fragment> inSheet(activity: Activity, id: Int) {
        val fragments = (activity as FragmentActivity).supportFragmentManager
        // Waits for any T fragment whose view holds a shown view with this id; the message names
        // the type when it never does.
        check(waitUntil { fragments.fragments.any { it is T && it.view?.findViewById<View>(id)?.isShown == true } }) { "${T::class.simpleName} not shown" }
        // Clicks in the first T fragment; an AVProgressButton is clicked through its inner button.
        fragments.fragments.first { it is T }.requireView().findViewById<View>(id).let { if (it is AVProgressButton) it.btn else it }.performClick()
        waitUntil(300)
    }

    /** The screen [T] added over the search form hides it and takes the touches on its blank part. */
    private inline fun <reified T : Fragment> coversTheForm(form: FragmentActivity) = assertTrue(waitUntil {
        // A background and a clickable root are what keep the form beneath hidden and unreachable
        // by touches.
        form.supportFragmentManager.fragments.any { it is T && it.view?.run { background != null && isClickable } == true }
    })

    private fun detail(search: SearchNetworkPart.Search) =
        open(SearchDetailFragment.destination(search.id.toLong(), SearchDetailFrom.MySearch))

    /** The search form opened on its own, described (its proposed category taken) with a flat budget of 80. */
    private fun describedForm(): FragmentActivity {
        // Starts the form activity straight from its destination's intent, skipping the main
        // screen and its sheet.
        val form = AppHarness.start(CreateSearchActiDestination().toIntent(RuntimeEnvironment.getApplication())) as FragmentActivity
        describe(form)
        // The form proposes a category from the description; the flat budget is set only once it
        // has done so.
        check(waitUntil { form.findViewById<TextView>(R.id.tv_selected_category).text.contains("Montage de meubles") })
        tap(form, "Budget")
        tap(form, "Forfait")
        form.findViewById<EditText>(R.id.edt_budget).setText("80")
        tap(form, "Valider")
        return form
    }

    @Test
    fun postedSearchReachesTheServer() {
        val sophie = store.byEmail("sophie@example.test") // a favourite who mows lawns
        // With a favourite stored, the screen after posting offers her card.
        store.favorites(demo.id).add(sophie.id)
        val main = started(MainActivity::class.java)
        click(main, R.id.post)
        inSheet<CreateSearchPartBts>(main, R.id.btn_public_search)
        val form = started(CreateSearchActivity::class.java)
        describe(form, "Je cherche quelqu’un pour le montage de meubles, puis pour la pelouse samedi")
        // A second describe call appends a period to the text already typed.
        describe(form, ".") // one more key
        val category = form.findViewById<TextView>(R.id.tv_selected_category)
        check(waitUntil { category.text.contains("Montage de meubles") })
        // Opens the category chooser, which must cover the form before the second proposal is
        // picked.
        tap(form, "Catégorie") // the other proposed category
        coversTheForm<CreateSearchCategories>(form)
        click(form, R.id.layout_cat_propos2)
        check(waitUntil { category.text.contains("Tonte de pelouse") })
        tap(form, "Budget")
        coversTheForm<CreateSearchBudget>(form)
        tap(form, "Forfait")
        form.findViewById<EditText>(R.id.edt_budget).setText("80")
        tap(form, "Valider")
        tap(form, "Lieu")
        // Answers the address picker started for a result with RESULT_OK and the second stored
        // address, which the city check below relies on.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("address_selected", ResourceUserAddressModel.create(store.addresses[1])))
        click(form, R.id.btn_valid_and_post_search)
        assertTrue(waitUntil { store.searches.isNotEmpty() })
        assertEquals(21, store.searches[0].categoryId)
        assertEquals("80", store.searches[0].budget)
        assertEquals("Lyon", store.searches[0].address.path("city_name").asText())
        // Traced: the form's greeting comes first, then the typed text, then the period added by
        // the second describe call.
        assertEquals("Bonjour ! Je cherche quelqu’un pour le montage de meubles, puis pour la pelouse samedi.", store.searches[0].description)
        assertFalse(store.searches[0].isPrivate)
        waitFor(form, "Nous avons bien reçu votre demande, elle va être contrôlée d’ici quelques minutes.")
        tapComposed(form.window.decorView, "Envoyer ma demande") // the favourite's card sends it to her privately
        // Sending from the favourite's card posts a second, private search whose only recipient is
        // the favourite.
        assertTrue(waitUntil { store.searches.any { it.isPrivate && it.recipients == listOf(sophie.id) } })
        assertTrue(waitUntil { ShadowToast.getLatestToast()?.view?.let { "envoyée en privé" in AppHarness.texts(it).joinToString() } == true })
    }

    @Test
    fun photoRemovedBeforePostingIsNotSent() {
        val form = describedForm()
        // Two photo slots; each click on a slot's photo view opens a picker.
        val slots = listOf(R.id.img_1, R.id.img_2).map { form.findViewById<View>(it) }
        val pickers = mutableListOf<Fragment>()
        for ((slot, name) in slots.zip(listOf("cuisine.jpg", "meuble.jpg"))) { // two photos from the gallery
            slot.findViewById<View>(R.id.csp_photo).performClick()
            // Like the review helper, a picker not seen before ends the wait and is recorded.
            check(waitUntil { form.supportFragmentManager.fragments.firstOrNull { it is SelectPhotoDialogFragment && it !in pickers }?.let(pickers::add) == true })
            (pickers.last() as SelectPhotoDialogFragment).onFile!!(Uri.fromFile(File(form.cacheDir, name).apply { writeText(name) }))
            // The delete control shows only once the slot holds a photo.
            check(waitUntil { slot.findViewById<View>(R.id.csp_delete).isShown })
        }
        slots[0].findViewById<View>(R.id.csp_delete).performClick()
        check(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Picks the confirm button among the dialog's touchable views by its text.
        ShadowDialog.getLatestDialog().window!!.decorView.touchables.first { (it as? TextView)?.text == "Supprimer" }.performClick()
        click(form, R.id.btn_valid_and_post_search)
        assertTrue(waitUntil { store.searches.isNotEmpty() })
        // One of the two photos was deleted before posting, so the search is sent with one
        // picture.
        assertEquals(1, store.searches[0].pictures)
    }

    @Test
    fun searchOfACategoryAlreadyPostedIsSentOnceConfirmed() {
        // An earlier search in the same category makes the form ask about a duplicate before
        // posting.
        SearchNetworkPart.post(store, demo, 11, description)
        val form = describedForm()
        click(form, R.id.btn_valid_and_post_search)
        AppHarness.tapInDialog("Continuer") // "Demande en double"
        // Two searches: the one seeded above and the one confirmed here.
        assertTrue(waitUntil { store.searches.size == 2 })
    }

    @Test
    fun tooShortDescriptionShowsTheRuleAndPostsNothing() {
        val form = AppHarness.start(CreateSearchActiDestination().toIntent(RuntimeEnvironment.getApplication()))
        // This text is shorter than the 25-character minimum that the message below states.
        describe(form, "Une perceuse")
        click(form, R.id.btn_valid_and_post_search)
        waitFor(form, "25 caractères minimum")
        assertTrue(store.searches.isEmpty())
    }

    @Test
    fun contactingNobodyShowsTheRule() {
        val trend = open(NeighborTrendDestination(NeighborTrendFragment.Companion.TrendInfo(
            categoryId = 11, name = "Montage de meubles",
            startContext = CreateSearchActivity.Companion.StartContext.OfferersWatchAll)))
        waitFor(trend, "Luc Petit")
        // Validating with no offerer selected shows the rule instead of opening the form.
        click(trend, R.id.btn_valid)
        waitFor(trend, "Sélectionnez au moins un offreur.")
    }

    @Test
    fun selectedOffererGetsThePrivateSearchAndItsConfirmation() {
        // The A/B group that shows the confirmation screen (remote config) holds every user.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FireBaseConfig.defaultConfig() +
            ("cfg_ab_private_to_public_conversion" to """{"activated":[0,1,2,3,4,5,6,7,8,9]}"""))
        SearchNetworkPart.post(store, demo, 11, description) // one already online: "Demande en double" first
        val trend = open(NeighborTrendDestination(NeighborTrendFragment.Companion.TrendInfo(
            categoryId = 11, name = "Montage de meubles",
            startContext = CreateSearchActivity.Companion.StartContext.OfferersWatchAll)))
        waitFor(trend, "Luc Petit")
        tap(trend, "Paul Durand") // his profile, where he is selected
        // The carousel can show either arrow, depending on where the selected profile sits.
        check(waitUntil { trend.findViewById<View>(R.id.img_navigation_next)?.isShown == true || trend.findViewById<View>(R.id.img_navigation_preview)?.isShown == true })
        // Orders the ids so the shown arrow comes first: if only the preview arrow is shown, the
        // list is reversed, so the slide goes away and then comes back.
        val ways = listOf(R.id.img_navigation_next, R.id.img_navigation_preview).let { if (trend.findViewById<View>(it[0]).isShown) it else it.reversed() }
        click(trend, ways[0])
        click(trend, ways[1]) // to Luc and back: the arrow back shows once the slide has ended
        click(trend, R.id.btn_select_profile)
        (trend as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        val chosen = trend.supportFragmentManager.fragments.first { it is NeighborTrendFragment }.requireView()
        // A GradientDrawable is the placeholder; any other drawable means his avatar has loaded.
        assertTrue(waitUntil { chosen.findViewById<ImageView>(R.id.img_ans_1).drawable !is GradientDrawable }) // his avatar, not the placeholder
        click(trend, R.id.btn_valid)
        val form = started(CreateSearchActivity::class.java)
        describe(form, "Je cherche quelqu’un samedi pour ma cuisine.") // naming no category: the offerers' one is sent
        click(form, R.id.btn_valid_and_post_search)
        AppHarness.tapInDialog("Continuer")
        assertTrue(waitUntil { store.searches.size == 2 })
        // Index 1, because index 0 is the search seeded before the screen opened.
        assertEquals(listOf(paul.id), store.searches[1].recipients)
        assertEquals(11, store.searches[1].categoryId)
        assertTrue(store.searches[1].isPrivate)
        waitFor(form, "Terminer")
    }

    @Test
    fun mySearchesListsThePostedOnes() {
        SearchNetworkPart.post(store, demo, 11, description)
        tap(AppHarness.accountMenu(), "Mes demandes")
        waitFor(started(NavigatorActivity::class.java), "Demande publique")
    }

    @Test
    fun mySearchesOfSeveralPagesHideTheProgressOnceListed() {
        // Fifty searches are enough to leave pages after the first load.
        repeat(50) { SearchNetworkPart.post(store, demo, 11, description) } // more pages left after the first load
        tap(AppHarness.accountMenu(), "Mes demandes")
        val activity = started(NavigatorActivity::class.java)
        waitFor(activity, "Demande publique")
        // The progress view must hide even though more pages remain.
        assertTrue(waitUntil { activity.findViewById<View>(R.id.progress_container)?.isShown == false })
    }

    /** The conversation screen, ready for a first message. */
    private fun conversationStarted(activity: Activity) =
        assertTrue(waitUntil { activity.findViewById<View>(R.id.edt_message_messaging)?.isShown == true })

    @Test
    fun searchDetailShowsTheDescriptionAndAnswersIt() {
        SearchNetworkPart.post(store, paul, 11, description)
        val main = started(MainActivity::class.java)
        // Scrolls the feed until the description is shown, so the tap below reaches it.
        AppHarness.scrollToEnd(main, R.id.newsfeed_recycler_view, description) // below the poll
        tap(main, description)
        val activity = started(NavigatorActivity::class.java)
        waitFor(activity, "Catégorie : Montage de meubles")
        click(activity, R.id.btn_respond)
        conversationStarted(activity)
    }

    @Test
    fun unpublishedSearchKeepsTheReason() {
        // post returns the stored search, whose fields the stub updates when the app calls it.
        val search = SearchNetworkPart.post(store, demo, 11, description)
        val activity = detail(search)
        click(activity, R.id.btn_dispublish_search)
        tap(activity, "J’ai trouvé en dehors d’ElteTra")
        click(activity, R.id.confirm_button)
        // The stub records the reason key sent for the option tapped.
        assertTrue(waitUntil { search.depublishReason == "deal_outside" })
    }

    @Test
    fun providerFoundHereIsReviewed() {
        // Search 501 is the one of the conversation with Lucas that the server holds.
        val lucas = store.byEmail("lucas@example.test")
        // This overload takes an explicit id, so the search matches the conversation the stub
        // already holds.
        val activity = detail(SearchNetworkPart.post(store, 501, demo, 11, description))
        click(activity, R.id.btn_dispublish_search)
        tap(activity, "J’ai trouvé sur ElteTra")
        click(activity, R.id.confirm_button)
        click(activity, R.id.star_5) // the only answerer is picked at once
        tapComposed(activity.findViewById(R.id.compose_compliments)) // a compliment, offered from four stars
        photosAddedThenDeleted(activity)
        activity.findViewById<AVNewTextField>(R.id.edt_new_description).text = "Armoire montée en une heure."
        click(activity, R.id.made_deal_no)
        click(activity, R.id.btn_submit)
        // The compliment taken above must arrive with the five-star review.
        assertTrue(waitUntil { store.reviews.reviews.any { it["recipient_user_id"].asInt() == lucas.id && it["rating"].asInt() == 5 && it.has("compliment_type") } })
        waitFor(activity, activity.getString(R.string.review_and_get_review_header_confirm_review))
    }

    @Test
    fun recommendedOffererReachesTheServer() {
        val search = SearchNetworkPart.post(store, paul, 11, description)
        val activity = detail(search)
        waitFor(activity, description)
        click(activity, R.id.mid_layout_bot)
        inSheet<RecommendBottomSheet>(activity, R.id.btn_action)
        assertTrue(waitUntil { search.recommended.isNotEmpty() })
    }

    @Test
    fun availabilityIsPublished() {
        demo.partProStatus = 1 // a pro, when the shell reloads the user
        tap(AppHarness.accountMenu(), "Disponible maintenant")
        val activity = started(NavigatorActivity::class.java)
        // Waits for the checkbox to become enabled before ticking it.
        check(waitUntil { activity.findViewById<CheckBox>(R.id.check_box_accept)?.isEnabled == true })
        activity.findViewById<CheckBox>(R.id.check_box_accept).isChecked = true
        click(activity, R.id.btn_valid)
        // The stub records availability per user id.
        assertTrue(waitUntil { store.availableUntil.containsKey(demo.id) })
        waitFor(activity, "Désactiver “Dispo dans l’heure”")
    }

    @Test
    fun uncheckedPledgePostsNothing() {
        demo.partProStatus = 1
        val activity = open(AvailableNowDestination)
        check(waitUntil { activity.findViewById<CheckBox>(R.id.check_box_accept)?.isEnabled == true })
        // Validating without the pledge ticked shows the error at once and sends nothing.
        click(activity, R.id.btn_valid)
        assertTrue(activity.findViewById<android.view.View>(R.id.tv_checkbox_error).isShown)
        assertFalse(store.availableUntil.containsKey(demo.id))
    }

    @Test
    fun availableMemberWhoAnswersASearchIsOfferedToStop() {
        demo.partProStatus = 1
        // A paid subscription in category 11, the same category as the search answered below.
        store.subscriptions.add(demo.id, "sp").apply { paid = true; categories = listOf(11) }
        // Already available for an hour, so sending a message offers to stop.
        store.availableUntil[demo.id] = LocalDateTime.now().plusHours(1)
        val activity = open(SearchDetailFragment.destination(SearchNetworkPart.post(store, paul, 11, description).id.toLong(), SearchDetailFrom.Newsfeed))
        click(activity, R.id.btn_respond)
        conversationStarted(activity)
        activity.findViewById<EditText>(R.id.edt_message_messaging).setText("Je peux passer dans l’heure.")
        click(activity, R.id.btn_send)
        waitFor(activity, "Vous êtes dispo dans l’heure")
        waitFor(activity, "Plus disponible ?")
        tap(activity, "Désactiver")
        waitFor(started(NavigatorActivity::class.java), "Désactiver “Dispo dans l’heure”")
    }

    /** Paul's urgent private search sent to the demo user, opened from its push: the swipe card. */
    private fun urgentCard(): Activity {
        val search = SearchNetworkPart.post(store, paul, 11, description)
        // Private, marked available now and addressed to the demo user, so the push opens the
        // swipe card.
        search.isPrivate = true
        search.availableNow = true
        search.recipients.add(demo.id)
        // The link is handed to the push library's deep-link listener, which must report it as
        // handled.
        assertTrue(UAirship.shared().deepLinkListener!!.onDeepLink("https://www.neighbours.example/mes-demandes/${search.id}?action=open_available_now_search"))
        started(MainActivity::class.java)
        return started(NavigatorActivity::class.java).also { waitFor(it, description) }
    }

    @Test
    fun urgentSearchFromItsPushIsAccepted() {
        val card = urgentCard()
        click(card, R.id.btn_accept)
        conversationStarted(started(NavigatorActivity::class.java))
    }

    @Test
    fun refusedUrgentSearchClosesItsConversation() {
        val card = urgentCard()
        click(card, R.id.btn_refuse)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppHarness.texts(dialog).any { "Nous informerons Paul que" in it })
        dialog.touchables.first { (it as? TextView)?.text == "NE PAS DONNER SUITE" }.performClick() // the button, not the title
        assertTrue(waitUntil { card.isFinishing })
        // single throws unless exactly one channel matches this search and the demo user as
        // offerer.
        assertTrue(store.channels.single { it.searchId == store.searches[0].id.toLong() && it.offererId == demo.id }.closed)
    }

    @Test
    fun networkTabShowsOfferersAndCompletesASearch() {
        // A four-star review the demo user left for paul, which his card shows as 4/5.
        ReviewsPart.addReview(store, demo.id, paul.id, 0, 4, "Étagères posées droites.")
        store.availableUntil[paul.id] = LocalDateTime.now().plusHours(1) // his avatar bears the bolt
        val main = started(MainActivity::class.java)
        // Selecting the bottom item switches MainActivity to the network tab.
        main.findViewById<BottomNavigationView>(R.id.activity_main_bottom_navigation).selectedItemId = R.id.bottom_menu_my_network
        waitFor(main, "Paul Durand")
        waitFor(main, "Dispo dans l'heure")
        waitFor(main, "4/5") // his card reads the reviews he received
        // The search field is taken from MyNetworkFragment's own view, since other screens may use
        // the same id.
        val field = main.supportFragmentManager.fragments.first { it is MyNetworkFragment }.requireView().findViewById<EditText>(R.id.edt_search)
        field.requestFocus()
        field.setText("meubles")
        // The filter must keep only the furniture category among the shown texts.
        check(waitUntil { AppHarness.shows(main, "Montage de meubles") && !AppHarness.shows(main, "Tonte de pelouse") })
        tap(main, "Montage de meubles")
        waitFor(started(NavigatorActivity::class.java), "Luc Petit")
    }

    @Test
    fun favouriteAddedFromAProfileShowsItsCard() {
        val main = started(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.activity_main_bottom_navigation).selectedItemId = R.id.bottom_menu_my_network
        waitFor(main, "Paul Durand")
        val profile = open(ProfileDestination(paul.id.toString()))
        click(profile, R.id.btn_add_fav)
        val list = main.findViewById<RecyclerView>(R.id.recycler_my_network)
        // Scrolls to the top on each poll, because the reloaded list can move the favourites
        // shortcut out of view.
        check(waitUntil { list.scrollToPosition(0); AppHarness.shows(main, "Mes favoris (1)") }) // the reloaded list keeps the shortcuts in view
        val second = open(ProfileDestination(store.byEmail("sophie@example.test").id.toString()))
        click(second, R.id.btn_add_fav)
        waitFor(main, "Mes favoris (2)") // the card, sent first, is redrawn in place
        // Waits before un-favouriting, so the next tap is taken as a separate action.
        AppHarness.waitUntil(800)
        click(second, R.id.btn_add_fav)
        waitFor(main, "Mes favoris (1)")
        click(profile, R.id.btn_add_fav)
        // With no favourites left, the shortcut disappears completely rather than showing zero.
        assertTrue(waitUntil { AppHarness.texts(main.window.decorView).none { "Mes favoris" in it } })
        waitFor(main, "Paul Durand")
    }

    @Test
    fun favouritesScreenListsTheStoredFavourites() { // nothing opens MyFavoriteFragment: shown here over the account menu
        store.favorites(demo.id).addAll(listOf(paul.id, store.byEmail("sophie@example.test").id))
        val activity = AppHarness.accountMenu() as FragmentActivity
        // replace shows the favourites screen in the account menu's activity.
        activity.supportFragmentManager.replace(MyFavoriteFragment.create())
        waitFor(activity, "Paul Durand")
        waitFor(activity, "Sophie Bernard")
        // Clearing the stored favourites makes the next screen load an empty list.
        store.favorites(demo.id).clear() // none left: the screen still stops loading
        val none = MyFavoriteFragment.create().also { activity.supportFragmentManager.replace(it) }
        // GONE on the loading view shows that loading ended, even with nothing to list.
        assertTrue(waitUntil { none.view?.findViewById<View>(R.id.loading_view)?.visibility == View.GONE })
    }

    @Test
    fun favouriteIsListedAndItsHeartToggles() {
        store.favorites(demo.id).add(paul.id)
        val main = started(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.activity_main_bottom_navigation).selectedItemId = R.id.bottom_menu_my_network
        waitFor(main, "Mes favoris (1)")
        tap(main, "Paul Durand")
        val profile = started(NavigatorActivity::class.java)
        // Re-reads the heart each time; null while the profile view is missing.
        val heart = { profile.findViewById<View>(R.id.btn_add_fav)?.isSelected }
        check(waitUntil { heart() == true })
        click(profile, R.id.btn_add_fav)
        assertTrue(waitUntil { paul.id !in store.favorites(demo.id) })
        // The heart turns off once the app has the answer; only then does a tap add him again.
        check(waitUntil { heart() == false })
        // Waits after the heart turns off before tapping again, so the second tap is a separate
        // request.
        waitUntil(1000)
        click(profile, R.id.btn_add_fav)
        assertTrue(waitUntil { paul.id in store.favorites(demo.id) })
    }
}
