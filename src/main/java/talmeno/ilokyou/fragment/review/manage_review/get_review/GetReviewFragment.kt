/*
 * Lets a user pick contacts and send them review requests, with an information tab and an
 * ask-review list tab. onViewCreated wires the listeners, starts collecting two UiState flows,
 * then triggers two fetches: the contacts to review and the review summary. Contacts fill the
 * adapter and drive setupSegmented. The review count may arrive before or after the contacts, and
 * reviewCount plus lastUsersToReview let setupSegmented run with both values. Membership access
 * level decides between the share button, a Premier prompt and a paused block, and that choice is
 * made again on resume, after a launched activity returns, and after a subscription is
 * reactivated.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.FragmentGetReviewBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment.Companion.ToDest
import talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsViewModel
import talmeno.ilokyou.fragment.review.manage_review.ManageReviewDestination
import talmeno.ilokyou.fragment.review.manage_review.ManageReviewViewModel
import talmeno.ilokyou.fragment.review.manage_review.adapter.GetReviewFragmentAdapter
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment.Companion.SubscriptionsFragData
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener

class GetReviewFragment : BaseFragment() {
    /**
     * Scoped to the activity, so its state is shared with other fragments of the same activity and
     * outlives this fragment's view.
     */
    private val viewModel: GetReviewFragmentViewModel by activityViewModels()
    /**
     * Used here only to resume a paused subscription from the reactivation popup.
     */
    private val viewModelSub: MySubscriptionsViewModel by activityViewModels()
    /**
     * Assigned in onCreate before any click handler can launch it; the lambda given to
     * activityForResult re-runs updateViewByMembershipStatus when a launched screen returns.
     */
    private lateinit var actResult: ActivityResultLauncher<Intent>

    // Onglet initial du segmented control : 1 si vrai, 0 sinon
    private var setSegmentedonSurAV: Boolean = false

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not held after
     * the view is destroyed.
     */
    var _bind: FragmentGetReviewBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _bind is null.
     */
    val bind: FragmentGetReviewBinding get() = _bind!!
    /**
     * Written only by the manageReviewModel success branch; setupSegmented reads it to choose
     * between tabs and the list-only layout.
     */
    internal var reviewCount: Int? = 0
    /**
     * Null until contacts first succeed, so a review count that arrives earlier is only stored and
     * does not run setupSegmented.
     */
    private var lastUsersToReview: List<UserToReviewFromManager>? = null

    /**
     * Supplies meta.reviewsCount, which decides whether the segmented control is shown.
     */
    private val manageReviewviewModel: ManageReviewViewModel by activityViewModels()

    // Initialiser l'adaptateur
    internal val adapter by lazy {
        // Created on first access and kept for the fragment's lifetime, so it outlives view
        // recreation; setupView attaches it to the RecyclerView again.
        GetReviewFragmentAdapter()
    }

    /**
     * The Confirm button resumes the subscription. On success it dismisses the popup, fetches the
     * contacts again (the result comes back through userToReviewModel) and refreshes the
     * membership-dependent views.
     */
    private fun popupReactivateSubscription(selectionId: Long) {
        val popup = GenericPopUpDialog()
        popup.setTitle("Réactiver mon abonnement")
        popup.setMessage(
            "Votre abonnement sera réactivé immédiatement et la facturation reprendra à compter de ce jour.")
        popup.setHideCloseButton(true)
        // Back press and outside taps do not close it; only the buttons act.
        popup.isCancelable = false
        popup.addTextViewButton(getString(R.string.cancel_cta)) {}
        popup.addTextViewButton("Confirmer", R.color.information) {
            // The error callback only shows a toast, so the popup stays open and the user can
            // retry or cancel.
            viewModelSub.resumePauseFetch(selectionId, { error ->
                PimpMyToast(requireContext()).error(error)
            }, {
                PimpMyToast(requireContext()).greenTopToast("Votre abonnement a été réactivé")
                popup.dismissAllowingStateLoss()
                viewModel.getContactsForReviews()
                updateViewByMembershipStatus() // met à jour l'UI selon l'état d'abonnement
            })
        }
        popup.show(parentFragmentManager)
    }

    /**
     * Shown when there are no contacts to review. It replaces the list, the information block, the
     * loyalty block and the buttons; callers return right after it.
     */
    private fun setUpEmptyState() {
        bind.layoutEmptyState.ensureVisible()
        bind.layoutAskReview.ensureGone()
        bind.layoutInformationOut.ensureGone()
        bind.layoutFid.ensureGone()
        bind.layoutButtons.ensureGone()
    }

    /**
     * Runs from onViewCreated and again on every contacts success. Each run reassigns the adapter
     * callbacks, adds a search watcher and sets the click listeners.
     */
    internal fun setUpListeners() {
        // Shows the no-result text when the current filter leaves no rows.
        adapter.onEmpty = { empty ->
            bind.tvNoResultSearch.visibility = if (empty) View.VISIBLE else View.GONE
        }

        // TextWatcher pour filtrer les données à chaque modification du texte
        bind.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Filters on every edit; a null Editable passes null to filterItems.
            override fun afterTextChanged(s: Editable?) {
                // Récupérer le texte saisi
                val searchText = s?.toString()

                // Appeler la méthode pour filtrer les éléments
                adapter.filterItems(searchText)
            }
        })

        bind.btnShare.setOnDebouncedClickListener(true) {
            parentFragmentManager.replace(ShareLinkFragment.create())
        }
        bind.btnSubscribe.setOnDebouncedClickListener {

            // Routes by population: Reference and B open OfferMyServicesDestination at pos 1, C
            // opens SubscriptionsActivity to move the Standard subscription to Premier, and any
            // other value does nothing. Each launch goes through actResult, so membership views
            // refresh on return.
            when (dataHolder().abcTestMenuAbo) {

                FireBaseConfig.Population.Reference -> {
                    actResult.launch(
                        NavigatorActivity.newIntent(
                            requireContext(), OfferMyServicesDestination(
                                pos = 1))
                    )
                }

                FireBaseConfig.Population.B -> {
                    actResult.launch(
                        NavigatorActivity.newIntent(
                            requireContext(), OfferMyServicesDestination(
                                pos = 1))
                    )
                }

                FireBaseConfig.Population.C -> {
                    // First Standard subscription; if none exists, selectionId falls back to -1L.
                    val selection = dataHolder().account?.subscriptions?.firstOrNull {
                        it.type == Selection.Type.Standard
                    }
                    actResult.launch(
                        SubscriptionsActivity.updateSelection(
                            context = requireContext(),
                            selectionFragData = SubscriptionsFragData(
                                selectionType = Selection.Type.Premier,
                                selectionId = selection?.id ?: -1L))
                    )
                }

                else -> {}

            }


        }
        // Exactly one paused subscription opens the reactivation popup with its id. Zero or
        // several open the subscriptions screen instead; for example, two paused subscriptions
        // lead to ToDest.
        bind.btnReactivePauseSp.setOnDebouncedClickListener {
            val account = dataHolder().account

            // statut -2 : abonnement en pause
            val selectionsInPause = account?.subscriptions?.filter { it.status == -2 }
                ?: listOf()

            if (selectionsInPause.size == 1) {
                popupReactivateSubscription(selectionsInPause[0].id)
            } else {
                actResult.launch(
                    NavigatorActivity.newIntent(
                        requireContext(), ToDest()
                    )
                )
            }
        }
        // Sends requests for the checked rows. With none checked, it shows the nothing-selected
        // warning and calls isLoading(false) on the clicked view so the click does not go on.
        bind.btnValid.setOnDebouncedClickListener {
            // Récupérer la liste des utilisateurs cochés
            val selectedUsers = adapter.items.filter { it.isCheck }

            if (selectedUsers.isEmpty()) {
                // Aucun utilisateur n'est sélectionné, afficher le layout_nothing_selected
                bind.layoutNothingSelected.ensureVisible()
                it.isLoading(false)
            } else {
                // Des utilisateurs sont sélectionnés, tu peux poster la liste
                val selectedUsersList = ArrayList(selectedUsers.map { it.usrChannel.id })


                // The error toast needs a context, so it is shown only while the fragment is
                // attached; isLoading(false) runs in either case.
                viewModel.post(selectedUsersList, { throwable ->
                    if (isAdded) PimpMyToast(requireContext()).error(throwable)
                    it.isLoading(false)
                }, {
                    // requireContext would throw once detached, so the success path stops there.
                    if (!isAdded) return@post
                    PimpMyToast(requireContext()).greenTopToast("Vos demandes d’évaluations ont bien été envoyées via la messagerie.")


                    // Compared with back stack entry names to tell whether the manage-review
                    // screen sits just below this one.
                    val manageReviewFragName =
                        "talmeno.ilokyou.fragment.review.manage_review.ManageReviewFragment"

                    // Reads the entry just below this one; with fewer than two entries there is
                    // none, and ManageReviewDestination is opened.
                    val reviewFragmentName = parentFragmentManager.backStackEntryCount.takeIf { it >= 2 }
                        ?.let { parentFragmentManager.getBackStackEntryAt(it - 2).name }

                    // Example: with 3 entries, the name at index 1 is read; if it matches, popping
                    // returns to that screen. With a single entry there is nothing to read, the
                    // name is null, and the code pops and then starts a new activity on
                    // ManageReviewDestination.
                    if (reviewFragmentName != manageReviewFragName) {
                        parentFragmentManager.popBackStack()
                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(), ManageReviewDestination
                            )
                        )
                    } else {
                        parentFragmentManager.popBackStack()
                    }
                })

            }
        }
    }

    /**
     * Called on each contacts success and again when the review count arrives. The change listener
     * is set again on each call, so it works with the latest list. The when block below then picks
     * the first layout.
     */
    internal fun setupSegmented(usersToReview: List<UserToReviewFromManager>) {

        bind.segmentedControlInout.ensureVisible()

        bind.segmentedControlInout.setOnChangeListener { _ , position ->
            when (position) {
                0 -> {
                    bind.layoutInformationOut.ensureVisible()
                    bind.layoutButtons.ensureVisible()
                    bind.layoutEmptyState.ensureGone()
                    bind.btnValid.ensureGone()
                    bind.layoutAskReview.ensureGone()
                    bind.layoutFid.ensureGone()
                    // Share button visibility in tab 0 comes from the membership level, not from
                    // this branch.
                    updateViewByMembershipStatus()
                }

                1 -> {
                    // With no contacts, tab 1 shows the empty state and skips the list setup
                    // below.
                    if (usersToReview.isEmpty()) {
                        setUpEmptyState()
                        return@setOnChangeListener
                    }
                    bind.layoutInformationOut.ensureGone()
                    bind.btnShare.ensureGone()
                    bind.layoutAskReview.ensureVisible()
                    // The loyalty block is only made visible here, never hidden; tab 0 is what
                    // hides it.
                    if (dataHolder().isEligibleFid) {
                        bind.layoutFid.ensureVisible()
                    }
                    bind.btnValid.ensureVisible()
                }

            }
        }

        when {
            // reviewCount stays 0 until manageReviewModel succeeds, which runs this again. A null
            // count counts as 0. With 4 or more reviews, the segmented control is
            // hidden and only the ask-review list is shown, matching the "moins de 4 avis" text.
            (reviewCount ?: 0) > 3 -> {
                // Same layout as tab 1, but with no tabs. Example: reviewsCount 4 hides the
                // control, while 3 keeps both tabs.
                bind.segmentedControlInout.ensureGone()
                if (usersToReview.isEmpty()) {
                    setUpEmptyState()
                    return
                } // Empty state pas besoin de segmentedControl
                bind.layoutInformationOut.ensureGone()
                bind.btnShare.ensureGone()
                bind.layoutAskReview.ensureVisible()
                if (dataHolder().isEligibleFid) {
                    bind.layoutFid.ensureVisible()
                }
                bind.btnValid.ensureVisible()
            }

            !setSegmentedonSurAV -> { // initialise à 0 si l'utilisateur n'atteint pas le pallier difficile
                bind.segmentedControlInout.selectItemAt(0)
            }

            setSegmentedonSurAV -> { // initialise à 1 si demandé à la création du fragment
                bind.segmentedControlInout.selectItemAt(1)
            }
        }
    }

    /**
     * Attaches the adapter; clicking any row hides the nothing-selected warning raised by
     * btnValid. The wording of the information tab is then chosen by pro status.
     */
    private fun setupView() {
        bind.rvChannelUsers.layoutManager = LinearLayoutManager(requireContext())
        bind.rvChannelUsers.adapter = adapter
        adapter.onClickItem = {
            val formFinalCountCheck = bind.layoutNothingSelected
            if (formFinalCountCheck.visibility == View.VISIBLE) {
                bind.layoutNothingSelected.ensureGone()
            }
        }

        // Pros are told to ask former clients and other users to ask their contacts; the rest of
        // the text is the same.
        if (dataHolder().currentUser.pro.isPro) {
            bind.tvTitleOut.text = "Obtenez vos premiers avis auprès de vos anciens clients"
            bind.tvTitleExplicationOut.text =
                "Pour faire décoller votre activité sur MonQuartier, demandez à vos anciens clients de se porter garant de votre savoir-faire."
            bind.tvEnumerationOut.text =
                "1. Vous avez actuellement moins de 4 avis.\n2. Demandez à vos anciens clients de vous laisser un avis.\n3. Obtenez jusqu’à 4 avis externes, qui s’afficheront sur votre profil. *"
        } else {
            bind.tvTitleOut.text = "Obtenez vos premiers avis auprès de vos contacts"
            bind.tvTitleExplicationOut.text =
                "Pour faire décoller votre activité sur MonQuartier, demandez à vos contacts de se porter garant de votre savoir-faire."
            bind.tvEnumerationOut.text =
                "1. Vous avez actuellement moins de 4 avis.\n2. Demandez à vos contacts de vous laisser un avis.\n3. Obtenez jusqu’à 4 avis externes, qui s’afficheront sur votre profil. *"
        }
    }

    /**
     * Maps the access level to one of three layouts: the share button, the Premier prompt, or the
     * paused block. NotAllowed leaves the screen, and other levels change nothing. The check after
     * the when can override the result.
     */
    internal fun updateViewByMembershipStatus() {
        when (dataHolder().currentUser.membershipAccessLevel) {
            MemberShipAccessLevel.Full -> {
                bind.btnShare.ensureVisible()
                bind.layoutAbonnementPremier.ensureGone()
                bind.tvAbonnesPremier.ensureGone()
                bind.layoutPremierPaused.ensureGone()
            }

            MemberShipAccessLevel.RestrictedPaused -> {
                bind.btnShare.ensureGone()
                bind.layoutAbonnementPremier.ensureGone()
                bind.tvAbonnesPremier.ensureGone()
                bind.layoutPremierPaused.ensureVisible()
            }

            MemberShipAccessLevel.RestrictedPreview -> {
                bind.btnShare.ensureGone()
                bind.layoutAbonnementPremier.ensureVisible()
                bind.tvAbonnesPremier.ensureVisible()
                bind.layoutPremierPaused.ensureGone()
            }

            MemberShipAccessLevel.NotAllowed -> {
                // Pops the activity's fragment back stack, which takes the user off this screen.
                requireActivity().supportFragmentManager.popBackStack()
            }

            else -> {}
        }

        // Ni pro ni abonné Premier : proposer l'abonnement Premier
        if (!dataHolder().currentUser.pro.isPro && !dataHolder().currentUser.isPremierUser) {
            // Applies whatever the level was. Example: Full for a user who is neither pro nor
            // Premier still ends with share hidden and the Premier prompt shown.
            bind.btnShare.ensureGone()
            bind.layoutAbonnementPremier.ensureVisible()
            bind.tvAbonnesPremier.ensureVisible()
            bind.layoutPremierPaused.ensureGone()
        }
    }

    companion object {

        /**
         * Leaves setSegmentedonSurAV false, so tab 0 is selected first.
         */
        fun create(): GetReviewFragment {
            return GetReviewFragment()
        }

        /**
         * Passing true makes setupSegmented open on tab 1, unless the review count hides the tabs.
         */
        fun create(setSegmentedOnSurAV : Boolean): GetReviewFragment {
            val g = GetReviewFragment()
            g.setSegmentedonSurAV = setSegmentedOnSurAV
            return g
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so it exists before onViewCreated installs the click listeners
        // that launch it.
        actResult = activityForResult {
            updateViewByMembershipStatus()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container. setupView reads bind, so it must follow
        // this assignment.
        _bind = FragmentGetReviewBinding.inflate(inflater, container, false)
        setupView()
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any access to bind throws until the view is created again.
        _bind = null
    }

    override fun onResume() {
        super.onResume()
        // Membership may have changed while the screen was hidden, so the layout is chosen again
        // each time it resumes.
        updateViewByMembershipStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go in before the collectors and fetches, so the buttons work before any data
        // arrives.
        setUpListeners()
        observeOnCreate {
            // collectLatest cancels the handling of a previous state when a newer one is emitted.
            viewModel.userToReviewModel.collectLatest { state ->
                when (state) {
                    is UiState.Error -> {
                        state.error.showError(bind.root)
                        bind.loadingView.ensureGone()
                        // A failed load leaves the screen by popping the activity's back stack
                        // after showing the error.
                        requireActivity().supportFragmentManager.popBackStack()
                    }

                    UiState.Loading -> {
                        bind.loadingView.ensureVisible()
                    }

                    is UiState.Success -> {
                        val data = state.data

                        bind.loadingView.ensureGone()
                        setUpListeners()
                        adapter.updateItem(data)
                        // Stored before setupSegmented so a later review count can run it again
                        // with this list.
                        lastUsersToReview = data
                        setupSegmented(data)
                    }
                }
            }
        }

        observeOnCreate {
            // Provides the review count; its error path also leaves the screen.
            manageReviewviewModel.manageReviewModel.collectLatest { state ->
                when (state) {
                    is UiState.Error -> {
                        state.error.showError(bind.root)
                        bind.loadingView.ensureGone()
                        requireActivity().supportFragmentManager.popBackStack()
                    }

                    UiState.Loading -> {
                        bind.loadingView.ensureVisible()
                    }

                    is UiState.Success -> {
                        val data = state.data
                        // setupSegmented reads this value when contacts arrive, and runs again
                        // here if they have already arrived.
                        reviewCount = data.meta.reviewsCount
                        lastUsersToReview?.let { setupSegmented(it) }
                    }
                }
            }
        }
        // Both fetches start together and may finish in either order; reviewCount and
        // lastUsersToReview reconcile them.
        manageReviewviewModel.fetch()
        viewModel.getContactsForReviews()
    }
}
