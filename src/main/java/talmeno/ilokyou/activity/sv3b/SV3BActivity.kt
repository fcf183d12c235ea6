/*
 * Shows a blocking screen built from the SV3BResult passed in the launch intent, then sends the
 * user to a subscription or offer flow when they tap its call to action. Both layouts are inflated
 * in onCreate. The generic one is set first, and some result types swap in the new layout when the
 * user falls in the remote-config test bucket. The selections field and searchId are shared by the
 * click handlers. Every flow the screen starts goes through actRes, which, on success, opens the
 * search detail for searchId and closes this screen.
 */
package talmeno.ilokyou.activity.sv3b

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.ActivitySv3bGenericBinding
import talmeno.ilokyou.databinding.ActivitySv3bNewUiBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.SV3BResult
import talmeno.ilokyou.entity.SV3BType
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFragment
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.escapedString
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.view.SV3BProposalItemView

/**
 * Blocking screen shown when the user's subscription does not allow answering a search
 */
@AndroidEntryPoint
@OptIn(ExperimentalStdlibApi::class)
class SV3BActivity : BaseActivity(), ToolbarSetter {

    /**
     * Extra keys used by newIntent and read back in onCreate; channelId and recipientName may be
     * null, in which case onCreate reads the channel as 0 and hides the no-credit link.
     */
    companion object {
        private const val SV3B_RESULT = "SV3B_RESULT"
        private const val CHANNEL_ID = "CHANNEL_ID"
        private const val RECIPIENT = "RECIPIENT"
        private const val SEARCH_ID = "SEARCH_ID"
        fun newIntent(context: Context, result: SV3BResult, searchId: Long, channelId: Long? = null, recipientName: String? = null) =
            Intent(context, SV3BActivity::class.java)
                .putExtra(SV3B_RESULT, result)
                .putExtra(SEARCH_ID, searchId)
                .putExtra(CHANNEL_ID, channelId)
                .putExtra(RECIPIENT, recipientName)
    }

    /**
     * Loaded asynchronously in onCreate only for non-pro users, so it stays null for pro users or
     * until the view model callback runs; createPremierProposal then falls back to its selectionId
     * -1 branch.
     */
    private var selections: List<Selection>? = null
    /**
     * Zero when the extra is missing; defaultHandler only links the new selection to a search when
     * the id is above zero.
     */
    private var searchId: Long = 0L
    private val viewModel: SV3BViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the content is set so that both layouts start from the same window
        // colours; the test layout later overrides the status bar with orange.
        window.changeWindowColors(R.color.neutral_10, R.color.pink_60, true)
        // API 33 and above uses the typed getter; older versions cast the untyped parcelable with
        // as?, so an extra of another type becomes null and takes the error path below.
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(SV3B_RESULT, SV3BResult::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(SV3B_RESULT) as? SV3BResult
        }
        // Pro users skip this preload because their path, createProPremierProposal, fetches the
        // selections again at click time.
        if (!dataHolder().currentUser.pro.isPro) {
            viewModel.get { selections = it }
        }
        searchId = intent.getLongExtra(SEARCH_ID, 0)
        // Without a result nothing can be rendered: the intent URI is logged, a generic error
        // toast is shown and the screen finishes without ever calling setContentView.
        if (result == null) {
            Timber.e(Error("No SV3BResult in intent: ${intent.toUri(0)}"))
            Toast.makeText(context, R.string.oups_error_happened, Toast.LENGTH_LONG).show()
            finish()
        } else {
            // Both bindings are inflated up front and their listeners are wired below regardless
            // of which one ends up on screen, so a later setContentView(bindingAbTest.root) works
            // without further setup.
            val binding = ActivitySv3bGenericBinding.inflate(layoutInflater)
            val bindingAbTest = ActivitySv3bNewUiBinding.inflate(layoutInflater)
            // Tints the new layout's navigation icon and makes it close the screen, matching
            // btnClose on the generic layout.
            bindingAbTest.appBar.bind.vabNavigation.setColorFilter(ContextCompat.getColor(context, R.color.neutral_00))
            bindingAbTest.tvTextModal.text = result.title

            bindingAbTest.appBar.bind.vabNavigation.setOnDebouncedClickListener {
                finish()
            }
            setContentView(binding.root)
            binding.btnClose.setOnDebouncedClickListener { finish() }
            binding.sv3bTitleTextview.text = result.title
            binding.sv3bContentTextview.text = result.description.escapedString
            // Event names embed the type's apiValue, so a type whose apiValue is x is reported as
            // "sv3b_x" to both Firebase and the tracker.
            matomoTracker.firebaseEvent("sv3b_${result.type.apiValue}")
            matomoTracker.trackEvent("sv3b_${result.type.apiValue}", "sv3b_${result.type.apiValue}", null)
            // A missing or null channel extra reads as 0, which hides the no-credit link. Any
            // other value turns the link into a confirmation dialog for that channel.
            val channelId = intent.getLongExtra(CHANNEL_ID, 0).toInt()
            if (channelId == 0) {
                binding.tvNoCredit.ensureGone()
            } else {
                // The confirm button calls doNotContinueMessage with the channel id. Failures are
                // shown on the generic root. On success the channel id is published to
                // newMessageLiveData before the screen finishes, so observers learn which
                // conversation changed.
                binding.tvNoCredit.setOnDebouncedClickListener {
                    GenericPopUpDialog().apply {
                        title = this@SV3BActivity.getString(R.string.messages_channel_do_not_continu_title)
                        message = this@SV3BActivity.getString(R.string.messages_channel_do_not_continu_content, intent.getStringExtra(RECIPIENT))
                        addTextViewButton(this@SV3BActivity.getString(R.string.cancel), null) { }
                        addTextViewButton(this@SV3BActivity.getString(R.string.messages_channel_do_not_continu_title), R.color.negative) {
                            viewModel.doNotContinueMessage(
                                channelId.toLong(),
                                { callError -> callError.showError(binding.root) }
                            ) {
                                dataHolder().newMessageLiveData.value = channelId.toLong()
                                finish()
                            }
                        }
                        show(supportFragmentManager)
                    }
                }
            }
            // Chooses the text, the layout and the visible button per result type; types not
            // listed keep the generic layout as filled in above, with the main button left as the
            // layout defines it.
            when (result.type) {
                // Users without a standard subscription are sent straight to the offer screen for
                // this search and this screen finishes. Users with one see the test layout only
                // when they are in the bucket, otherwise they get the same redirect.
                SV3BType.MUST_SUBSCRIPTION_PRO -> {
                    matomoTracker.trackEvent("Blocking modal", "Finalise registration", "Click")
                    if (!dataHolder().currentUser.hasStandard) {
                        startActivity(
                            NavigatorActivity.newIntent(
                                context,
                                OfferMyServicesDestination(searchId = searchId)
                            )
                        )
                        finish()
                    } else {
                        if (getAbTestNewUiRedirectionCtaModaleBlocage()) {
                            setContentView(bindingAbTest.root)
                            window.statusBarColor = ContextCompat.getColor(context, R.color.orange_50)
                            bindingAbTest.tvTextModal.text = "Finalisez votre inscription"
                            bindingAbTest.tvExplication.text =
                                "Seuls les abonnés Premier peuvent répondre à cette demande. En étant abonné Premier, vous répondrez aux demandes de votre périmètre en illimité et bénéficierez des autres avantages inclus dans l’abonnement."
                            bindingAbTest.btnValid.text = "Découvrir l’abonnement Premier"
                        } else {
                            startActivity(
                                NavigatorActivity.newIntent(
                                    context,
                                    OfferMyServicesDestination(searchId = searchId)
                                )
                            )
                            finish()
                        }
                    }
                }

                // In the bucket, the new layout carries fixed texts. Otherwise the generic layout
                // keeps the result's title and description and only reveals the main button.
                SV3BType.WITHOUT_SUBSCRIPTION_PREMIER_MAX_ANSWERS_REACHED -> {
                    if (getAbTestNewUiRedirectionCtaModaleBlocage()) {
                        setContentView(bindingAbTest.root)
                        window.statusBarColor = ContextCompat.getColor(context, R.color.orange_50)
                        bindingAbTest.tvTextModal.text = "Cette demande a déjà eu 3 réponses"
                        bindingAbTest.tvExplication.text =
                            "Seuls les membres disposant d’un abonnement Premier peuvent répondre aux demandes ayant déjà reçu 3 réponses."
                        bindingAbTest.btnValid.text = "Découvrir l’abonnement Premier"
                    } else {
                        binding.sv3bMainButton.isVisible = true
                        binding.sv3bMainButton.text = "Découvrir l’abonnement Premier"
                    }
                }
                // Same split as the previous branch, with texts about the monthly answer limit.
                SV3BType.INSUFFICIENT_CREDITS_TO_ANSWER -> {
                    if (getAbTestNewUiRedirectionCtaModaleBlocage()) {
                        setContentView(bindingAbTest.root)
                        window.statusBarColor = ContextCompat.getColor(context, R.color.orange_50)
                        bindingAbTest.tvTextModal.text = "Vous avez déjà répondu à 4 demandes de services ce mois-ci"
                        bindingAbTest.tvExplication.text =
                            "Pour répondre en illimité aux demandes de services, activez votre abonnement Premier."
                        bindingAbTest.btnValid.text = "Découvrir l’abonnement Premier"
                    } else {
                        binding.sv3bMainButton.isVisible = true
                        binding.sv3bMainButton.text = "Découvrir l’abonnement Premier"
                    }
                }

                // The generic layout is given fixed texts and a visible "S'abonner" button. In the
                // bucket the new layout replaces it as content with its own texts.
                SV3BType.SEARCH_ABTEST_SUBSCRIPTION_REQUIRED -> {
                    binding.sv3bTitleTextview.text = "Demande réservée aux abonnés Premier"
                    binding.sv3bContentTextview.text =
                        "Seuls les abonnés Premier peuvent répondre à cette demande. Abonnez-vous et répondez en illimité à toutes les demandes de votre périmètre."
                    binding.sv3bMainButton.isVisible = true
                    binding.sv3bMainButton.text = "S'abonner"
                    if (getAbTestNewUiRedirectionCtaModaleBlocage()) {
                        setContentView(bindingAbTest.root)
                        window.statusBarColor = ContextCompat.getColor(context, R.color.orange_50)
                        bindingAbTest.tvTextModal.text = "Cette demande est réservée aux abonnés Premier"
                        bindingAbTest.tvExplication.text =
                            "Seuls les abonnés Premier peuvent répondre à cette demande. Abonnez-vous et répondez en illimité à toutes les demandes de votre périmètre."
                        bindingAbTest.btnValid.text = "S’abonner"
                    } else {
                        binding.sv3bTitleTextview.text = "Demande réservée aux abonnés Premier"
                        binding.sv3bContentTextview.text =
                            "Seuls les abonnés Premier peuvent répondre à cette demande. Abonnez-vous et répondez en illimité à toutes les demandes de votre périmètre."
                        binding.sv3bMainButton.isVisible = true
                        binding.sv3bMainButton.text = "S'abonner"
                    }
                }

                // For the perimeter and radius types the main button, labelled to add a selection,
                // appears only when the result carries no selections; for the two perimeter types
                // those selections are listed below instead.
                SV3BType.SEARCH_NOT_IN_SUBSCRIPTION_PERIMETERS,
                SV3BType.SEARCH_NOT_IN_SUBSCRIPTION_PERIMETER,
                SV3BType.SEARCH_OUTSIDE_SUBSCRIPTION_RADIUS,
                -> {
                    binding.sv3bMainButton.isVisible = result.selections.isEmpty()
                    binding.sv3bMainButton.text = string(R.string.sv3b_add_selection)
                }

                else -> Unit
            }

            // Click handling for the new layout. Its MUST_SUBSCRIPTION_PRO branch is only
            // reachable here, because that type never reveals the generic main button.
            bindingAbTest.btnValid.setOnDebouncedClickListener {
                when (result.type) {
                    SV3BType.INSUFFICIENT_CREDITS_TO_ANSWER -> {
                        // Tracking is sent only for non-pro users. Pro users are then routed by
                        // how many Premier selections they already have, while others go to the
                        // plain conversion flow.
                        if (!dataHolder().currentUser.pro.isPro) {
                            matomoTracker.trackEvent("Blocking modal", "Monthly request limit", "Click")
                        }
                        if (dataHolder().currentUser.pro.isPro) {
                            createProPremierProposal()
                        } else {
                            createPremierProposal()
                        }
                    }

                    SV3BType.WITHOUT_SUBSCRIPTION_PREMIER_MAX_ANSWERS_REACHED -> {
                        if (!dataHolder().currentUser.pro.isPro) {
                            matomoTracker.trackEvent("Blocking modal", "Several answers", "Click")
                        }
                        // Launched through actRes, so returning with a success result refreshes
                        // the user into the search detail for searchId.
                        actRes.launch(
                            NavigatorActivity.newIntent(
                                this,
                                OfferMyServicesDestination(false, 1, searchId)
                            )
                        )
                    }

                    SV3BType.SEARCH_ABTEST_SUBSCRIPTION_REQUIRED -> {
                        if (!dataHolder().currentUser.pro.isPro) {
                            matomoTracker.trackEvent("Blocking modal", "Subscribers only", "Click")
                        }
                        actRes.launch(
                            NavigatorActivity.newIntent(
                                this,
                                OfferMyServicesDestination(false, 1, searchId)
                            )
                        )
                    }

                    SV3BType.MUST_SUBSCRIPTION_PRO -> {
                        actRes.launch(
                            NavigatorActivity.newIntent(
                                this,
                                OfferMyServicesDestination(false, 1, searchId)
                            )
                        )
                    }

                    else -> {
                        createPremierProposal()
                    }
                }
            }

            // Click handling for the generic layout's main button. Unlike the new layout,
            // INSUFFICIENT_CREDITS_TO_ANSWER always goes to createPremierProposal here whatever
            // the pro status, and MUST_SUBSCRIPTION_PRO falls through to the else branch.
            binding.sv3bMainButton.setOnDebouncedClickListener {
                when (result.type) {

                    SV3BType.INSUFFICIENT_CREDITS_TO_ANSWER -> {
                        if (!dataHolder().currentUser.pro.isPro) {
                            matomoTracker.trackEvent("Blocking modal", "Monthly request limit", "Click")
                        }
                        createPremierProposal()
                    }

                    SV3BType.WITHOUT_SUBSCRIPTION_PREMIER_MAX_ANSWERS_REACHED -> {
                        if (!dataHolder().currentUser.pro.isPro) {
                            matomoTracker.trackEvent("Blocking modal", "Several answers", "Click")
                        }
                        actRes.launch(
                            NavigatorActivity.newIntent(
                                this,
                                OfferMyServicesDestination(false, 1, searchId)
                            )
                        )
                    }

                    SV3BType.SEARCH_ABTEST_SUBSCRIPTION_REQUIRED -> {
                        if (!dataHolder().currentUser.pro.isPro) {
                            matomoTracker.trackEvent("Blocking modal", "Subscribers only", "Click")
                        }
                        actRes.launch(
                            NavigatorActivity.newIntent(
                                this,
                                OfferMyServicesDestination(false, 1, searchId)
                            )
                        )
                    }

                    else -> {
                        createPremierProposal()
                    }
                }
            }

            // Each selection in the result gets its own item view. Both the update and the
            // reactivate callbacks open the Premier update flow for that proposal id, tied to the
            // current search.
            if (result.type == SV3BType.SEARCH_NOT_IN_SUBSCRIPTION_PERIMETERS
                || result.type == SV3BType.SEARCH_NOT_IN_SUBSCRIPTION_PERIMETER
            ) {
                result.selections.forEach {
                    val proposalItem = SV3BProposalItemView(context)
                    proposalItem.update(it)
                    proposalItem.setListener(object : SV3BProposalItemView.SV3BProposalItemViewListener {
                        override fun onUpdateProposal(proposalId: Int) {
                            updateSelection(proposalId)
                        }

                        override fun onReactivateProposal(proposalId: Int) {
                            updateSelection(proposalId)
                        }
                    })
                    binding.sv3bProposalList.addView(proposalItem)
                }
            }
        }
    }

    /**
     * Returns true at once when the debug screen forces the test. Otherwise each entry of the
     * "activated" array in the remote JSON is mapped to an int, and the user's id modulo 10 is
     * looked up among them. For example, id 1234 gives 4, so an activated list of [0, 4, 8] puts
     * that user in the new UI.
     */
    private fun getAbTestNewUiRedirectionCtaModaleBlocage(): Boolean {
        if (DebugLandActivity.getForceAbTest(baseContext)) return true
        return FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.CfgAbNewUiCtaModaleBlocage)
            .tryMap(arrayOf("activated")) { it.intValue() }
            .contains(dataHolder().currentUser.id % 10)
    }

    /**
     * Opens the subscription screen to turn the given selection into a Premier one for the search
     * in the intent; the result comes back through actRes.
     */
    private fun updateSelection(selectionId: Int) {
        actRes.launch(
            SubscriptionsActivity.updateSelection(
                context = this,
                selectionFragData = SubscriptionsFragment.Companion.SubscriptionsFragData(
                    selectionType = Selection.Type.Premier,
                    selectionId = selectionId.toLong(),
                    searchId = intent.getLongExtra(SEARCH_ID, 0)
                )
            )
        )
    }

    /**
     * Converts the user's first Standard selection into Premier (convert = true). With no
     * selections loaded, or none of Standard type, it asks for a new Premier selection with id -1
     * and convert = false.
     */
    fun createPremierProposal() {
        // Prendre la 1ere selection
        val standardSelection = selections?.firstOrNull { it.type == Selection.Type.Standard }
        if (standardSelection != null) {
            actRes.launch(
                SubscriptionsActivity.updateSelection(
                    context = this,
                    selectionFragData = SubscriptionsFragment.Companion.SubscriptionsFragData(
                        selectionType = Selection.Type.Premier,
                        selectionId = standardSelection.id.toLong(),
                        searchId = intent.getLongExtra(SEARCH_ID, 0),
                        convert = true
                    )
                )
            )
        } else {
            actRes.launch(
                SubscriptionsActivity.updateSelection(
                    context = this,
                    selectionFragData = SubscriptionsFragment.Companion.SubscriptionsFragData(
                        selectionType = Selection.Type.Premier,
                        selectionId = -1L,
                        searchId = intent.getLongExtra(SEARCH_ID, 0),
                        convert = false
                    )
                )
            )
        }
    }

    /**
     * Fetches the selections fresh from the view model. With no Premier selection and a Standard
     * one, that Standard selection is converted. With neither, defaultHandler runs. With exactly
     * one Premier selection, it is updated. With two or more, the main screen opens on the
     * perimeters tab without a result callback.
     */
    fun createProPremierProposal() {
        viewModel.get { selections ->
            val nbPremierSelection = selections.filter { it.type == Selection.Type.Premier }
            val standardSelection = selections.firstOrNull { it.type == Selection.Type.Standard }
            if (nbPremierSelection.isEmpty() && standardSelection != null) {
                actRes.launch(
                    SubscriptionsActivity.updateSelection(
                        context = baseContext,
                        selectionFragData = SubscriptionsFragment.Companion.SubscriptionsFragData(
                            selectionType = Selection.Type.Premier,
                            selectionId = standardSelection.id.toLong(),
                            searchId = searchId,
                            chargebeeSubscriptionId = standardSelection.chargebeeSubscriptionId,
                            convert = true
                        )
                    )
                )
                // Pro users leave this screen right after the launch instead of waiting on it.
                if (dataHolder().currentUser.pro.isPro) {
                    finish()
                }
            } else if (nbPremierSelection.isEmpty()) {
                defaultHandler()
            } else if (nbPremierSelection.size == 1) {
                actRes.launch(
                    SubscriptionsActivity.updateSelection(
                        context = baseContext,
                        selectionFragData = SubscriptionsFragment.Companion.SubscriptionsFragData(
                            selectionType = Selection.Type.Premier,
                            selectionId = nbPremierSelection[0].id.toLong(),
                            searchId = searchId,
                        )
                    )
                )
                if (dataHolder().currentUser.pro.isPro) {
                    finish()
                }
            } else {
                startActivity(MainActivity.goBack(baseContext, MainActivity.Companion.TabSelected.MembershipPerimetres))
            }
        }
    }

    /**
     * With a search id above zero, a new Premier selection (id -1) is requested for that search.
     * Otherwise the plain new-Premier flow opens. In both cases pro users leave this screen right
     * after the launch.
     */
    private fun defaultHandler() {
        if (intent.getLongExtra(SEARCH_ID, 0) > 0) {
            actRes.launch(
                SubscriptionsActivity.updateSelection(
                    context = baseContext,
                    selectionFragData = SubscriptionsFragment.Companion.SubscriptionsFragData(
                        selectionType = Selection.Type.Premier,
                        searchId = searchId,
                        selectionId = -1
                    )
                )
            )
            if (dataHolder().currentUser.pro.isPro) {
                finish()
            }
        } else {
            actRes.launch(
                SubscriptionsActivity.newPremier(
                    context = baseContext,
                )
            )
            if (dataHolder().currentUser.pro.isPro) {
                finish()
            }
        }
    }

    /**
     * Declared as a property so it exists before any click launches it. Either RESULT_OK or the
     * code 1550 counts as success: a confirmation toast is shown, the search detail opens for
     * searchId as reached from the newsfeed, and this screen finishes. Any other code leaves the
     * screen open.
     */
    private val actRes = activityForResult {
        if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1550) {
            PimpMyToast(this).greenTopToast("Votre périmètre est à jour.")
            startActivity(
                NavigatorActivity.newIntent(
                    context, SearchDetailFragment.destination(
                        searchId = searchId,
                        navigation = SearchDetailFrom.Newsfeed
                    )
                )
            )
            finish()
        }
    }
}
