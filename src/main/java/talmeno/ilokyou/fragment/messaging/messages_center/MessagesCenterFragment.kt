/*
 * Runs the messaging home screen, with conversations on tab 0, notifications on tab 1, a contact
 * search mode and two multi-select modes for archiving or pinning. onCreateView builds the
 * binding, the three recyclers, the listeners and the observers. Data comes from the
 * activity-scoped MessagesListViewModel and from dataHolder() live data and flows into the
 * adapters. User actions write filter state back into the view model and then call
 * resetMessagesAndFetch. onResume consumes the values handed in through the setters (searchId,
 * searchIdFilter, tabToShow) and resets each one after use. clearFocusEditText is the way out of
 * search mode, and finishMultiSelect is the way out of any multi-select mode.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.adapter.ContactListItem
import talmeno.ilokyou.adapter.ContactsListAdapter
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMessagesListBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.PhoneCertificationStatus
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.entity.messaging.message_center.MessagingDivider
import talmeno.ilokyou.fragment.certif_mobil.CertifyMobileDestination
import talmeno.ilokyou.fragment.main_fragments.newsfeed.AdapterScrollDelegate
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.ItemActions
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.MessageListAdapter
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.MultiType
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.NotificationListAdapter
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.GenericPopUpMenu
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.drawable
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setMargins
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.addAfterTextChangedListener
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.onTabChanged
import talmeno.ilokyou.util.extensions.showErrorForMessaging
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.recyclerview.DividerItemDecorator
import talmeno.ilokyou.util.recyclerview.ScrollListener

class MessagesCenterFragment : BaseFragment() {

    /**
     * Obtained with activityViewModels, so the conversation list, filter option and selection ids
     * belong to the activity and outlive this fragment's view.
     */
    internal val viewModel: MessagesListViewModel by activityViewModels()

    /**
     * Created in onCreate and launched from btnCertifMobil. Its callback acts only when the result
     * code is RESULT_OK.
     */
    private lateinit var actRes: ActivityResultLauncher<Intent>
    /**
     * Tab index to select on the next onResume. null means keep the current tab, and the value is
     * cleared once applied.
     */
    private var tabToShow: Int? = null

    /**
     * Set in onCreateView and cleared in onDestroy. bind reads it with !!, so any access while it
     * is null throws.
     */
    internal var _bind: FragmentMessagesListBinding? = null

    internal val bind get() = _bind!!

    // Var Scroll Delegate
    private var scrollDelegate: AdapterScrollDelegate? = null

    // Var Notification
    private val adapterNotif: NotificationListAdapter by lazy(NotificationAdapterFactory)
    /**
     * Touch guard and swipe manager for the notification recycler. They are created in
     * setUpRecycler and released in onDestroyView, so they are only usable between those two
     * calls.
     */
    private lateinit var rvGuard: RecyclerViewTouchActionGuardManager
    private lateinit var swipeManager: RecyclerViewSwipeManager
    /**
     * Swipe-wrapped form of adapterNotif. This wrapper, not the raw adapter, is what rvNotif
     * holds.
     */
    private lateinit var wrappedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>

    // Var Message
    internal val adapterMessage: MessageListAdapter by lazy(MessageAdapterFactory)
    /**
     * Same guard, manager and wrapper set for the conversation recycler, with the same creation
     * and release points.
     */
    private lateinit var rvGuardMessage: RecyclerViewTouchActionGuardManager
    private lateinit var swipeManagerMessage: RecyclerViewSwipeManager
    private lateinit var wrappedAdapterMessage: RecyclerView.Adapter<RecyclerView.ViewHolder>

    // Var Search
    private val adapterSearch: ContactsListAdapter by lazy { ContactsListAdapter() }

    // Var Search Id Filter
    private var searchIdFilter: Long = -1

    //Var PreLaunch
    private var searchId: Long = -1

    /**
     * Back handler for search mode, created enabled. It goes onto the activity's dispatcher only
     * when edtSearch gains focus. It undoes what gaining focus did (tabs, divider, back arrow, app
     * bar, scroll delegate) and then removes itself, so the next back press reaches normal back
     * handling. onResume, the back arrow and a search result click also call it directly to leave
     * search mode.
     */
    private val clearFocusEditText: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            bind.edtSearch.clearFocus()
            // While a user filter is active, the search box keeps showing that user's displayStr.
            // For any other filter the typed query is discarded.
            if (this@MessagesCenterFragment.viewModel.filterOption.value == FilterMessagingOptions.UserId) {
                bind.edtSearch.setText(
                    viewModel.filterOption.value.displayStr.toEditable()
                )
            } else {
                bind.edtSearch.text.clear()
            }
            bind.layoutSearchMessaging.ensureGone()
            bind.tabsMessaging.ensureVisible()
            bind.dividerTop.ensureVisible()
            bind.imgBackAction.ensureGone()
            scrollDelegate?.onScroll(AdapterScrollDelegate.ScrollDirection.Bottom)
            bind.appBarLayout.setExpanded(true, true)
            Keyboard.hide(bind.edtSearch)
            // Unregistering makes the callback one-shot per focus. The focus listener adds it
            // again next time.
            remove()
        }
    }

    /* *********************************************** ********** *********************************************** */
    /* *********************************************** LIFE CYCLE *********************************************** */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while the base class
        // runs its onCreate.
        matomoScreen = "Messaging"
        super.onCreate(savedInstanceState)
        // When the certification screen returns RESULT_OK, the certification empty state is hidden
        // and conversations are refetched. The first callback puts that empty state back only when
        // the conversations tab is selected.
        actRes = activityForResult { result ->
            if (result.resultCode == RESULT_OK) {
                bind.emptyStateCertifMobile.ensureGone()
                viewModel.resetMessagesAndFetch(
                    {
                        if (bind.tabsMessaging.selectedTabPosition == 0) {
                            bind.emptyStateCertifMobile.ensureVisible()
                        }
                    },
                    { error -> PimpMyToast(context).error(error) }
                )
            }
        }
    }

    /**
     * Order matters here. setUpRecycler attaches the adapters, setUpListeners wires the adapter
     * callbacks and views, tab 0 is then selected with the tab handler already installed,
     * observers start, and a first notification fetch is fired. The conversation list itself is
     * fetched in onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentMessagesListBinding.inflate(inflater, container, false)
        setUpRecycler()
        setUpListeners()
        bind.tabsMessaging.getTabAt(0)?.select()
        setUpObserver()
        viewModel.fetchNotif()
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    /**
     * Releases both swipe managers and both touch guards, then detaches adapters and animators
     * from both recyclers before the view goes away. The lateinit managers are read directly, so
     * this relies on onCreateView having run.
     */
    override fun onDestroyView() {
        swipeManager.release()
        swipeManagerMessage.release()
        rvGuard.release()
        rvGuardMessage.release()
        bind.rvMessage.itemAnimator = null
        bind.rvMessage.adapter = null

        bind.rvNotif.itemAnimator = null
        bind.rvNotif.adapter = null
        super.onDestroyView()
    }

    /**
     * Removing the back callback here keeps it from staying registered while the fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        clearFocusEditText.remove()
    }

    override fun onResume() {
        super.onResume()

        // Calling the back handler directly leaves search mode on every resume. Focus is cleared,
        // the text is reset to the active user filter or emptied, tabs and app bar are restored,
        // and the callback is removed.
        clearFocusEditText.handleOnBackPressed()

        // -1 means no pending filter. For example, setSearchIdFilter(42) before resume gives
        // filterValue "42" and the SearchId option. The field then returns to -1, so the filter is
        // applied only once.
        if (searchIdFilter != -1L) {
            viewModel.filterValue = searchIdFilter.toString()
            viewModel.filterOption.value = FilterMessagingOptions.SearchId
            searchIdFilter = -1
        }

        // A pending searchId asks messagingInitializationFetch for the conversation to open. A
        // Long result opens it by id and a MessagingItem result opens it with that item; any other
        // type opens nothing. Every success path resets searchId to -1, and the isAdded checks
        // skip startActivity when the callback arrives after the fragment is gone.
        if (searchId != -1L) {
            viewModel.messagingInitializationFetch(
                searchId,
                { anyOf ->
                    when (anyOf) {
                        is Long -> {
                            if (isAdded) startActivity(
                                NavigatorActivity.newIntent(
                                    requireActivity(),
                                    MessagingFragment.Companion.ToDestWithId(anyOf)
                                )
                            )
                        }
                        is MessagingItem -> {
                            if (isAdded) startActivity(
                                NavigatorActivity.newIntent(
                                    requireActivity(),
                                    MessagingFragment.Companion.ToDestWithMessage(anyOf)
                                )
                            )
                        }
                    }
                    searchId = -1
                },
                { error ->
                    if (isAdded && !isDetached && !isRemoving) {
                        // The error is shown before searchId is reset, so it receives the id that
                        // failed. It only appears while the fragment is attached, not detached and
                        // not being removed.
                        error.showErrorForMessaging(bind.root, searchId, null, "Ce voisins")
                    }
                    searchId = -1
                }
            )
        }
        // Conversations are refetched on every resume, whether or not either pending-search branch
        // above ran.
        viewModel.resetMessagesAndFetch(
            {
                if (bind.tabsMessaging.selectedTabPosition == 0) {
                    bind.emptyStateCertifMobile.ensureVisible()
                }
            },
            { error ->
                PimpMyToast(context).error(error)
            }
        )

        AirShipTracker().screen("home_messaging_screen_show")
        // The requested tab is selected if it exists, and the request is dropped either way.
        tabToShow?.let { tabPosition ->
            bind.tabsMessaging.getTabAt(tabPosition)?.select()
            tabToShow = null
        }

        // An uncertified user on the conversations tab sees the certification empty state. Tab 1
        // is left alone.
        if (!dataHolder().currentUser.isPhoneCertified && bind.tabsMessaging.selectedTabPosition == 0)
            bind.emptyStateCertifMobile.ensureVisible()

        // Ends any multi-select mode left over from before the pause and re-enables the filters
        // and search box.
        finishMultiSelect()
    }

    /* *********************************************** ********* *********************************************** */
    /* *********************************************** LISTENERS *********************************************** */
    private fun setUpListeners() {
        // Notification adapter callback. Delete finds the notification with indexOf, removes it
        // and re-emits the list; a result of -1 is ignored. Every other action only records a
        // tracking event keyed by the av_push_identifier extra. Both paths then recount unread
        // entries for the tab 1 title and the shared hasNotification flag. For example, 3 unread
        // give "<title> (3)" and true, while 0 give the plain title and false.
        adapterNotif.onItemAction = { notif, action ->
            if (action == ItemActions.Delete) {
                val index = viewModel.notifications.value.indexOf(notif)
                if (index > -1) {
                    matomoTracker.trackEvent("Messaging", "Notifications", "Delete")
                    viewModel.notifications.value.removeAt(index)
                    viewModel.notifications.notifyDataChanged()
                }
            } else {
                matomoTracker.trackEvent("Messaging", "Notifications", notif.m.extras.getString("av_push_identifier") ?: "unkown_id")
            }

            val notReadSize = viewModel.notifications.value.filter { it.m.isRead.not() }.size

            bind.tabsMessaging.getTabAt(1)?.text =
                "${string(R.string.messages_notification_list_title)}${
                    if (notReadSize == 0) "" else " ($notReadSize)"
                }"

            dataHolder().userObservableData.value.hasNotification = notReadSize > 0
            dataHolder().userObservableData.notifyDataChanged()
        }

        // Conversation adapter callback. Only MessageListUserItem rows react; other row types,
        // such as the MessagingDivider, fall through with no effect.
        adapterMessage.onItemAction = { item, action ->
            when (item) {
                is MessageListUserItem -> {
                    when (action) {
                        ItemActions.Click -> {
                            // messengerLd drops by one when the clicked item is found in
                            // viewModel.messages. This happens before the conversation screen
                            // opens.
                            if (viewModel.messages.value.indexOf(item) > -1) dataHolder().messengerLd.value -= 1
                            matomoTracker.trackEvent("Messaging", "Click", "Channel")
                            startActivity(
                                NavigatorActivity.newIntent(
                                    requireContext(),
                                    MessagingFragment.Companion.ToDestWithId(item.id)
                                )
                            )
                        }
                        // An archived conversation is reactivated at once in a coroutine on the
                        // view lifecycle scope. Archiving first asks for confirmation, with a
                        // description that differs for pinned conversations, and only the confirm
                        // button runs ArchiveMessageClick.
                        ItemActions.Archive -> {
                            if (item.isArchived) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    reactivateConversation(item)
                                }
                            } else {
                                GenericPopUpDialog().apply {
                                    // Set Title
                                    title = string(R.string.messages_channel_profile_archive_channel)
                                    // Set Description
                                    message =
                                        if (item.isPinned) {
                                            this@MessagesCenterFragment.getString(R.string.messages_pop_up_archive_pinned_description)
                                        } else {
                                            this@MessagesCenterFragment.getString(R.string.messages_pop_up_archive_unpinned_description)
                                        }
                                    // Cancel CTA
                                    addTextViewButton(
                                        this@MessagesCenterFragment.getString(R.string.cancel_cta),
                                        color = null,
                                        action = { }
                                    )
                                    // Confirm CTA
                                    addTextViewButton(
                                        this@MessagesCenterFragment.getString(R.string.messages_channel_list_archive_cta_basic),
                                        color = R.color.information,
                                        action = ArchiveMessageClick(this@MessagesCenterFragment, item)
                                    )
                                }.show(childFragmentManager)
                            }
                        }
                        // Pinning is capped: with 10 or more entries in viewModel.pinned, a toast
                        // is shown and nothing is pinned. Unpinning is never blocked. Both
                        // coroutines use viewLifecycleOwner's scope, so they stop when the view is
                        // destroyed.
                        ItemActions.Pine -> {
                            if (item.isPinned) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    UnpinMessageAction(this@MessagesCenterFragment, item)()
                                }
                            } else {
                                if (viewModel.pinned.size >= 10) {
                                    PimpMyToast(requireContext()).orangeTopToast("Vous ne pouvez pas épingler plus de 10 conversations.")
                                } else {
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        PinMessageAction(this@MessagesCenterFragment, item)()
                                    }
                                }
                            }
                        }
                        // The read action runs through SetUpListenersReadMessageLambda in the same
                        // view lifecycle scope.
                        ItemActions.Read -> {
                            viewLifecycleOwner.lifecycleScope.launch {
                                SetUpListenersReadMessageLambda(this@MessagesCenterFragment, item).readMessage()
                            }
                        }
                        // Selecting a row in archive mode adds its id and enables the archive
                        // button.
                        ItemActions.Select -> {
                            bind.btnMessagesActionArchived.isEnabled = true
                            bind.btnMessagesActionArchived.enableContent(true)
                            viewModel.multiArchiveSelected.add(item.id)
                        }
                        // The button state is re-derived from what is left. With two ids selected,
                        // removing one keeps the button enabled; removing the last one disables
                        // it.
                        ItemActions.UnSelect -> {
                            viewModel.multiArchiveSelected.remove(item.id)
                            bind.btnMessagesActionArchived.isEnabled = viewModel.multiArchiveSelected.isNotEmpty()
                            bind.btnMessagesActionArchived.enableContent(
                                viewModel.multiArchiveSelected.isNotEmpty()
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }

        // Tab switch handler. It leaves search mode only by removing the back callback and hiding
        // the keyboard; the rest of the back handler's UI reset is not run. Tab 1 hides every
        // conversation control and shows the notification list, its refreshing state and its empty
        // state. Other tabs show either the certification empty state, for an uncertified phone,
        // or the search bar, empty state and select button. In both cases the filter bar and the
        // message refresh layout become visible.
        bind.tabsMessaging.onTabChanged { tab ->
            clearFocusEditText.remove()
            Keyboard.hide(bind.edtSearch)
            if (tab == 1) {
                matomoTracker.trackEvent("Messaging", "Notifications", "Click")
                bind.swipeRefreshNotif.isRefreshing = viewModel.fetchingNotif
                bind.layoutForFilter.ensureGone()
                bind.layoutSearchBar.ensureGone()
                bind.emptyStateMessages.ensureGone()
                bind.emptyStateCertifMobile.ensureGone()
                bind.btnSelectMulti.ensureGone()
                bind.icDeleteAllNotification.ensureVisible()
                bind.layoutSearchMessaging.ensureGone()
                bind.emptyStateNotifications.visibility =
                    if (viewModel.notifications.value.isEmpty()) View.VISIBLE else View.GONE
                bind.swipeRefreshMessaging.ensureGone()
                bind.swipeRefreshNotif.ensureVisible()
            } else {
                if (dataHolder().currentUser.isPhoneCertified.not()) {
                    bind.emptyStateMessages.ensureGone()
                    bind.emptyStateCertifMobile.ensureVisible()
                    bind.btnSelectMulti.ensureGone()
                } else {
                    bind.emptyStateCertifMobile.ensureGone()
                    // Re-emitting the current filter runs the filterOption observer again, which
                    // restyles the filter buttons and enable states.
                    viewModel.filterOption.notifyDataChanged()
                    bind.layoutSearchBar.ensureVisible()
                    bind.emptyStateMessages.visibility =
                        if (viewModel.messages.value.isEmpty()) View.VISIBLE else View.GONE
                    // The select button is visible only while no multi-select mode is set on the
                    // adapter.
                    bind.btnSelectMulti.visibility =
                        if (adapterMessage.multiType == null) View.VISIBLE else View.GONE
                }

                bind.layoutForFilter.ensureVisible()
                bind.icDeleteAllNotification.ensureGone()
                bind.emptyStateNotifications.ensureGone()
                // The spinner mirrors viewModel.messagingLocker at the moment the tab is shown.
                bind.swipeRefreshMessaging.isRefreshing = viewModel.messagingLocker
                bind.swipeRefreshMessaging.ensureVisible()
                bind.swipeRefreshNotif.ensureGone()
            }

            // Every tab switch ends multi-select mode.
            finishMultiSelect()
        }

        // Clear button. It drops the text and any user filter, returns to All and refetches from
        // the start. Unlike the filter buttons, it does not check loading first.
        bind.btnDeleteTxt.setOnDebouncedClickListener {
            bind.edtSearch.text.clear()
            viewModel.filterValue = null
            viewModel.filterOption.value = FilterMessagingOptions.All
            viewModel.resetMessagesAndFetch { error -> PimpMyToast(context).error(error) }
        }

        // Opens a bottom sheet whose onDeleteAll runs DeleteAllNotificationsAction for this
        // fragment.
        bind.icDeleteAllNotification.setOnDebouncedClickListener {
            NotificationOptionBottomSheet
                .create()
                .apply {
                    onDeleteAll = DeleteAllNotificationsAction(this@MessagesCenterFragment)
                }
                .show(parentFragmentManager, null)
        }

        // Filter buttons are ignored while viewModel.loading is true. Otherwise each one clears
        // the text and filterValue, sets its option (the filterOption observer restyles the
        // buttons) and refetches from the start.
        bind.btnFilterAllConversations.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "All channels", "Filter")
            if (viewModel.loading.value) return@setOnDebouncedClickListener
            bind.edtSearch.text.clear()
            viewModel.filterValue = null
            viewModel.filterOption.value = FilterMessagingOptions.All
            viewModel.resetMessagesAndFetch { error -> PimpMyToast(context).error(error) }
        }

        // Same flow as the All button, with the Unread option.
        bind.btnFilterNoReadConversations.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Unread", "Filter")
            if (viewModel.loading.value) return@setOnDebouncedClickListener
            bind.edtSearch.text.clear()
            viewModel.filterValue = null
            viewModel.filterOption.value = FilterMessagingOptions.Unread
            viewModel.resetMessagesAndFetch { error -> PimpMyToast(context).error(error) }
        }

        // Same flow as the All button, with the Archived option.
        bind.btnFilterArchivedConversations.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Archived", "Filter")
            if (viewModel.loading.value) return@setOnDebouncedClickListener
            bind.edtSearch.text.clear()
            viewModel.filterValue = null
            viewModel.filterOption.value = FilterMessagingOptions.Archived
            viewModel.resetMessagesAndFetch { error -> PimpMyToast(context).error(error) }
        }

        // Text watcher for contact search. An empty query shows the explanatory empty state and
        // hides the result list. A non-empty query shows the clear button and the list, then
        // filterContact narrows the adapter, whose onEmpty may switch to the not-found picture.
        bind.edtSearch.addAfterTextChangedListener { edt ->
            bind.btnDeleteTxt.visibility = if (edt.isNotEmpty()) View.VISIBLE else View.GONE
            bind.emptyState.visibility = if (edt.isEmpty()) View.VISIBLE else View.GONE
            bind.layoutEmptyState.load(
                drawable(
                    if (edt.isEmpty())
                        R.drawable.view_empty_state_messaging_search
                    else
                        R.drawable.view_search_not_found_empty_state
                )
            )
            bind.rvSearchMessagingList.visibility = if (edt.isNotEmpty()) View.VISIBLE else View.GONE
            adapterSearch.filterContact(edt.toString())
            // The explanation text is reset only for an empty query. For a non-empty one, onEmpty
            // decides the text.
            if (bind.edtSearch.text.isEmpty()) {
                bind.tvEmptyStateContent.text =
                    string(R.string.messages_channel_list_explication_search_member)
            }
        }

        // The back arrow runs the same code as a system back press in search mode.
        bind.imgBackAction.setOnDebouncedClickListener { clearFocusEditText.handleOnBackPressed() }

        // Gaining focus enters search mode. Tabs and divider hide, the search layout and back
        // arrow show, the app bar collapses, and the back callback is registered against the view
        // lifecycle. Search users are fetched only when the cached list is empty, with loading set
        // to true first. The listUserSearch observer sets loading back to false once a non-empty
        // list arrives.
        bind.edtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                matomoTracker.trackEvent("Messaging", "Internal search", "Click")
                bind.tabsMessaging.ensureGone()
                bind.dividerTop.ensureGone()
                bind.layoutSearchMessaging.ensureVisible()
                bind.imgBackAction.ensureVisible()
                scrollDelegate?.onScroll(AdapterScrollDelegate.ScrollDirection.Top)
                bind.appBarLayout.setExpanded(false, true)
                activity?.onBackPressedDispatcher?.addCallback(
                    viewLifecycleOwner,
                    clearFocusEditText
                )
                if (viewModel.listUserSearch.value.isEmpty()) {
                    viewModel.loading.value = true
                    viewModel.searchMessageFetch()
                }
            }
        }

        // The search key only hides the keyboard and consumes the event. Filtering already happens
        // as the text changes.
        bind.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Keyboard.hide(bind.edtSearch)
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        // The outcome of this launch is handled by the actRes callback registered in onCreate.
        bind.btnCertifMobil.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Certify number", "Click")
            actRes.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    CertifyMobileDestination(PhoneCertificationStatus.UNCERTIFIED)
                )
            )
        }

        // Confirmation for archiving the selected conversations. Cancel does nothing, and only the
        // confirm button runs ArchiveLauncher.
        bind.btnMessagesActionArchived.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Archive", "Selection")
            GenericPopUpDialog().apply {
                // Set Title
                title = this@MessagesCenterFragment.getString(R.string.messages_pop_up_archive_title)
                // Set Description
                message = this@MessagesCenterFragment.getString(R.string.messages_pop_up_archive_description)
                // Cancel CTA
                addTextViewButton(
                    this@MessagesCenterFragment.getString(R.string.cancel_cta),
                    color = null,
                    action = { }
                )
                // Confirm CTA
                addTextViewButton(
                    this@MessagesCenterFragment.getString(R.string.messages_channel_list_archive_cta_basic),
                    color = R.color.information,
                    action = ArchiveLauncher(this@MessagesCenterFragment)
                )
            }.show(childFragmentManager)
        }

        // Finish is shown in pin mode and Cancel in archive mode. Both simply leave multi-select
        // mode.
        bind.btnMessagesActionFinish.setOnDebouncedClickListener { finishMultiSelect() }
        bind.btnMessagesActionCancel.setOnDebouncedClickListener { finishMultiSelect() }

        // Opens the mode menu unless a load is running.
        bind.btnSelectMulti.setOnDebouncedClickListener(true) {
            if (viewModel.loading.value) return@setOnDebouncedClickListener
            showPopupMenuActionMessaging()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so each one stops with the view and is added
     * again on the next onCreateView.
     */
    private fun setUpObserver() {
        // The full-screen loading view hides only once both flags of the firstFetch pair are true.
        viewModel.firstFetch.observe(viewLifecycleOwner) { locks ->
            if (locks.first && locks.second) {
                bind.loadingView.ensureGone()
            }
        }

        // When we receive New Messages
        dataHolder().newMessageLiveData.observe(viewLifecycleOwner) {
            // A new message refetches conversations, and notifications follow through
            // myTimer(500).
            viewModel.resetMessagesAndFetch { error -> PimpMyToast(context).error(error) }
            myTimer(500) { viewModel.fetchNotif() }
        }

        // Notification List
        viewModel.notifications.observe(viewLifecycleOwner) { notifs ->
            val notReadSize = notifs.filter { it.m.isRead.not() }.size
            // Set Count in Tab Title
            bind.tabsMessaging.getTabAt(1)?.text = if (notReadSize > 0)
                // The count goes through a format string resource, so tab 1 reads differently with
                // unread items than without.
                string(R.string.messages_notification_list_title_with_notif, notReadSize)
            else
                string(R.string.messages_notification_list_title)
            // Submit New List
            adapterNotif.submitList(notifs)
            // Check refresh
            bind.swipeRefreshNotif.isRefreshing = false
            // If we are on the tab show the empty state
            if (bind.tabsMessaging.selectedTabPosition == 1) {
                // The notification empty state can only show while tab 1 is selected.
                bind.emptyStateNotifications.apply {
                    visibility = if (notifs.isEmpty()) View.VISIBLE else View.GONE
                }
            } else {
                bind.emptyStateNotifications.ensureGone()
            }
        }

        // Message List
        viewModel.messages.observe(viewLifecycleOwner) { messages ->
            bind.swipeRefreshMessaging.isRefreshing = false
            // Filter use is tracked only on tab 0 and only when viewModel.page equals 2. The user
            // filter sends its own event, All and SearchId send none, and other options send their
            // tracker string followed by the list size.
            if (bind.tabsMessaging.selectedTabPosition == 0) {
                if (viewModel.page == 2) {
                    if (viewModel.filterOption.value == FilterMessagingOptions.UserId) {
                        matomoTracker.trackEvent("Messaging", "Click", "Internal search")
                    } else if (viewModel.filterOption.value != FilterMessagingOptions.All && viewModel.filterOption.value != FilterMessagingOptions.SearchId) {
                        matomoTracker.trackEvent("Messaging", "Filter", "${viewModel.filterOption.value.tracker}${messages.size}")
                    }
                }
            }

            // On tab 0, no messages and no pinned conversations disables select, search and
            // imageView11, with an empty-state text that depends on whether the filter is All.
            // Otherwise select is enabled only under All, and search and imageView11 are enabled
            // under any filter but Archived, in each case only with no multi-select mode.
            if (bind.tabsMessaging.selectedTabPosition == 0) {
                if (messages.isEmpty() && viewModel.pinned.isEmpty()) {
                    bind.btnSelectMulti.enableContent(false)
                    bind.edtSearch.enableContent(false)
                    bind.imageView11.enableContent(false)
                    if (viewModel.filterOption.value == FilterMessagingOptions.All) {
                        bind.tvEmptyStateMessage.text =
                            string(R.string.messages_channel_list_archived_no_channel_yet)
                    } else {
                        bind.tvEmptyStateMessage.text =
                            string(R.string.messages_channel_list_archived_no_channel_match_filter)
                    }
                    bind.emptyStateMessages.ensureVisible()
                } else {
                    bind.btnSelectMulti.enableContent(viewModel.filterOption.value == FilterMessagingOptions.All && adapterMessage.multiType == null)
                    bind.edtSearch.enableContent(viewModel.filterOption.value != FilterMessagingOptions.Archived && adapterMessage.multiType == null)
                    bind.imageView11.enableContent(viewModel.filterOption.value != FilterMessagingOptions.Archived && adapterMessage.multiType == null)
                    bind.emptyStateMessages.ensureGone()
                }
            } else {
                bind.emptyStateMessages.ensureGone()
            }

            // Pinned conversations are shown separately above the divider
            var messagesCopy = messages.toMutableList().apply {
                // Pinned rows are removed here and put back from viewModel.pinned, followed by a
                // MessagingDivider. For example, pinned [A, B] and messages [A, C, D] give [A, B,
                // divider, C, D]. With nothing pinned, no divider is added.
                removeAll { it is MessageListUserItem && it.isPinned }
            }

            val finalList = if (viewModel.pinned.isNotEmpty()) {
                viewModel.pinned + listOf(MessagingDivider()) + messagesCopy
            } else {
                messagesCopy
            }

            // The adapter always receives the rebuilt list, including when it is empty.
            adapterMessage.updateList(finalList)
        }

        // Live data For the number of unread messages
        dataHolder().messengerLd.observe(viewLifecycleOwner) {
            // A positive unread count appears in the tab 0 title. It also empties the cached
            // search users, so the next search focus fetches them again.
            if (it > 0) {
                bind.tabsMessaging.getTabAt(0)?.text =
                    "${string(R.string.messages_channel_list_title)} ($it)"
                viewModel.listUserSearch.value.clear()
            } else {
                bind.tabsMessaging.getTabAt(0)?.text =
                    string(R.string.messages_channel_list_title)
            }
        }

        // Observer of the filter options for the message list
        viewModel.filterOption.observe(viewLifecycleOwner) {
            // Every filter change ends multi-select, resets all three buttons to outlined neutral
            // and disables the select button. The branch below then marks the active button, and
            // only All enables the select button again.
            finishMultiSelect()
            resetFilterButton()
            bind.btnSelectMulti.enableContent(false)
            when (it) {
                FilterMessagingOptions.All -> {
                    bind.tvArchiveTitle.ensureGone()
                    bind.layoutForFilter.ensureVisible()
                    bind.btnSelectMulti.enableContent(true)
                    bind.btnFilterAllConversations.setOutlined(false)
                }
                // Under Archived, search and imageView11 are disabled as well.
                FilterMessagingOptions.Archived -> {
                    bind.btnFilterArchivedConversations.setOutlined(false)
                    bind.btnFilterArchivedConversations.mainColor = R.color.critical
                    bind.layoutForFilter.ensureVisible()
                    bind.tvArchiveTitle.ensureVisible()
                    bind.edtSearch.enableContent(false)
                    bind.imageView11.enableContent(false)
                }
                FilterMessagingOptions.Unread -> {
                    bind.btnFilterNoReadConversations.setOutlined(false)
                    bind.btnFilterNoReadConversations.mainColor = R.color.information
                    bind.layoutForFilter.ensureVisible()
                    bind.tvArchiveTitle.ensureGone()
                }
                // A user filter hides the filter bar and writes its displayStr into the search
                // box.
                FilterMessagingOptions.UserId -> {
                    bind.layoutForFilter.ensureGone()
                    bind.edtSearch.setText(it.displayStr.toEditable())
                    bind.tvArchiveTitle.ensureGone()
                }
                else -> {
                    // Any other option, SearchId included, clears the adapter's multi-select mode
                    // and disables search.
                    bind.tvArchiveTitle.ensureGone()
                    adapterMessage.multiType = null
                    bind.edtSearch.enableContent(false)
                }
            }
        }

        // User Search List
        viewModel.listUserSearch.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                // Each search user becomes a ContactListItem with a pluralised label. A count of 0
                // or 1 gives "0 conversation" or "1 conversation", and 3 gives "3 conversations".
                // An empty list skips this block, leaving loading and the adapter unchanged.
                val contacts = list.map {
                    ContactListItem(
                        it.id,
                        it.displayName,
                        null,
                        null,
                        it.avatar,
                        it.isPro,
                        it.isNewUser,
                        "${it.messagingCount} conversation${if (it.messagingCount <= 1) "" else "s"}",
                        isFav = it.isFav
                    )
                }
                // After the new items are set, the current query is applied again, so the visible
                // list still matches the text.
                viewModel.loading.value = false
                adapterSearch.updateItem(contacts)
                adapterSearch.filterContact(
                    bind.edtSearch.text.toString()
                )
            }
        }

        // When the signal is needed to be reloaded
        dataHolder().signalLd.observe(viewLifecycleOwner) { refresh ->
            refresh?.let {
                // Any non-null signal refetches conversations; null is ignored.
                viewModel.resetMessagesAndFetch { error -> PimpMyToast(context).error(error) }
            }
        }

        // progressMessage follows the loading flag, which the focus listener and the search
        // observer both set.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            bind.progressMessage.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns all three filter buttons to the outlined neutral style. The filterOption observer
     * then restyles the active one.
     */
    private fun resetFilterButton() {
        bind.btnFilterAllConversations.mainColor = R.color.neutral_100
        bind.btnFilterAllConversations.setOutlined(true)
        bind.btnFilterNoReadConversations.mainColor = R.color.neutral_100
        bind.btnFilterNoReadConversations.setOutlined(true)
        bind.btnFilterArchivedConversations.mainColor = R.color.neutral_100
        bind.btnFilterArchivedConversations.setOutlined(true)
    }

    /**
     * Builds the notification, conversation and search recyclers. The first two are wrapped by
     * swipe managers and guarded against touches during animations.
     */
    private fun setUpRecycler() {
        // Recycler Notification
        val myDrawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.decoration_layer)
        val itemDecoration = DividerItemDecorator(myDrawable)
        bind.rvNotif.addItemDecoration(itemDecoration)

        bind.swipeRefreshMessaging.setOnRefreshListener {
            viewModel.resetMessagesAndFetch { error -> PimpMyToast(context).error(error) }
        }
        bind.swipeRefreshNotif.setOnRefreshListener {
            // Notification refresh empties the list first, so the list and its tab count clear
            // until fetchNotif delivers.
            viewModel.notifications.value = arrayListOf()
            viewModel.fetchNotif()
        }

        // The guard intercepts vertical scrolling while a swipe animation runs. The swipe manager
        // then wraps the adapter.
        rvGuard = RecyclerViewTouchActionGuardManager()
        swipeManager = RecyclerViewSwipeManager()
        rvGuard.setInterceptVerticalScrollingWhileAnimationRunning(true)
        rvGuard.isEnabled = true

        wrappedAdapter = swipeManager.createWrappedAdapter(adapterNotif)

        val animator = SwipeDismissItemAnimator()
        // Change animations are switched off on the swipe dismiss animator.
        animator.supportsChangeAnimations = false

        bind.rvNotif.layoutManager = NpaLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bind.rvNotif.adapter = wrappedAdapter
        bind.rvNotif.itemAnimator = animator

        // The guard is attached before the swipe manager; the attach order decides which one
        // handles a touch first.
        rvGuard.attachRecyclerView(bind.rvNotif)
        swipeManager.attachRecyclerView(bind.rvNotif)

        // Recycler Message
        rvGuardMessage = RecyclerViewTouchActionGuardManager()
        swipeManagerMessage = RecyclerViewSwipeManager()
        rvGuardMessage.setInterceptVerticalScrollingWhileAnimationRunning(true)
        rvGuardMessage.isEnabled = true

        wrappedAdapterMessage = swipeManagerMessage.createWrappedAdapter(adapterMessage)

        val animatorMessage = SwipeDismissItemAnimator()
        animatorMessage.supportsChangeAnimations = false

        // Prefetch lets the layout manager prepare up to 5 rows ahead during scrolling.
        bind.rvMessage.layoutManager = NpaLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply {
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 5
        }
        bind.rvMessage.adapter = wrappedAdapterMessage
        bind.rvMessage.itemAnimator = animatorMessage

        // When ScrollListener calls back, viewModel.messaging(null) is asked for conversations,
        // with any error shown as a toast. bottomAlertPos and supposedMinSize are passed as given.
        bind.rvMessage.addOnScrollListener(
            ScrollListener({
                viewModel.messaging(null) { error -> PimpMyToast(context).error(error) }
            }, bottomAlertPos = 5, supposedMinSize = 19)
        )

        // The guard is attached only while it has not been released.
        if (rvGuardMessage.isReleased.not()) {
            rvGuardMessage.attachRecyclerView(bind.rvMessage)
        }

        swipeManagerMessage.attachRecyclerView(bind.rvMessage)

        // Recycler Search

        bind.rvSearchMessagingList.layoutManager = NpaLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The search list uses the plain adapter, with no swipe support.
        bind.rvSearchMessagingList.adapter = adapterSearch
        // A contact click leaves search mode first and then sets the user filter. The text written
        // here overrides whatever the back handler put in the box. For example, an item with id 42
        // gives filterValue "42" and a refetch under UserId.
        adapterSearch.onItemClick = { item ->
            matomoTracker.trackEvent("Messaging", "User", "Filter")
            clearFocusEditText.handleOnBackPressed()
            viewModel.filterValue = "${item.id}"
            bind.edtSearch.setText(item.firstName.toEditable())
            viewModel.filterOption.value = FilterMessagingOptions.UserId.apply {
                // apply writes displayStr onto the UserId value itself before it is emitted to
                // observers.
                this.displayStr = item.firstName
            }
            viewModel.resetMessagesAndFetch { error -> PimpMyToast(context).error(error) }
        }
        // emptyState hides only when there are results and the query is non-empty. The picture
        // switches between the search invitation and not-found, and empty results get the
        // dedicated explanation text.
        adapterSearch.onEmpty = { isEmpty ->
            bind.emptyState.visibility =
                if (isEmpty.not() && bind.edtSearch.text.isNotEmpty()) View.GONE else View.VISIBLE
            bind.layoutEmptyState.load(
                drawable(
                    if (bind.edtSearch.text.isEmpty())
                        R.drawable.view_empty_state_messaging_search
                    else
                        R.drawable.view_search_not_found_empty_state
                )
            )
            if (isEmpty) {
                bind.tvEmptyStateContent.text =
                    string(R.string.messages_channel_list_explication_search_member_empty)
            }
        }
    }

    /**
     * true enters action mode and false leaves it. Action mode disables select, search and the
     * three filters, shows the action layout and shadow, and gives the refresh layout a bottom
     * margin of gu_9; leaving resets the margin to 0.
     */
    private fun setUpViewOnAction(action: Boolean) {
        bind.btnSelectMulti.enableContent(!action)
        bind.layoutSearchRoot.enableContent(!action)
        bind.edtSearch.isEnabled = !action
        bind.btnFilterAllConversations.isEnabled = !action
        bind.btnFilterArchivedConversations.isEnabled = !action
        bind.btnFilterNoReadConversations.isEnabled = !action
        bind.layoutMessagesCenterAction.visibility = if (action) {
            View.VISIBLE
        } else {
            View.GONE
        }
        bind.swipeRefreshMessaging.setMargins(
            0,
            0,
            0,
            if (action) {
                dimenPx(R.dimen.gu_9)
            } else {
                0
            }
        )
        bind.shadow.visibility = if (action) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The menu's lambda returns true for the two handled items and false otherwise.
     */
    private fun showPopupMenuActionMessaging() {
        val popup = GenericPopUpMenu(
            requireContext(),
            R.menu.menu_pick_messaging
        ) { itemId ->
            when (itemId) {
                R.id.option_archive_conversations -> {
                    matomoTracker.trackEvent("Messaging", "Archive", "Manage")
                    // notifyDataSetChanged makes every row rebind with the new mode. Archive mode
                    // shows the archive and cancel buttons and hides finish.
                    adapterMessage.multiType = MultiType.Archive
                    adapterMessage.notifyDataSetChanged()
                    bind.btnMessagesActionArchived.ensureVisible()
                    bind.btnMessagesActionCancel.ensureVisible()
                    bind.btnMessagesActionFinish.ensureGone()
                    setUpViewOnAction(true)
                    true
                }
                R.id.option_pin_unpin_conversations -> {
                    matomoTracker.trackEvent("Messaging", "Pin", "Manage")
                    // Pin mode shows only the finish button.
                    adapterMessage.multiType = MultiType.Pin
                    adapterMessage.notifyDataSetChanged()
                    bind.btnMessagesActionArchived.ensureGone()
                    bind.btnMessagesActionCancel.ensureGone()
                    bind.btnMessagesActionFinish.ensureVisible()
                    setUpViewOnAction(true)
                    true
                }
                else -> {
                    false
                }
            }
        }

        popup.showPopupMenu(bind.btnSelectMulti)
    }

    /**
     * Called from onResume, tab switches, the filterOption observer and the finish and cancel
     * buttons. It returns the adapter to normal rows and re-enables the controls.
     */
    fun finishMultiSelect() {
        adapterMessage.multiType = null
        adapterMessage.notifyDataSetChanged()
        setUpViewOnAction(false)
    }

    companion object {
        /**
         * Factory used by ToDest and by callers outside this class.
         */
        @JvmStatic
        fun create() = MessagesCenterFragment()

        /* ************************************************* ************** ***************************************************** */
        /* ************************************************* NEW DESTINATION ***************************************************** */
        @Parcelize
        class ToDest : Destination, Parcelable {
            // The navigation destination reports a fragment type and builds this screen through
            // create().
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment(): Fragment = create()
        }
    }

    /**
     * Returns the tab still waiting for onResume, or null once applied.
     */
    fun getTabToShow(): Int? {
        return tabToShow
    }

    fun getScrollDelegate(): AdapterScrollDelegate? {
        return scrollDelegate
    }

    /* **************************************************** ********** ****************************************************** */
    /* **************************************************** GETTER SETTER ****************************************************** */
    fun setScrollDelegate(scrollDelegate: AdapterScrollDelegate?) {
        // The delegate receives Top when search mode opens and Bottom when it closes; null
        // disables both calls.
        this.scrollDelegate = scrollDelegate
    }

    /**
     * Reads -1 when no conversation is waiting to be opened on resume.
     */
    fun getSearchId() = searchId

    /**
     * Set before the fragment resumes. onResume opens the matching conversation and resets the
     * value to -1.
     */
    fun setSearchId(search: Long) {
        this.searchId = search
    }

    fun getSearchIdFilter() = searchIdFilter

    /**
     * Set before resume. onResume turns it into the SearchId filter and resets it to -1.
     */
    fun setSearchIdFilter(id: Long) {
        this.searchIdFilter = id
    }

    /**
     * Applied and cleared on the next onResume. An index with no tab is ignored.
     */
    fun setTabToShow(tabIndex: Int?) {
        tabToShow = tabIndex
    }
}
