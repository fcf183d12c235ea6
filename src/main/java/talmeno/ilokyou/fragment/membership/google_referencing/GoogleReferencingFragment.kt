/*
 * Shows a member's search-engine referencing dashboard: technical scores, impressions, indexed
 * pages, top queries, category scores, and an opt-out state. Data comes from the activity-scoped
 * GoogleReferencingViewModel, whose seoModel flow is collected once the view exists and is
 * refreshed by fetch() on view creation and on every resume. Each Success state rebinds all click
 * listeners and repopulates the views from the same SeoInformation, so handlers always act on the
 * latest data. Navigation happens through addFragment or replace on parentFragmentManager, or
 * through a NavigatorActivity intent for turning referencing off.
 */
package talmeno.ilokyou.fragment.membership.google_referencing

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentGoogleReferencingBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.SeoInformation
import talmeno.ilokyou.fragment.membership.google_referencing.adapter.GoogleReferencingAdapter
import talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches.PerimeterSearchesFragment
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.previousMonthFormatted
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.generateSpannableString
import talmeno.ilokyou.util.extensions.insertSpaceEveryThreeCharacters
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.shareTextPlainIntent
import talmeno.ilokyou.util.extensions.showError

@StabilityInferred(parameters = 0)
class GoogleReferencingFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the inflated view is
     * not kept alive after it is destroyed.
     */
    private var _bind: FragmentGoogleReferencingBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView.
     */
    private val bind
        get() = checkNotNull(_bind)


    /**
     * Scoped to the activity, so the same instance and its last state are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    private val viewModel: GoogleReferencingViewModel by activityViewModels()
    /**
     * Created once per fragment instance and reused across view recreations; its click callback is
     * reassigned in every onCreateView.
     */
    private val adapter by lazy { GoogleReferencingAdapter() }

    companion object {
        fun create() = GoogleReferencingFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when the base class's
        // onCreate runs.
        matomoScreen = "SEO"

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root itself.
        _bind = FragmentGoogleReferencingBinding.inflate(inflater, container, false)

        setupView()

        // Opens the category score screen for the perimeter id that the adapter reports for the
        // tapped row.
        adapter.onClickItem = { perimeterId ->
            addFragment(
                parentFragmentManager, CategoryReferencingScoreFragment.create(perimeterId), false
            )
        }


        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _bind = null
    }

    override fun onDestroy() {
        super.onDestroy()

        _bind = null
    }

    /**
     * Refetches whenever the screen returns to the foreground, for example after coming back from
     * the opt-out or profile-edit screens, so their changes show up.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeOnCreate {
            // collectLatest cancels the handling of a previous state as soon as a newer one
            // arrives, so only the most recent state finishes updating the views.
            viewModel.seoModel.collectLatest { state ->
                when (state) {
                    is UiState.Error -> {
                        state.error.showError(bind.root)
                        ViewUtils.ensureGone(bind.loadingView)
                        // A load failure leaves this screen by popping the activity's back stack
                        // after showing the error on the root view.
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    UiState.Loading -> ViewUtils.ensureVisible(bind.loadingView)

                    is UiState.Success -> {
                        val data = state.data
                        // Listeners are bound here rather than in onCreateView because they
                        // capture the loaded SeoInformation, such as the share URL and the page
                        // list.
                        setupListener(data)
                        adapter.updateItems(data.seoScores)
                        populateView(data)
                        ViewUtils.ensureGone(bind.loadingView)

                        // The key is per user id and defaults to true, so the info sheet opens
                        // automatically on the first successful load for each user. The flag is
                        // then written false, and later loads skip it.
                        if (PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean(
                                dataHolder().currentUser.id.toString() + "_forceShowInfoProfil",
                                true
                            )
                        ) {
                            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                                .putBoolean(
                                    dataHolder().currentUser.id.toString() + "_forceShowInfoProfil",
                                    false
                                )
                                .apply()

                            // The sheet uses childFragmentManager here, while the app-bar action
                            // shows the same sheet through parentFragmentManager.
                            InfoProfilReferencingBts.create().show(childFragmentManager, null)
                        }

                    }
                }
            }
        }
        // Starts a load as soon as the collector is set up; onResume then calls fetch() a second
        // time in the same start-up sequence.
        viewModel.fetch()
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and formats the result in French (day/month/year with an h
     * separator) or in US English with month name and am/pm, depending on
     * DebugLandActivity.isEnglish(). It returns an empty string when parsing fails or yields null.
     */
    private fun formatDateTime(inputDateTime: String): String {
        return try {
            val inputFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormatterFrench = SimpleDateFormat("dd/MM/yyyy 'à' HH'h'mm", Locale.FRANCE)
            val outputFormatterEnglish =
                SimpleDateFormat("MMMM dd, yyyy 'at' h:mm a", Locale.US)

            val date = inputFormatter.parse(inputDateTime)

            date?.let {
                if (DebugLandActivity.isEnglish())
                     outputFormatterEnglish.format(it)
                else
                    outputFormatterFrench.format(it)
            } ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Fills every text and toggles section visibility from one SeoInformation. It runs again on
     * each Success, so every branch must set the views it owns.
     */
    private fun populateView(information: SeoInformation) {
        bind.apply {
            val technicalScores = information.seoTechnicalScores

            // A null technical-score block or a null score shows "-" instead of a number.
            tvPerformancesIndic.text = technicalScores?.performances?.toString() ?: "-"
            tvBonnesPratiquesIndic.text = technicalScores?.bestPractices?.toString() ?: "-"
            tvSeoIndic.text = technicalScores?.seo?.toString() ?: "-"

            // All three source captions are stamped with previousMonthFormatted, not with any date
            // carried in the data.
            tvDateImpression.text = string(
                R.string.my_seo_referencing_profile_page_seo_impressions_generated,
                previousMonthFormatted
            )
            tvDateIndicateurTechnique.text = string(
                R.string.my_seo_referencing_technical_indicators_pagespeed_insights_source,
                previousMonthFormatted
            )
            tvSourceExempleRecherches.text = string(
                R.string.my_seo_referencing_profile_page_seo_google_search_console_source_date,
                previousMonthFormatted
            )

            tvShareLink.text = information.meta.profileUrl
            // The impression count is grouped by insertSpaceEveryThreeCharacters; a missing stats
            // block or a missing count shows "-".
            tvGoogleSeoNombreImpressions.text =
                information.seoStats?.lastMonthTotalImpressions?.toString()?.insertSpaceEveryThreeCharacters() ?: "-"


            // A non-null but empty opt-out value still sets this text. The opt-out layout itself
            // is shown only when the value is non-empty.
            if (information.meta.isSeoOptoutAt != null) {
                tvDateOptout.text = string(
                    R.string.my_seo_referencing_seo_disable_referencing_modal_seo_disabled_referencing_referencing_deactivation_request,
                    formatDateTime(information.meta.isSeoOptoutAt)
                )
            }


            // Count of categories not shown in the list
            if (information.seoScores.size > 3) {
                // The number of "other" categories depends on how many scores are at least 40. For
                // example, 7 scores with 2 at 40 or more give 7 - 3 = 4; with exactly 4 at 40 or
                // more, 7 - 4 = 3; with 5 or more, 7 - 5 = 2.
                val numberOfCategory = when {
                    information.seoScores.filter { it.score >= 40 }.size <= 3 -> {
                        information.seoScores.size - 3
                    }
                    information.seoScores.filter { it.score >= 40 }.size == 4 -> {
                        information.seoScores.size - 4

                    }
                    else -> information.seoScores.size - 5
                }

                ViewUtils.ensureVisible(tvNombreAutreCategories)

                // With 4 scores of which 4 are at least 40, the count is 0, and the plural
                // resource receives 0 for both the quantity and the format argument.
                tvNombreAutreCategories.text = plurals(
                    requireContext(),
                    R.plurals.my_seo_referencing_profile_page_seo_other,
                    numberOfCategory,
                    numberOfCategory
                )
            }

            // A null stats block or page list counts as 0 links. Each branch sets visibility for
            // the second link and for the "others" link, so state from a previous load is
            // overwritten.
            val numberOfLinks = information.seoStats?.avSeoPagesList?.size ?: 0
            when (numberOfLinks) {
                0 -> {
                    // With no pages, the first link slot shows a no-result message; the click
                    // handler on this view checks the list before opening anything.
                    tvGoogleSeoLink1.text =
                        string(R.string.my_seo_referencing_profile_page_seo_no_result)
                    ViewUtils.ensureGone(tvGoogleSeoLink2)
                    ViewUtils.ensureGone(tvGoogleSeoProfilPageLinkOther)
                }
                1 -> {
                    tvGoogleSeoLink1.text =
                        (information.seoStats?.avSeoPagesList?.get(0) ?: "").generateSpannableString()
                    ViewUtils.ensureGone(tvGoogleSeoLink2)
                    ViewUtils.ensureGone(tvGoogleSeoProfilPageLinkOther)
                }
                2 -> {
                    ViewUtils.ensureVisible(tvGoogleSeoLink2)
                    tvGoogleSeoLink1.text =
                        (information.seoStats?.avSeoPagesList?.get(0) ?: "").generateSpannableString()
                    tvGoogleSeoLink2.text =
                        (information.seoStats?.avSeoPagesList?.get(1) ?: "").generateSpannableString()
                    ViewUtils.ensureGone(tvGoogleSeoProfilPageLinkOther)
                }
                else -> {
                    ViewUtils.ensureVisible(tvGoogleSeoLink2)
                    ViewUtils.ensureVisible(tvGoogleSeoProfilPageLinkOther)

                    tvGoogleSeoLink1.text =
                        (information.seoStats?.avSeoPagesList?.get(0) ?: "").generateSpannableString()
                    tvGoogleSeoLink2.text =
                        (information.seoStats?.avSeoPagesList?.get(1) ?: "").generateSpannableString()
                    // The two visible links are subtracted from the total, so 5 pages show "+ 3
                    // autres".
                    tvGoogleSeoProfilPageLinkOther.text =
                        "+ ${numberOfLinks - 2} autres".generateSpannableString()
                }
            }

            // Only a null query list shows the fallback text; an empty list produces an empty
            // string.
            if (information.seoStats?.lastMonthTopQueries == null) {
                tvGoogleReferencementExempleRecherche.text = "Aucun résultat disponible"
            } else {
                // Keeps at most three queries, each wrapped in quotes, one per line: a, b, c, d
                // becomes "a", "b", "c" on three lines.
                val top3Queries =
                    information.seoStats?.lastMonthTopQueries?.take(3)?.joinToString("\n") { "\"$it\"" }
                tvGoogleReferencementExempleRecherche.text = top3Queries
            }


            // The three visibility blocks cover disjoint cases: no scores and not opted out, some
            // scores and not opted out, and opted out, which hides everything except layoutOptout
            // whatever the scores are.
            if (information.seoScores.isEmpty() && information.meta.isSeoOptoutAt.isNullOrEmpty()) {
                ViewUtils.ensureVisible(layoutProfilIncomplet)
                ViewUtils.ensureVisible(layoutGlobalTop)
                ViewUtils.ensureVisible(layoutGlobalBot)
                ViewUtils.ensureGone(layoutProfilComplet)
                ViewUtils.ensureGone(layoutOptout)
                bind.tvSupprimerSeo.text =
                    string(R.string.my_seo_referencing_disable_referencing_cta)
            }
            if (information.seoScores.isNotEmpty() && information.meta.isSeoOptoutAt.isNullOrEmpty()) {
                ViewUtils.ensureGone(layoutProfilIncomplet)
                ViewUtils.ensureVisible(layoutGlobalTop)
                ViewUtils.ensureVisible(layoutGlobalBot)
                ViewUtils.ensureVisible(layoutProfilComplet)
                ViewUtils.ensureGone(layoutOptout)
            }

            if (!information.meta.isSeoOptoutAt.isNullOrEmpty()) {

                ViewUtils.ensureGone(layoutProfilIncomplet)
                ViewUtils.ensureGone(layoutGlobalTop)
                ViewUtils.ensureGone(layoutGlobalBot)
                ViewUtils.ensureGone(layoutProfilComplet)
                ViewUtils.ensureVisible(layoutOptout)
            }
        }
    }

    /**
     * Called on every Success, so each listener is replaced and captures the newest
     * SeoInformation.
     */
    private fun setupListener(information: SeoInformation) {
        bind.apply {

            appBar.setActionButton {
                InfoProfilReferencingBts.create().show(parentFragmentManager, null)
            }

            tvGoogleSeoLink1.setOnDebouncedClickListener {
                if (!information.seoStats?.avSeoPagesList.isNullOrEmpty()) {
                    openWebPage(Uri.parse("https://" + tvGoogleSeoLink1.text))
                }
            }

            tvGoogleSeoLink2.setOnDebouncedClickListener {
                // Opens whatever text the second link shows; it is only visible when at least two
                // pages exist.
                openWebPage(Uri.parse("https://" + tvGoogleSeoLink2.text))
            }

            tvGoogleSeoProfilPageLinkOther.setOnDebouncedClickListener(true) {
                addFragment(
                    parentFragmentManager,
                    ShowUrlFragment.create(),
                    false
                )
            }

            btnSeeDemand.setOnDebouncedClickListener(true) {
                replace(parentFragmentManager, PerimeterSearchesFragment.create(null))
            }

            // Copies profileShareUrl, which can differ from profileUrl shown in tvShareLink, under
            // the clip label "Share URL".
            btnCopyShareLink.setOnDebouncedClickListener(true) {
                matomoTracker.trackEvent(
                    "SEO",
                    "Copy",
                    "Click"
                )

                val clipboard =
                    ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)

                // getSystemService can return null, in which case nothing is copied.
                clipboard?.setPrimaryClip(
                    ClipData.newPlainText("Share URL", information.meta.profileShareUrl)
                )
            }

            layoutDeleteSeo.setOnDebouncedClickListener(true) {
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        DeleReferencingDestination
                    )
                )
            }
            btnEditProfile.setOnDebouncedClickListener(true) {
                replace(parentFragmentManager, EditProfileFragment.create())
            }

            btnAnalyseMyScore.setOnDebouncedClickListener(
                true
            ) {
                matomoTracker.trackEvent(
                    "SEO",
                    "Score",
                    "Click"
                )

                // Passes 0 as the perimeter id, unlike list rows, which pass the id of the tapped
                // category.
                addFragment(
                    parentFragmentManager,
                    CategoryReferencingScoreFragment.create(0),
                    false
                )
            }

            // Each info icon opens the same bottom sheet with the TechnicalIndicator value that
            // matches its score.
            ivInfoPratiques.setOnDebouncedClickListener(true) {
                TechnicalIndicatorBts.create(TechnicalIndicatorBts.TechnicalIndicator.BONNES_PRATIQUES)
                    .show(childFragmentManager, null)
            }
            ivInfoPerformances.setOnDebouncedClickListener(true) {
                TechnicalIndicatorBts.create(TechnicalIndicatorBts.TechnicalIndicator.PERFORMANCES)
                    .show(childFragmentManager, null)
            }
            ivInfoSEO.setOnDebouncedClickListener(true) {
                TechnicalIndicatorBts.create(TechnicalIndicatorBts.TechnicalIndicator.SEO)
                    .show(childFragmentManager, null)
            }

            // Shares the same profileShareUrl that the copy button puts on the clipboard, through
            // a plain-text share intent.
            layoutShareIc.setOnDebouncedClickListener {
                shareTextPlainIntent(information.meta.profileShareUrl)
            }

            btnReactiveReferencing.setOnDebouncedClickListener {
                // The first callback shows the failure in a toast. The second refetches, so the
                // opt-out layout is replaced once the server reports referencing active again.
                viewModel.optin({
                    PimpMyToast(context).error(it)
                }, {
                    viewModel.fetch()
                })
            }
        }
    }

    /**
     * Attaches a vertical, non-reversed list for the category scores and binds the long-lived
     * adapter to the newly inflated RecyclerView.
     */
    private fun setupView() {
        bind.apply {

            bind.rvCategorySeo.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            bind.rvCategorySeo.adapter = adapter
        }
    }
}
