/*
 * Shows the device's contacts split into two tabs: tab 0 lists contacts matched to registered
 * users, who can be added to favorites, and tab 1 lists the rest, who can be invited by SMS or
 * through a share link. onCreate builds both adapters and hands the view model its callbacks.
 * onCreateView inflates the layout. onViewCreated wires the listeners, selects the starting tab
 * and reads the contacts, which the view model returns through live data. The shared tabPos
 * decides which adapter the buttons cast the RecyclerView's adapter to, so tabPos and the attached
 * adapter must change together.
 */
package talmeno.ilokyou.fragment.social.import_contacts

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.base.fragment.storeParams
import talmeno.ilokyou.databinding.FragmentImportContactsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.social.import_contacts.adapters.ContactFoundedAdapter
import talmeno.ilokyou.fragment.social.import_contacts.adapters.ContactNotFoundAdapter
import talmeno.ilokyou.util.contact_helper.ContactHelper
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.shareTextPlainTracking
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string

class ImportContactsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any method that touches it, including the callbacks handed to the
     * view model, works only once the view exists.
     */
    internal lateinit var bind: FragmentImportContactsBinding
    private val viewModel: ImportContactsViewModel by viewModels()


    /**
     * 0 is the registered-contacts tab and 1 is the invite tab. It is first read from the params
     * in onCreate, then kept current by the tab listener.
     */
    private var tabPos = 0
    private lateinit var foundedAdapter: ContactFoundedAdapter
    private lateinit var notFoundAdapter: ContactNotFoundAdapter
    private lateinit var recyclerView: FastScrollRecyclerView


    /**
     * The layout change happens in TabChangedListener. If the tab is already selected, TabLayout
     * reports a reselection, which that listener ignores.
     */
    fun changeTab(tabPos: Int) {
        bind.tabs.getTabAt(tabPos)?.select()
    }

    /**
     * Forwards only the position of a newly selected tab. A null tab is dropped, and unselect and
     * reselect events do nothing.
     */
    inner class TabChangedListener(
        private val onChangedListener: (index: Int) -> Unit
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { onChangedListener.invoke(it.position) }
        }

    }

    /**
     * The view model receives this as a callback. The fragment shows the bar itself before adding
     * favorites.
     */
    fun charging(isCharging: Boolean) {
        if (isCharging) {
            bind.pbCharging.ensureVisible()
        } else {
            bind.pbCharging.ensureGone()
        }
    }

    fun finishActivity() {
        requireActivity().finish()
    }

    /* *********************************************************************************************
     * Listeners
     * ******************************************************************************************** */
    private fun listeners() {

        // Swaps the adapter on the single RecyclerView and rebuilds the panel for the chosen tab,
        // so button clicks always see the adapter that matches tabPos.
        bind.tabs.addOnTabSelectedListener(TabChangedListener { position ->
            tabPos = position
            if (position == 0) {
                recyclerView.adapter = foundedAdapter
                bind.btnSelectAll.text =
                    if (foundedAdapter.isAllSelected) "Tout désélectionner" else "Tout sélectionner"

                // With no matches, the no-result panel offers a button that jumps to the invite
                // tab instead of showing the add action.
                if (foundedAdapter.itemCount == 0) {
                    bind.layoutNoResult.ensureVisible()
                    bind.tvDescriptionContact.ensureGone()
                    bind.btnSwitchTab.setOnDebouncedClickListener {
                        bind.tabs.getTabAt(1)?.select()
                    }
                    bind.layoutSelectAll.ensureGone()
                    bind.btnInvite.ensureGone()
                } else {
                    bind.layoutNoResult.ensureGone()
                    bind.tvDescriptionContact.ensureVisible()
                    bind.layoutSelectAll.ensureVisible()
                    bind.btnInvite.ensureVisible()
                    bind.btnInvite.text = "Ajouter à mes Favoris"
                    bind.btnInvite.setMainColor(R.color.blue_50)
                }
                bind.tvDescriptionContact.text = string(R.string.add_friend)
                // The loyalty panel belongs only to the invite tab, so it is hidden here.
                bind.layoutFid.ensureGone()
            } else {
                recyclerView.adapter = notFoundAdapter
                bind.layoutSelectAll.ensureGone()
                // The progress bar only tracks adding favorites on tab 0, so it is hidden when
                // leaving that tab.
                bind.pbCharging.ensureGone()
                if (notFoundAdapter.itemCount == 0) {
                    bind.layoutNoResult.ensureVisible()
                    bind.tvDescriptionContact.ensureGone()
                    bind.btnInvite.ensureGone()
                } else {
                    bind.tvDescriptionContact.ensureVisible()
                    bind.layoutNoResult.ensureGone()
                    bind.btnInvite.ensureVisible()
                    bind.btnInvite.text = "Inviter"
                    if (dataHolder().isEligibleFid)
                        bind.btnInvite.setMainColor(R.color.neutral_100)
                    else
                        bind.btnInvite.setMainColor(R.color.blue_50)
                }
                bind.tvDescriptionContact.text = string(R.string.invite_friend)

                // Eligible users get the loyalty panel. The description is made invisible rather
                // than gone, so it still takes up its space.
                if (dataHolder().isEligibleFid) {
                    bind.layoutFid.ensureVisible()
                    bind.tvDescriptionContact.ensureInvisible()
                }

            }
        })

        // One button with two actions. tabPos picks the action, and the cast is correct only
        // because the tab listener set the matching adapter.
        bind.btnInvite.setOnDebouncedClickListener {
            if(tabPos==0) {
                charging(true)
                val adapter = bind.recyclerContacts.adapter as ContactFoundedAdapter
                val listToAdd = adapter.getSelected()
                viewModel.addToFavorite(listToAdd)
            } else {
                val adapter = bind.recyclerContacts.adapter as ContactNotFoundAdapter
                // The event value is the number of selected contacts as text; for example, three
                // checked contacts give "3".
                matomoTracker.trackEvent("Invite contacts", "Confirm", adapter.getSelected().size.toString())
                sendSMS()
            }
        }

        // Only tab 0 supports select-all. After the adapter's selectController call, the label is
        // recomputed from isAllSelected.
        bind.layoutSelectAll.setOnDebouncedClickListener {
            if(tabPos==0) {
                val adapter = bind.recyclerContacts.adapter as ContactFoundedAdapter
                adapter.selectController()
                bind.btnSelectAll.text =
                    if (adapter.isAllSelected) "Tout déselectionner"
                    else "Tout sélectionner"
            }
        }

    }

    /* *********************************************************************************************
     * Observers
     * ******************************************************************************************** */
    private fun observers() {
        // Hides the loader. It changes the tab 0 panel only when that tab is showing, but it
        // always refreshes the adapter data and the tab title.
        viewModel.liveDataUserFound.observe(viewLifecycleOwner) {
            bind.loadingView.root.ensureGone()
            if (tabPos == 0) {
                if (!it.isNullOrEmpty()) {
                    bind.layoutNoResult.ensureGone()
                    bind.tvDescriptionContact.ensureVisible()
                    bind.layoutSelectAll.ensureVisible()
                    bind.btnInvite.ensureVisible()
                } else {
                    bind.layoutNoResult.ensureVisible()
                    bind.btnSwitchTab.setOnDebouncedClickListener {
                        bind.tabs.getTabAt(1)?.select()
                    }
                    bind.tvDescriptionContact.ensureGone()
                    bind.layoutSelectAll.ensureGone()
                    bind.btnInvite.ensureGone()
                }
            }

            foundedAdapter.matchContact = it
            // The title carries the match count; four matches give the registered_nbr text
            // formatted with 4.
            bind.tabs.getTabAt(0)?.text = string(R.string.registered_nbr, it.size)
            // Each new list starts fully selected, so the add action applies to every match unless
            // the user unchecks some.
            foundedAdapter.selectAll()
            foundedAdapter.notifyDataSetChanged()
        }

        // Stored as a mutable copy. Unlike the found observer, the view changes below run whatever
        // tab is current, and nothing is changed when the list is empty.
        viewModel.liveDataUserNotFound.observe(viewLifecycleOwner) {
            notFoundAdapter.notFoundList = it.toMutableList()
            bind.tabs.getTabAt(1)?.text = string(R.string.invite_nbr, it.size)
            notFoundAdapter.notifyDataSetChanged()

            if (it.isNotEmpty()) {
                if (!dataHolder().isEligibleFid) {
                    bind.tvDescriptionContact.ensureVisible()
                } else {
                    bind.layoutFid.ensureVisible()
                    bind.tvDescriptionContact.ensureInvisible()
                }
                bind.btnInvite.ensureVisible()
                bind.btnInvite.text = "Inviter"
                if(dataHolder().isEligibleFid)
                    bind.btnInvite.setMainColor(R.color.neutral_100)
                else
                    bind.btnInvite.setMainColor(R.color.blue_50)
            }
        }

        // Marks contacts that were sent an SMS and unchecks them
        viewModel.liveDataUserSmsSended.observe(viewLifecycleOwner) { usrSendedList ->
            if (usrSendedList.isNotEmpty()) {
                // Matches by id across both lists, so every contact entry sharing a sent id is
                // flagged sent and unchecked.
                for (userSended in usrSendedList) {
                    for (userContact in notFoundAdapter.notFoundList) {
                        if (userContact.id == userSended.id) {
                            userContact.smsSent = true
                            userContact.checked = false
                        }
                    }
                }
                // The whole list is redrawn because entries were changed in place and no positions
                // are tracked.
                notFoundAdapter.notifyDataSetChanged()
            }
        }
    }

    /* *********************************************************************************************
     * Logic
     * ******************************************************************************************** */
    private fun readContacts() {
        // The fragment is passed along with a callback. The contacts collected are posted to the
        // view model, and the split lists come back through the observers.
        ContactHelper(requireContext()).getAllContacts(this) {
            viewModel.postContactsForResult(it)
        }
    }

    private fun sendSMS() {
        // Called only from the tab 1 branch of the invite button, where the not-found adapter is
        // attached.
        val adapter = bind.recyclerContacts.adapter as ContactNotFoundAdapter
        val listToInvite = adapter.getSelected()
        viewModel.sendSms(listToInvite)
    }

    private fun shareItem() {
        dataHolder().currentUser
        // Builds the invite link from the app's base URL and adds fixed source and campaign query
        // parameters, which Uri.Builder encodes.
        val url = Uri.parse(dataHolder().baseUrl()).buildUpon()
            .appendQueryParameter("source", "android")
            .appendQueryParameter("utm_source", "product_transactionnel")
            .appendQueryParameter("utm_medium", "share")
            .appendQueryParameter("utm_campaign", "fid")
            .build()
        shareTextPlainTracking(
            url.toString(),
            "Faire connaître Ilokyou"
        )
    }

    /* *********************************************************************************************
     * Override
     * ******************************************************************************************** */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already in place when BaseFragment's onCreate
        // runs.
        matomoScreen = "InviteContacts"
        super.onCreate(savedInstanceState)

        // API 33 and above use the typed getParcelable; older versions use the untyped one. In
        // both cases, missing arguments or params throw.
        val params: Parcelable = if (Build.VERSION.SDK_INT >= 33) {
            arguments!!.getParcelable(
                "PARAMS",
                ImportContactsDestination::class.java
            )!!

        } else {
            arguments!!.getParcelable("PARAMS")!!
        }
        tabPos = (params as ImportContactsDestination).tabPos

        // The adapters are created here, before any view exists, so that viewModel.init can
        // receive foundedAdapter::setFavorite.
        notFoundAdapter = ContactNotFoundAdapter(mutableListOf(), requireContext())

        foundedAdapter = ContactFoundedAdapter(emptyList(),resources, requireContext())
        // Hands over callbacks for marking favorites, getting a context lazily, finishing the
        // activity, switching tabs and toggling the progress bar.
        viewModel.init(
            foundedAdapter::setFavorite,
            { requireContext() },
            this::finishActivity,
            this::changeTab,
            this::charging
        )
        viewModel.localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentImportContactsBinding.inflate(inflater, container, false)

        requireActivity().window.changeWindowColors(R.color.neutral_10, R.color.white, true)

        bind.appBarView.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        bind.appBarView.setTitle("Importer mes contacts")


        // One RecyclerView serves both tabs. It starts on the registered-contacts adapter, and the
        // tab listener swaps adapters after that.
        recyclerView = bind.recyclerContacts
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = foundedAdapter
        recyclerView.addItemDecoration(BottomOffsetDecoration(150))

        bind.layoutShare.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Invite contacts", "Share", "Invitation link")
            shareItem()
        }

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While fetching, the loader replaces the result panels. When fetching reports false,
        // observers() registers the result observers.
        viewModel.fetchingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                bind.loadingView.root.ensureVisible()
                bind.layoutNoResult.ensureGone()
                bind.tvDescriptionContact.ensureGone()
                bind.layoutSelectAll.ensureGone()
            } else {
                bind.loadingView.root.ensureGone()
                observers()
            }
        }

        // Listeners must be attached before changeTab so that the selection can run the tab layout
        // code, and contacts are read last.
        listeners()
        changeTab(tabPos)
        readContacts()

    }


    companion object {
        /**
         * Stores the destination as fragment arguments, which onCreate requires to be present.
         */
        fun create(params: ImportContactsDestination): ImportContactsFragment {
            return ImportContactsFragment().apply { storeParams(params) }
        }
    }
}
