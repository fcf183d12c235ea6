/*
 * Hosts search creation in one container. On a fresh start, onCreate reads the destination from
 * the "p" extra, logs where the flow began and puts the form fragment on the back stack. A
 * back-stack listener closes the activity once that stack is empty again. StartContext lists the
 * entry points together with their tracking labels.
 */
package talmeno.ilokyou.activity.create_search

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import dagger.hilt.android.AndroidEntryPoint

import talmeno.ilokyou.R
import talmeno.ilokyou.fragment.search.create_search.CreateSearchFDestination
import talmeno.ilokyou.fragment.search.create_search.CreateSearchFragment
import talmeno.ilokyou.util.extensions.changeWindowColors

@AndroidEntryPoint
class CreateSearchActivity : Hilt_CreateSearchActivity() {

    companion object {
        /**
         * launchFragment sends only category and action to the tracker. None has all-empty labels,
         * and neither None nor Unknown is tracked.
         */
        enum class StartContext(val category: String, val action: String, val actionDone:String, val event: String) {
            NewsFeed("NewsFeed", "Demander", "Demander - postee", "clic"),
            Real("Realisation", "Demander", "Demander - postee", "clic"),
            Blog("Blog", "Demander", "Demander - postee", "clic"),
            OfferersBtn("offreurs", "Demander_privee", "Demander_privee - postee", "clic"),
            OfferersWatchAll("offreurs", "Demander_privee - voirtout", "Demander_privee - postee", "clic"),
            OfferersSearch( "offreurs", "Demander_privee - recherche", "Demander_privee - postee", "clic"),
            Profile("profil", "Demander_privee", "Demander - postee", "clic"),
            RecommendedProfile("profil", "Demander_privee", "Demander - postee", "clic"),
            WelcomePostSearch( "modale_bienvenue", "Demander", "Demander - postee", "clic"),
            Unknown( "Autres", "Demander", "Demander - postee", "clic"),
            None( "", "","","")
        }

        /**
         * The extra key must match the one read in launchFragment. A Parcelable of any other type
         * is read back as null, which leads to the default, unfilled fragment.
         */
        fun newIntent(context : Context?, params: Parcelable) =
            Intent(context, CreateSearchActivity::class.java).putExtra("p", params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_container)
        window.changeWindowColors(R.color.neutral_10, R.color.white, true)

        // The single fragment entry makes the count 1. Pressing back pops it to 0, and the
        // activity finishes instead of showing an empty container.
        supportFragmentManager.addOnBackStackChangedListener {
            val cnt = supportFragmentManager.backStackEntryCount
            if (cnt == 0) {
                finish()
            }
        }

        // BaseActivity discards the saved state, so after recreation no fragment was restored.
        if (supportFragmentManager.fragments.isEmpty()) {
            launchFragment()
        }
    }

    private fun launchFragment() {
        // From API 33 the typed getter is used. Older versions use the deprecated getter with a
        // safe cast, so a wrong type also yields null.
        val p: CreateSearchActiDestination? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("p", CreateSearchActiDestination::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("p") as? CreateSearchActiDestination
        }

        // Track where the search creation was started from, unless the origin is unknown or empty
        if (p?.startContext != null && p.startContext!!.category.isNotEmpty() && p.startContext != StartContext.Unknown && p.startContext != StartContext.None) {
            matomoTracker.trackEvent(p.startContext!!.category, p.startContext!!.action, "click")
        }

        val ft = supportFragmentManager.beginTransaction()

        // With no destination, every fragment field keeps its default. Otherwise the fields are
        // copied one by one, and a null startContext becomes Unknown.
        if (p == null) {
            ft.replace(R.id.container, CreateSearchFDestination().toFragment())
        } else {
            ft.replace(R.id.container, CreateSearchFDestination(
                p.userInfo,
                p.onlyPro,
                p.startContext ?: StartContext.Unknown,
                p.objectId,
                p.categoryId,
                p.description,
                p.availableNow,
                p.durationType,
                p.price,
                p.durationTime,
                p.searchType,
                p.searchAddress,
                p.fromAbandoned
            ).toFragment())
        }

        // Adding to the back stack is what gives the listener a count to drop to 0. Without it,
        // pressing back would close the activity directly and the listener would never fire.
        ft.addToBackStack(CreateSearchFragment::class.qualifiedName)
        ft.commit()
    }
}
