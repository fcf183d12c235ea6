/*
 * Hosts the account editing screen as a ViewPager2. Its first page is
 * PersonnalInformationsContentProfileFragment, and non-pro accounts get a second
 * MoreAboutYouFragment page chosen through tabs. State lives in the activity-scoped
 * PersonalInformationViewModel: a successful account load in onViewCreated attaches the observers
 * and builds the pager, and the accountFetched observer then wires the save button in setUpView.
 * Saving passes through a confirmation dialog into valid, which picks updateProfilePart,
 * updateProfilePro or the view model's patch call from the edited pro status and the current page.
 * The startedEdit flag decides whether leaving or switching tabs asks for confirmation first, and
 * onStop and onResume drop and rebuild the pager adapter.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.google.android.material.tabs.TabLayout

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.app.base.adapters.BaseFragmentPagerAdapter
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPersonnalInformationsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.pro_tools.tutorials.NeedHelpBottomSheet
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.MoreAboutYouFragment
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.PersonnalInformationsContentProfileFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.generateSpannableString
import talmeno.ilokyou.util.myTimer

class PersonalInformationFragment : BaseFragment() {
    companion object {
        /**
         * Result code set on the host activity by updateProfilePro after a successful save,
         * separate from the RESULT_OK intent that valid sets after a legal-page patch.
         */
        const val ACTIVITY_RESULT_ACCOUNT_UPDATED_SUCCEEDED = 421
        @JvmStatic
        fun create(tabPos: Int = 0, finishActivityOnSave: Boolean = false): PersonalInformationFragment {
            val fragment = PersonalInformationFragment()
            fragment.tabPos = tabPos
            fragment.finishActivityOnSave = finishActivityOnSave
            return fragment
        }
    }

    private var finishActivityOnSave = false

    private var tabPos = 0

    internal lateinit var bind: FragmentPersonnalInformationsBinding

    /**
     * Scoped to the activity, so startedEdit, lastTabPos and nextAccount outlive this fragment's
     * view, and it is the same instance that MoreAboutYouFragment reaches through getVm.
     */
    internal val viewModel: PersonalInformationViewModel by activityViewModels()

    /**
     * Built by setUpViewPager and cleared in onStop; valid and the error callbacks read page 0
     * from its fragments list, so validation and error display reach the content page only while
     * it is set.
     */
    private var viewPager: BaseFragmentPagerAdapter? = null

    /**
     * Lazy and force-unwrapped, so it is only touched after tutorialList has been seen non-empty;
     * creating it on a null list would throw.
     */
    private val btsTutorial: NeedHelpBottomSheet by lazy {
        NeedHelpBottomSheet.create(viewModel.tutorialList.value!!)
    }

    /**
     * Set when the help button is tapped before tutorials have loaded; the tutorialList observer
     * then opens the sheet once and clears the flag.
     */
    private var tutorialRequested = false

    /**
     * Called with the pricing conditions returned by a successful legal-page patch in valid.
     */
    var onSuccess: ((PricingConditionsModel) -> Unit)? = null

    private lateinit var account: Account

    /**
     * Enable to ignore the pager reselect
     */
    internal var enableListener = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentPersonnalInformationsBinding.inflate(inflater, container, false)
        // Swiping is off, so pages change only from code, mainly the tab listener where the
        // unsaved-edit check runs.
        bind.vpContent.isUserInputEnabled = false

        // Initial title from the cached current user; the isPro observer replaces it once the view
        // model emits.
        bind.appBar.setTitle(
            if (dataHolder().currentUser.pro.isPro()) "Informations légales" else "Informations personnelles"
        )
        bind.appBar.setActionButton(
            R.drawable.ic_circle_question_dp16_regular
        ) {
            // Tutorials load lazily: a tap while the list is empty fetches them and leaves showing
            // the sheet to the tutorialList observer.
            if (viewModel.tutorialList.value.isNullOrEmpty()) {
                tutorialRequested = true
                viewModel.tutorialFetch()
            } else btsTutorial.show(childFragmentManager, null)
        }

        val window = requireActivity().window
        changeWindowColors(window, R.color.neutral_10, R.color.white, true)

        activity?.apply {
            // Registered with viewLifecycleOwner so the callback goes away with the view; with
            // unsaved edits, the pop waits until the user confirms in showDialBox.
            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (viewModel.startedEdit) {
                            showDialBox {
                                activity?.supportFragmentManager?.popBackStack()
                            }
                        } else {
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    }
                })
        }
        return bind.root
    }

    override fun onResume() {
        // onStop detached the adapter, so it is rebuilt here, but only once nextAccount exists;
        // before the first load finishes, the getAccount callback builds it instead.
        if (bind.vpContent.adapter == null) {
            if (viewModel.nextAccount != null) {
                setUpViewPager()
            }
        }
        // Restores the last page without animation; ViewPager2 ignores this while no adapter is
        // set.
        bind.vpContent.setCurrentItem(viewModel.lastTabPos, false)
        super.onResume()
        try {
            (activity as? BaseActivity)?.tryDismissBanner()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Detaching the adapter releases its page fragments while the screen is stopped; onResume
        // recreates them.
        bind.vpContent.adapter = null
        viewPager = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On failure the user sees an error toast and the activity finishes after a myTimer delay
        // of 200; on success the observers are attached first and then the pager is built.
        viewModel.getAccount(onError = {
            PimpMyToast(context).error()
            myTimer(200L) {
                activity?.finish()
            }
        }) {
            setUpObservers()
            setUpViewPager()
        }
        bind.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab changes are guarded only while editing an account whose pending status is
                // pro.
                if (viewModel.startedEdit && viewModel.nextAccount?.activityStatus?.partProStatus?.isPro() == true) {
                    // The guard reverts the selection and asks for confirmation, and the reverting
                    // select below re-enters this method, where enableListener being false makes
                    // it a no-op. Example: on tab 0 with edits, tapping tab 1 reselects tab 0;
                    // choosing Quitter then clears startedEdit and selects tab 1 again, which
                    // takes the else branch.
                    if (enableListener) {
                        enableListener = false
                        showDialBox {
                            viewModel.startedEdit = false
                            tab?.select()
                        }
                        bind.tabs.getTabAt(
                            if (tab?.position == 0) 1 else 0
                        )?.select()

                        // Re-enable the listener once the programmatic selection has been handled
                        myTimer(50L) {
                            enableListener = true
                        }
                    }
                } else {
                    // A normal switch moves the pager and records the position in lastTabPos,
                    // which onResume restores, and in tabPos.
                    bind.vpContent.setCurrentItem(tab?.position ?: 0, true)
                    viewModel.lastTabPos = tab?.position ?: 0
                    tabPos = tab?.position ?: 0
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setUpObservers() {
        viewModel.accountFetched.observe(viewLifecycleOwner) { isFetched ->
            if (isFetched) {
                // nextAccount is the copy being edited; the save wiring is set up only once the
                // fetch flag turns true, and startedEdit is reset so the freshly loaded data
                // counts as unedited.
                account = viewModel.nextAccount!!
                setUpView()
                viewModel.startedEdit = false
            }
        }
        viewModel.tutorialList.observe(viewLifecycleOwner) {
            if (tutorialRequested && it.isNullOrEmpty().not()) {
                tutorialRequested = false
                btsTutorial.show(childFragmentManager, null)
            }
        }
        // Pro accounts get one page and no tabs. When the adapter still holds two pages, the second
        // one is removed. Non-pro accounts with one page get MoreAboutYouFragment appended as page
        // 1.
        viewModel.isPro.observe(viewLifecycleOwner) { isPro ->
            bind.appBar.setTitle(
                if (isPro)
                    "Informations légales"
                else
                    "Informations personnelles"
            )

            // Builds the adapter if this observer fires before one exists, so the page adjustments
            // below have a list to work on.
            if (viewPager == null) {
                setUpViewPager()
            }

            bind.tabs.visibility = if (!isPro) View.VISIBLE else View.GONE

            try {
                if (isPro) {
                    if (viewPager?.fragments?.size!! >= 2) {
                        viewPager?.fragments = viewPager!!.fragments.take(1)
                    }
                } else {
                    if (viewPager?.fragments?.size!! < 2) {
                        viewPager?.fragments = viewPager!!.fragments +
                            MoreAboutYouFragment.create().also {
                                it.getVm = { viewModel }
                            }
                        viewPager?.notifyItemChanged(1)
                    }
                }
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }

    }

    private fun setUpView() {
        bind.btnSave.setOnDebouncedClickListener {
            // The status the screen was loaded with, compared against the edited one to choose
            // which confirmation to show.
            val startedStatus = viewModel.lastAccount?.activityStatus?.partProStatus

            // Because && binds tighter than ||, the terms dialog appears for a move from
            // AUTO_ENTREPRENEUR to ENTREPRISE or for any change between pro and non-pro. A null
            // lastAccount makes the left side null, which differs from any non-null edited status.
            // Otherwise the user certifies accuracy before valid runs, and cancelling stops the
            // button's loading state.
            if (startedStatus == StatusPro.AUTO_ENTREPRENEUR && viewModel.nextAccount?.activityStatus?.partProStatus == StatusPro.ENTREPRISE
                || startedStatus?.isPro() != viewModel.nextAccount?.activityStatus?.partProStatus?.isPro()
            ) {
                acceptChangeStatusDialog { valid() }
            } else {
                val dialog = GenericPopUpDialog().apply {
                    setTitle("Enregistrer les modifications")
                    setMessage("Je certifie et engage ma responsabilité sur l’exactitude des informations renseignées")
                    addTextViewButton(
                        this@PersonalInformationFragment.getString(R.string.cancel_cta),
                        null
                    ) {
                        dismiss()
                        this@PersonalInformationFragment.bind.btnSave.setLoading(false)
                    }
                    addTextViewButton("Enregistrer", R.color.blue_50) { this@PersonalInformationFragment.valid() }
                }
                dialog.show(childFragmentManager)
            }
        }

        // Pro accounts have a single page, so the tab is forced to 0 whatever create received.
        if (dataHolder().currentUser.pro.isPro()) {
            tabPos = 0
        }

        // When this differs from the current tab, selecting it runs onTabSelected, which moves the
        // pager to that page.
        bind.tabs.getTabAt(tabPos)?.select()

        ViewUtils.ensureGone(bind.layoutLoading)
    }

    private fun setUpViewPager() {
        try {

            val fragments: MutableList<Fragment> = mutableListOf()
            // Page 0 is always the content page; valid and the error callbacks look it up by
            // index.
            fragments += PersonnalInformationsContentProfileFragment.create()

            // The second page depends on the view model's isPro value at build time; the isPro
            // observer adds or drops it later.
            if (!(viewModel.isPro.value as Boolean)) {
                fragments += MoreAboutYouFragment.create().also {
                    it.getVm = { viewModel }
                }
            }
            viewPager = BaseFragmentPagerAdapter(this, fragments)
            bind.vpContent.setAdapter(viewPager)
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    private fun acceptChangeStatusDialog(onValid: () -> Unit) {
        // Shown on the parent fragment manager. Declining or closing stops the save button's
        // loading state, and only J'accepte dismisses and continues into onValid; both display and
        // close are tracked as events.
        GenericPopUpDialog().apply {
            setTitle("Changement de statut")
            setMessage(
                generateSpannableString(
                    "Pour confirmer votre changement de statut, vous reconnaissez avoir pris connaissance de nos Conditions Gérénales de Vente et d’Utilisation appliquées aux professionnels. En cliquant sur J'accepte, vous déclarez les avoir lues et acceptées sans conditions.",
                    "Conditions Gérénales de Vente et d’Utilisation",
                    R.color.blue_50
                ) {
                    dismiss()
                }
            )
            setHideCloseButton(false)
            addTextViewButton("Je décline", null) {
                dismiss()
                this@PersonalInformationFragment.bind.btnSave.setLoading(false)
            }
            addTextViewButton("J'accepte", R.color.blue_50) {
                dismiss()
                onValid()
            }
            setOnCloseButton {
                this@PersonalInformationFragment.bind.btnSave.setLoading(false)
                this@PersonalInformationFragment.matomoTracker.trackEvent("Modal", "CGVU status change", "Close")
            }
        }.show(parentFragmentManager, null)
        matomoTracker.trackEvent("Modal", "CGVU status change", "Display")
    }

    private fun showDialBox(action: () -> Unit) {
        // Cancel only closes the dialog; Quitter runs the caller's action.
        GenericPopUpDialog().apply {
            setTitle("Quitter")
            setMessage("En quittant cet écran, vous perdrez les informations renseignées. Souhaitez-vous vraiment quitter ?")
            addTextViewButton(this@PersonalInformationFragment.getString(R.string.cancel_cta), null) {}
            addTextViewButton("Quitter", R.color.negative) { action() }
        }.show(childFragmentManager)
    }

    private fun updateProfilePart() {
        // The confirmation toast appears only if the save button reports disabled when success
        // arrives; every outcome stops the button's loading state.
        viewModel.updateAllValue(
            success = {
                if (bind.btnSave.isEnabled == false) {
                    PimpMyToast(context).greenTopToast("Vos informations ont été enregistrées.")
                }
                viewModel.startedEdit = false
                bind.btnSave.setLoading(false)
            },
            enrichmentError = {
                PimpMyToast(requireContext()).error(it)
                bind.btnSave.setLoading(false)
            },
            profileError = { err ->
                bind.btnSave.setLoading(false)
                if (bind.vpContent.currentItem != 0) {
                    // Profile errors are shown on page 0, so the pager moves there first, and the
                    // error is handed to that page's fragment only while this fragment is still
                    // added.
                    bind.vpContent.setCurrentItem(0, true)
                }
                if (isAdded) {
                    if (viewPager?.fragments?.get(0) is PersonnalInformationsContentProfileFragment) {
                        (viewPager?.fragments?.get(0) as PersonnalInformationsContentProfileFragment).handleError(err)
                    }
                }
            },
        )
    }

    private fun updateProfilePro() {
        // Follows the same flow as updateProfilePart, with two differences. Success also reports
        // ACTIVITY_RESULT_ACCOUNT_UPDATED_SUCCEEDED to the host activity and closes it when
        // finishActivityOnSave was set through create. A profile error with no content page to
        // show it falls back to a toast.
        viewModel.updateAllValue(success = {
            if (bind.btnSave.isEnabled == false) {
                PimpMyToast(context).greenTopToast("Vos informations ont été enregistrées.")
            }
            viewModel.startedEdit = false
                bind.btnSave.setLoading(false)
                activity?.setResult(ACTIVITY_RESULT_ACCOUNT_UPDATED_SUCCEEDED)
                if (finishActivityOnSave) {
                    activity?.finish()
                }
            },
            enrichmentError = {
                PimpMyToast(requireContext()).error(it)
                bind.btnSave.setLoading(false)
            },
            profileError = { err ->
                bind.btnSave.setLoading(false)
                if (bind.vpContent.currentItem != 0) {
                    bind.vpContent.setCurrentItem(0, true)
                }
                if (viewPager?.fragments?.get(0) is PersonnalInformationsContentProfileFragment) {
                    (viewPager?.fragments?.get(0) as PersonnalInformationsContentProfileFragment).handleError(
                        err
                    )
                } else {
                    PimpMyToast(requireContext()).error(err)
                }
            },
        )
    }

    internal fun valid() {
        // The branch is chosen from the edited status, not the one the screen started with.
        val isPro = viewModel.nextAccount!!.activityStatus.partProStatus.isPro()

        // A non-pro account saves only when page 0 passes checkValidity; on failure the loading
        // state stops and the pager returns to page 0 so the invalid fields are visible.
        if (!isPro && (viewPager?.fragments?.get(0) is PersonnalInformationsContentProfileFragment) && (viewPager?.fragments?.get(
                0
            ) as PersonnalInformationsContentProfileFragment).checkValidity()
        ) {
            bind.btnSave.requestFocus()
            updateProfilePart()
        } else if (!isPro) {
            bind.btnSave.setLoading(false)
            if (bind.vpContent.currentItem != 0) {
                bind.vpContent.setCurrentItem(0, true)
            }
        } else {
            // A pro account on page 0 saves the whole profile; on any other page, validLegal
            // (where null counts as failure) gates a patch of the pricing conditions.
            if (bind.vpContent.currentItem == 0) {
                bind.btnSave.requestFocus()
                updateProfilePro()
            } else {
                if (viewModel.validLegal?.invoke() == true) {
                    viewModel.patch(
                        onError = { err ->
                            bind.btnSave.setLoading(false)
                            PimpMyToast(requireContext()).error(err)
                        },
                        onSuccess = { pc ->
                            bind.btnSave.setLoading(false)
                            PimpMyToast(requireContext()).greenTopToast("Modifications prises en compte.")
                            onSuccess?.invoke(pc)
                            viewModel.startedEdit = false
                            val result = Intent().apply {
                                // The activity result carries the VAT flag and default rate under
                                // these keys with RESULT_OK, for the caller to read.
                                putExtra("vat_activ", pc.taxActivates)
                                putExtra("base_vat", pc.defaultTaxRate)
                            }
                            activity?.setResult(
                                Activity.RESULT_OK, result
                            )
                        })
                } else {
                    bind.btnSave.setLoading(false)
                }

            }
        }
    }
}
