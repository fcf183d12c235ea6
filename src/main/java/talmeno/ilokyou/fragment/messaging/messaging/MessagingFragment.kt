/*
 * Renders one conversation between the current user and another member about a search: a header
 * with the other user's profile and the search summary, the message list, a composer for text,
 * pictures and PDF attachments, and a bar of transaction actions. All screen state is read from
 * the activity-scoped MessagingViewModel through its messageModel, listLD, listActions and
 * showAvailable LiveData, which setUpObservers attaches on every resume. A fragment is built
 * through the companion factories or Destination classes, which must set either messagingId (zero
 * or more) or message before onCreateView runs, or that method throws. Clicks on items, menu
 * entries and action tiles are handed to separate handler objects that receive this fragment.
 * onDestroy clears the shared model so the next conversation opened in the same activity starts
 * from an empty header.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.webkit.MimeTypeMap
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gun0912.tedkeyboardobserver.TedKeyboardObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.databinding.FragmentMessagingBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.FavoriteItem
import talmeno.ilokyou.entity.PhoneCertificationStatus
import talmeno.ilokyou.entity.PhotoWithDescription
import talmeno.ilokyou.entity.enums.FavoritesContext
import talmeno.ilokyou.entity.messaging.messaging.ListOfAction
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.fragment.available_now.AvailableNowNotifyBts
import talmeno.ilokyou.fragment.certif_mobil.CertifyMobileDestination
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessageType
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAllocoachBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAttachmentItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingComponentBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingMessageItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingPicturesItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingType
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.SpecialIds
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.TinyMessagingActions
import talmeno.ilokyou.fragment.messaging.picture.MessagingSelectPictureBottomSheet
import talmeno.ilokyou.fragment.payement_workflow.RefType
import talmeno.ilokyou.fragment.photo_pictures.SwipeablePhotosDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.search.search_details.LegalFrameworkFragment
import talmeno.ilokyou.fragment.search.search_details.LegalFrameworkFrom
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFragment
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.fragment.social.report.ReportDestination
import talmeno.ilokyou.fragment.utils.PdfViewerNewFragment
import talmeno.ilokyou.fragment.utils.PdfViewerSource
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.AskPermission
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.GenericPopUpMenu
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.openCustomTab
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.generateSpannableString
import talmeno.ilokyou.util.extensions.getUriFileSizeOctet
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.setStartDrawable
import talmeno.ilokyou.util.extensions.shareTextPlainTracking
import talmeno.ilokyou.util.extensions.showErrorForMessaging
import talmeno.ilokyou.util.recyclerview.MessagingScrollListener
import talmeno.ilokyou.view.AVProgressButton
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem
import talmeno.ilokyou.view.favorite_button.FavoriteViewModel
import talmeno.ilokyou.view.social_bar.broadcasters.SocialShareSender

class MessagingFragment : BaseFragment() {

    /**
     * Set only by ToDestFromDeepLink. While it is non-null, every messageModel emission schedules
     * MessagingActionHandler.handleAction with it after a 100 ms delay.
     */
    var actions: ListOfAction? = null
    lateinit var bind: FragmentMessagingBinding
    /**
     * Alternative to messagingId for opening a conversation. onCreateView pushes it straight into
     * viewModel.messageModel. An id of -1L opens the keyboard at once and makes the first send
     * broadcast a search reply.
     */
    var message: MessagingItem? = null
    /**
     * refType and refId are filled only by ToDestFromDeepLink, together with actions.
     */
    var refType: RefType? = null
    var refId: Long? = null
    /**
     * -1 means no stored id. A value of zero or more makes onCreateView fetch the header. The
     * messageModel observer overwrites it with any positive id it receives, and newMessageLiveData
     * events are matched against it.
     */
    var messagingId: Long = -1
    /**
     * Set by create(id, forceOpenKeyboard). When true, onCreateView focuses the message field
     * after a 100 ms delay.
     */
    private var forceOpenKeyboard: Boolean = false
    /**
     * Activity-scoped, so every fragment in the same activity shares this instance. That is why
     * onDestroy resets messageModel and firstFetchDone.
     */
    val viewModel by activityViewModels<MessagingViewModel>()
    val actionViewModel by activityViewModels<ChannelTransactionViewModel>()
    private val favoriteViewModel by viewModels<FavoriteViewModel>()
    val adapter = MessagingAdapter()
    /**
     * Guards the keyboard listener so it is registered only once per fragment instance, even
     * though setUpObservers runs again on every resume.
     */
    private var KeyboardListenerSetup = false
    /**
     * Enabled from creation and registered against viewLifecycleOwner in onCreateView, so it
     * receives every back press while the view exists and routes it to backModal.
     */
    private val onBackPressDispatcher: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                backModal()
            }
        }

    /**
     * Decides what a back press does from the placeholder items in listLD. With no Loading item
     * the screen pops at once. With a Loading item and a FileUploading item the press is ignored.
     * With a Loading item only, a confirmation dialog is shown first.
     */
    private fun backModal() {
        // Only whether a match exists matters. lastOrNull is used for its null result, not for the
        // position of the match.
        val firstInProgress = viewModel.listLD.value?.lastOrNull {
            it.itemId == SpecialIds.Loading.id
        }
        if (firstInProgress == null) {
            // Detaches the callback before popping, so no further back press on this screen
            // reaches backModal.
            onBackPressDispatcher.remove()
            activity?.supportFragmentManager?.popBackStack()
        } else {
            val currentlyLoading =
                viewModel.listLD.value?.lastOrNull { it.itemId == SpecialIds.FileUploading.id }
            // While a file upload placeholder is present, back does nothing at all: no dialog is
            // shown and nothing is popped.
            if (currentlyLoading != null) return
            // A message is still pending: ask before leaving
            val dialog = GenericPopUpDialog()
            dialog.title = getString(R.string.messages_channel_message_not_send_title)
            dialog.message = getString(R.string.messages_channel_message_not_send_content)
            dialog.addTextViewButton(
                getString(R.string.cancel_cta),
                action = BackModalDismissAction
            )
            dialog.addTextViewButton(
                getString(R.string.quit_cta),
                R.color.negative
            ) {
                // The quit button repeats the same detach-then-pop sequence, going through the
                // dialog's own activity.
                onBackPressDispatcher.remove()
                dialog.activity?.supportFragmentManager?.popBackStack()
            }
            dialog.show(childFragmentManager)
        }
    }

    /**
     * Runs action at once when the channel needs no answer check or the view model already allows
     * sending. Otherwise it asks the server first and wraps both callbacks. Example:
     * needCheckAnswer null counts as false, so action runs. needCheckAnswer true with
     * canSendMessage false triggers canAnswerPrivateSearchFetch for messagingId.
     */
    fun checkCanSendMessage(action: () -> Unit, onCancelAction: () -> Unit) {

        val canSendMessage =
            !(viewModel.messageModel.value?.needCheckAnswer ?: false) || viewModel.canSendMessage
        if (canSendMessage) {
            action()
        } else {
            viewModel.canAnswerPrivateSearchFetch(
                messagingId,
                CheckedSendAction(action),
                CancelSendAction(onCancelAction)
            )
        }
    }

    /**
     * Passed to LegalFrameworkFragment. Once it fires, the listLD observer stops pushing the legal
     * framework screen on later list emissions.
     */
    private val onSee: () -> Unit = {
        skipLegalFrameworkModal = true
    }

    /**
     * Shown whenever the user tries to write, attach or open actions while the recipient is
     * blocked. Confirming calls blockUnblockUserFetch with the user id and true, and
     * UnblockUserConfirmed receives this fragment, the item and the dialog.
     */
    internal fun unblockUserDialog(userDetail: MessagingItem) {

        val dialog = GenericPopUpDialog()
        dialog.title = getString(R.string.messages_channel_user_blocked_name, userDetail.user.displayName)
        dialog.message = getString(R.string.messages_channel_user_blocked_name_send_message, userDetail.user.displayName)
        dialog.addTextViewButton(
            getString(R.string.cancel_cta),
            action = UnblockUserNoOp
        )
        dialog.addTextViewButton(
            getString(R.string.unblock_cta),
            R.color.information
        ) {
            viewModel.blockUnblockUserFetch(
                userDetail.user.id,
                true,
                UnblockUserConfirmed(this@MessagingFragment, userDetail, dialog))
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Shared result launcher, used by the report flow and handed to
     * MessagingTransactionBottomsheet. On RESULT_OK for a stored conversation (model id above 0)
     * it requests a scroll to the bottom and reloads the messages. A cancelled result, or a null
     * or -1 id, changes nothing.
     */
    val actRes = activityForResult { activityResult: ActivityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            if ((viewModel.messageModel.value?.id ?: -1) > 0) {
                viewModel.needScrollBottom = true
                viewModel.messagesListFetch(messagingId)
            }
        }
    }

    /**
     * Receives the document picked through ACTION_GET_CONTENT. A cancelled pick has no data URI
     * and is ignored. Otherwise PickedFileHandler runs in a coroutine bound to the view lifecycle,
     * so it is cancelled if the view is destroyed.
     */
    internal val actResGetFile = activityForResult { activityResult ->
        activityResult.data?.data?.let { uri ->

            viewLifecycleOwner.lifecycleScope.launch {
                PickedFileHandler(this@MessagingFragment, uri)()
            }
        }
    }
    /**
     * Set by onSee. While false, each listLD emission that meets the legal framework conditions
     * opens LegalFrameworkFragment again.
     */
    private var skipLegalFrameworkModal: Boolean = false
    /**
     * Limits the regulated-job dialog to one display per fragment instance. It is never reset in
     * this class.
     */
    private var regulatedDialogShown: Boolean = false
    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Filled only by ToDestFromDeepLink.
     */
    var forceOpenInventoryBeforeOrNull: Boolean? = null
    /**
     * Written by the keyboard listener. While true, the scroll listener skips its fade animations,
     * and the keyboard branch keeps the arrow and action bar hidden.
     */
    private var keyboardIsOpen: Boolean = false

    /**
     * matomoScreen is assigned before super.onCreate. The host must be a BaseActivity to switch
     * off its broadcast flag. In any other activity the cast fails and is only logged, so the
     * fragment still opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "Channel"
        super.onCreate(savedInstanceState)
        try {
            (activity as BaseActivity).activateBroadcast = false
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the binding, back callback and broadcast manager are set up here. LiveData
        // observers wait for onResume.
        bind = FragmentMessagingBinding.inflate(inflater, container, false)
        // Bound to viewLifecycleOwner, so the callback is dropped automatically when the view is
        // destroyed, even if backModal never removes it.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressDispatcher)
        // Must be created before any send, because updateSearchReply silently does nothing while
        // this field is null.
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())

        // Chooses the data source. An id of zero or more loads the header from the server.
        // Otherwise a supplied message becomes the model directly. With neither, an Error (not an
        // Exception) is thrown. Example: create(message) leaves messagingId at -1, so the second
        // branch runs.
        if (messagingId >= 0) {
            viewModel.fetchMessageBase(messagingId)
        } else if (message != null) {
            // The value is set before any observer exists. The messageModel observer attached in
            // onResume then receives it as the current LiveData value.
            viewModel.messageModel.value = this.message!!
            if (message!!.id == -1L) {
                Keyboard.showAndFocusOn(bind.edtMessageMessaging)
            }
        } else {
            throw Error("no data to init fragment MessagingFragment")
        }
        setUpAdapter()
        setUpListeners()
        setUpCallbackError()
        // Another part of the app posts a conversation id here. Only an id equal to this
        // fragment's messagingId triggers a reload of both the header and the list, with a scroll
        // to the bottom. Null and other ids are ignored.
        dataHolder().newMessageLiveData.observe(viewLifecycleOwner) {
            val messageId = messagingId
            if (it != null && it == messageId) {
                viewModel.needScrollBottom = true
                viewModel.fetchMessageBase(messageId)
                viewModel.messagesListFetch(messageId)
            }
        }

        // Focus is requested through myTimer after 100 ms instead of directly in onCreateView.
        if (forceOpenKeyboard) {
            myTimer(100) {
                Keyboard.showAndFocusOn(bind.edtMessageMessaging)
            }
        }
        val preferenceManager =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The badge on the Others tile is 1 unless the notificationBestPractices preference was
        // stored as false. An absent key defaults to true, giving 1.
        bind.layoutOthers.notification = if (preferenceManager.getBoolean("notificationBestPractices",true)) 1 else 0
        return bind.root
    }

    private fun setUpCallbackError() {

        // Replaced on every view creation so errors refer to the current binding. The fallbacks
        // are search id 0, a null channel id while messagingId is -1, and a fixed French name when
        // no display name is known.
        viewModel.onError = { error ->
            error.showErrorForMessaging(
                view = bind.root,
                searchId = viewModel.messageModel.value?.search?.id ?: 0,
                channelId = if (messagingId == -1L) null else messagingId,
                recipientName = viewModel.messageModel.value?.user?.displayName ?: "ce voisin"
            )
        }
    }

    /**
     * Wires the RecyclerView, the fade logic for the jump-down arrow and action bar, and the
     * per-item click dispatch.
     */
    private fun setUpAdapter() {
        bind.rvMessage.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bind.rvMessage.adapter = adapter
        // The listener passes a Boolean, named dy here. true fades the jump-down arrow in and the
        // action bar out, and false does the reverse. Nothing happens while the keyboard is open.
        bind.rvMessage.addOnScrollListener(
            MessagingScrollListener { dy ->

                if (keyboardIsOpen) return@MessagingScrollListener

                val currentDownState = bind.imgNavigationDown.isVisible
                // The arrow should be visible exactly when dy is true, so it animates only when
                // its visibility differs from dy. Example: arrow hidden (false) with dy true fades
                // from 0 to 1, then becomes VISIBLE.
                if (currentDownState != dy) {
                    bind.imgNavigationDown.clearAnimation()

                    val fromAlpha = if (dy) 0.0f else 1.0f
                    val toAlpha = if (dy) 1.0f else 0.0f

                    val view = bind.imgNavigationDown
                    val animation = AlphaAnimation(
                        fromAlpha,
                        toAlpha
                    )
                    animation.duration =
                        300
                    animation.startOffset =
                        0  // Start immediately
                    // AlphaAnimation changes only the drawn alpha, so the real visibility is
                    // applied when the animation ends.
                    ViewUtils.doOnFinish(animation) {
                        bind.imgNavigationDown.visibility =
                            if (dy) View.VISIBLE else View.GONE
                    }
                    view.startAnimation(animation)
                }
                val currentState = bind.layoutMessagingAction.isVisible
                // The action bar follows the opposite rule, so it needs a change when its
                // visibility equals dy. Example: bar visible (true) with dy true fades from 1 to
                // 0, then becomes GONE.
                if (currentState == dy) {
                    bind.layoutMessagingAction.clearAnimation()
                    val fromAlpha = if (dy) 1.0f else 0.0f
                    val toAlpha = if (dy) 0.0f else 1.0f

                    val view = bind.layoutMessagingAction
                    val animation = AlphaAnimation(
                        fromAlpha,
                        toAlpha
                    )
                    animation.duration =
                        300
                    animation.startOffset =
                        0  // Start immediately
                    ViewUtils.doOnFinish(animation) {
                        bind.layoutMessagingAction.visibility =
                            if (dy) View.GONE else View.VISIBLE
                    }
                    view.startAnimation(animation)
                }
            }
        )
        // Dispatches on item type first and then on action. The first matching is branch wins, and
        // every other combination is ignored.
        adapter.onItemAction = { item, action, view ->
            when (item) {
                is MessagingPicturesItem -> {
                    when (action) {
                        MessageItemActions.Click -> {
                            // Only the first picture is opened, at index 0, with the message text
                            // (or empty) as its description. first() throws on an empty pictures
                            // list.
                            parentFragmentManager.replace(
                                SwipeablePhotosDestination(
                                    listOf(
                                        PhotoWithDescription.create(
                                            item.pictures.first().urlLarge,
                                            item.message?.message ?: ""
                                        )
                                    ),
                                    0
                                ).toFragment()
                            )
                        }

                        else -> {}
                    }
                }

                is MessagingComponentBaseItem -> {
                    when (action) {
                        MessageItemActions.Btn -> {
                            // For component items, the adapter must pass an AVProgressButton as
                            // the view for Btn. Any other view type fails the cast.
                            MessagingActionHandler.handleComponentClick(
                                item, this,
                                view as AVProgressButton
                            )
                        }

                        else -> {}
                    }
                }

                is MessagingAllocoachBaseItem -> {
                    when (action) {
                        MessageItemActions.Btn -> {
                            MessagingActionHandler.handleAllocoachClick(item, this)
                        }

                        else -> {}
                    }
                }

                is MessagingAttachmentItem -> {

                    when (action) {
                        MessageItemActions.Click -> {
                            matomoTracker.trackEvent("Messaging", "Open attached file", "Channel")
                            // Opens the first attached file in the PDF viewer, so files must hold
                            // at least one entry.
                            parentFragmentManager.replace(
                                PdfViewerNewFragment.create(
                                    item.files[0].url,
                                    item.files[0].fileName,
                                    PdfViewerSource.Messaging
                                )
                            )
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }
        // Dismisses the keyboard, then opens the other user's profile in a new NavigatorActivity.
        adapter.onClickOnAvatar = {
            Keyboard.forceDismiss(bind.root)
            viewModel.messageModel.value?.let {
                // Removed accounts have no profile to open.
                if (!it.user.isRemovedAccount) {
                    startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            ProfileDestination(
                                it.user.id.toString(),
                                ProfileData()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The lint suppression covers the touch listener on the message field, which consumes touches
     * without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpListeners() {
        // The text is trimmed before sending, and whitespace-only input is ignored. Example: "  hi
        // " is sent as "hi".
        bind.btnSend.setOnDebouncedClickListener {
            bind.edtMessageMessaging.text?.let { message ->
                if (message.trim().isNotEmpty()) {

                    // Same gate as checkCanSendMessage, written inline. When a server check is
                    // needed the send happens in its success callback. Otherwise sendMessage is
                    // called at once with a temporary item.
                    if (viewModel.messageModel.value?.needCheckAnswer == true &&
                        viewModel.canSendMessage.not()
                    ) {
                        viewModel.canAnswerPrivateSearchFetch(
                            messagingId,
                            { viewModel.sendMessage(MessagingMessageItem.createTmp(message.trim().toString())) },
                            CheckCanSendMessageNoOp
                        )
                    } else {
                        viewModel.sendMessage(
                            MessagingMessageItem.createTmp(message.trim().toString())
                        )
                    }
                    // A model id of -1L marks a conversation not yet stored, so the first message
                    // is also broadcast as a reply to its search. A missing search id becomes -1L
                    // and is skipped there.
                    if (viewModel.messageModel.value?.id == -1L)
                        updateSearchReply(viewModel.messageModel.value?.search?.id ?: -1L)
                    // clear() also fires afterTextChanged, which computes the same disabled state
                    // for the send button as the next line.
                    bind.edtMessageMessaging.text.clear()
                    ViewUtils.enableContent(bind.btnSend, false)
                    viewModel.needScrollBottom = true
                    scrollBottom()
                }
            }

        }
        // With a blocked recipient this only offers unblocking. Otherwise it hides the keyboard,
        // asks for the camera permission, and then opens the picture sheet with the current draft
        // text.
        bind.btnAddPicture.setOnDebouncedClickListener(true) {
            if (viewModel.messageModel.value?.recipientBlocked == true)
                unblockUserDialog(viewModel.messageModel.value!!)
            else {
                Keyboard.forceDismiss(bind.root)
                AskPermission().askCamera(this) {
                    MessagingSelectPictureBottomSheet.create(bind.edtMessageMessaging.text.toString())
                        .show(parentFragmentManager, null)
                }
            }
        }

        // The picker is limited to the PDF MIME type, and its result goes to actResGetFile.
        bind.btnAddAttachment.setOnDebouncedClickListener(true) {
            if (viewModel.messageModel.value?.recipientBlocked == true)
                unblockUserDialog(viewModel.messageModel.value!!)
            else {
                matomoTracker.trackEvent("Messaging", "Attached file", "Channel")

                Keyboard.forceDismiss(bind.root)
                AskPermission().askReadFile(this) {
                    actResGetFile.launch(Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"))
                }
            }
        }

        // Lists with more than 20 items jump straight to the last position, and shorter ones
        // scroll smoothly. Example: 35 items jump to position 34. Exceptions are only logged.
        bind.imgNavigationDown.setOnDebouncedClickListener {
            try {
                if (adapter.itemCount > 20) {
                    bind.rvMessage.scrollToPosition(adapter.itemCount - 1)
                } else {
                    bind.rvMessage.smoothScrollToPosition(
                        adapter.itemCount - 1
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        setUpTransactionAction()
        bind.layoutSearchDetails.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Search", "Channel")
            viewModel.messageModel.value?.let {
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        SearchDetailFragment.destination(
                            it.search.id,
                            SearchDetailFrom.Messaging
                        )
                    )
                )
            }
        }

        bind.layoutUserProfileInfo.setOnDebouncedClickListener {
            onHeaderClick()
        }
        // The avatar and the header row both route to onHeaderClick, so they behave the same way.
        bind.avatarView.onClick.value = {
            onHeaderClick()
        }

        bind.btnUserProfileOptions.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Messaging", "Options", "Channel")
            showPopUpMenu()
        }

        // Send starts disabled. Only the TextWatcher below enables it.
        ViewUtils.enableContent(bind.btnSend, false)

        bind.edtMessageMessaging.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                s?.let {
                    // The answer check fires whenever the text length becomes exactly 3. Example:
                    // typing "abc" fires it once, and deleting back to three characters fires it
                    // again. Pasting text that jumps from 0 to 10 characters never fires it.
                    if (s.length == 3 && viewModel.messageModel.value?.needCheckAnswer == true) {
                        viewModel.canAnswerPrivateSearchFetch(
                            messagingId,
                            onSuccess = DoNothingAction,
                            onError = SkipSendCheckFailure
                        )
                    }
                }
                // Send is enabled only while the trimmed text is non-empty.
                ViewUtils.enableContent(
                    bind.btnSend,
                    s?.trim()?.isNotEmpty() == true && true
                )
            }

        })
        // With a blocked recipient, the first touch (ACTION_DOWN) shows the unblock dialog and is
        // consumed, so the field does not take the touch. Returning false otherwise keeps normal
        // editing.
        bind.edtMessageMessaging.setOnTouchListener { _, event ->
            viewModel.messageModel.value?.let {
                if (it.recipientBlocked == true && event.action == MotionEvent.ACTION_DOWN) {
                    unblockUserDialog(viewModel.messageModel.value!!)
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Called from onResume after the old observers are removed. Each observer renders one LiveData
     * from the shared view model.
     */
    private fun setUpObservers() {
        // Rebuilds the header, the blocked and removed states, and the input availability on every
        // emission of the conversation model. A null model, as set by onDestroy, is ignored.
        viewModel.messageModel.observe(viewLifecycleOwner) { it ->
            it ?: return@observe
            // A conversation opened from a message with id -1 adopts its server id here once one
            // exists, so later reloads and new-message matching use it.
            if (it.id > 0) {
                messagingId = it.id
            }
            adapter.category = it.search.category
            adapter.isClient = it.askerId.isThisMe()
            ViewUtils.ensureVisible(bind.avatarView)
            // The previous composition is disposed before the new avatar item is assigned.
            bind.avatarView.disposeComposition()
            bind.avatarView.avatarItem.value = AvatarComposeItem(
                userId = it.user.avatarItem.id,
                url = it.user.avatarItem.url,
                isNew = it.user.avatarItem.isNew,
                lastConnexion = it.user.avatarItem.lastActivity,
                isPro = it.user.avatarItem.isPro
            )
            adapter.avatarViewUrl = it.user.avatarItem.url
            bind.tvUserName.text = it.user.displayName
            val arrow = resources.getDrawable(R.drawable.ic_chevron_right_dp16_regular, null)
            // The chevron's bounds are set explicitly to gu_0_5 by gu_1 because
            // setCompoundDrawables uses the drawable's bounds as given.
            arrow.setBounds(0, 0, dimenPx(R.dimen.gu_0_5), dimenPx(R.dimen.gu_1))
            bind.tvUserName.setCompoundDrawables(null, null, arrow, null)
            bind.tvLastConnexion.text = it.user.lastActivityFormatted
            // Private and public searches differ in label, icon and plural resource.
            // answerersCount is passed twice: once to pick the plural form and once as the format
            // argument.
            if (it.search.isPrivateSearch) {
                bind.tvSearchTypeTitle.text = getString(R.string.private_search)
                bind.tvSearchTypeTitle.setStartDrawable(R.drawable.ic_lock_keyhole_dp16_regular)
                bind.tvNumberOfferor.text = plurals(
                    requireContext(),
                    R.plurals.messages_channel_search_offerer_contacted,
                    it.search.answerersCount,
                    it.search.answerersCount
                )
            } else {
                bind.tvSearchTypeTitle.text = getString(R.string.public_search)
                bind.tvSearchTypeTitle.setStartDrawable(R.drawable.ic_earth_americas_dp16_regular)
                bind.tvNumberOfferor.text = plurals(
                    requireContext(),
                    R.plurals.messages_channel_search_offerer_responses,
                    it.search.answerersCount,
                    it.search.answerersCount
                )
            }
            // The answerer count shows only to the asker, and imageView42 shows only to the other
            // party.
            bind.tvNumberOfferor.visibility =
                if (it.askerId.isThisMe()) View.VISIBLE else View.GONE
            bind.viewMultipleAvatar.visibility =
                if (it.search.answerersCount != 0) View.VISIBLE else View.GONE
            bind.imageView42.visibility = if (it.askerId.isThisMe().not())
                View.VISIBLE
            else View.GONE
            bind.viewMultipleAvatar.configure(
                it.search.answerersAvatarsUrl,
                it.search.answerersCount
            )

            bind.tvSearchPostedDate.text = it.search.publishedFormatted
            bind.tvSearchDescription.text = it.search.description
            // Because positive ids are copied into messagingId above, the id test fails only for
            // ids of zero or less. Example: id 42 gives messagingId 42, so the result depends on
            // type alone. The first qualifying emission loads the list; firstFetchDone prevents
            // reloads.
            if (it.type == MessageType.ExistMessage && it.id == messagingId) {
                if (!viewModel.firstFetchDone) {
                    ViewUtils.ensureVisible(bind.progressMessage)
                    viewModel.messagesListFetch(it.id)
                }
            } else {
                ViewUtils.ensureVisible(bind.layoutFirstMessage)
                bind.tvEmptyState.text = getString(
                    R.string.messages_channel_text_empty_state_with_name,
                    it.user.displayName
                )
                ViewUtils.ensureGone(bind.progressMessage)
                // A conversation without stored messages gets a fixed set of five actions locally
                // instead of one from the server.
                viewModel.listActions.value =
                    mutableListOf(
                        TinyMessagingActions.Action(ListOfAction.StopMessaging, true, 0),
                        TinyMessagingActions.Action(ListOfAction.Meeting, true, 0),
                        TinyMessagingActions.Action(ListOfAction.Pay, true, 0),
                        TinyMessagingActions.Action(ListOfAction.LeaveReview, true, 0),
                        TinyMessagingActions.Action(ListOfAction.Others, false, 0)
                    )
            }

            bind.btnPhoneCall.visibility =
                if (it.user.displayPhone) View.VISIBLE else View.GONE

            // Rebound on each emission so it captures the latest model. The phone number is
            // fetched with the channel ref type and this conversation's id, and ACTION_DIAL only
            // pre-fills the dialer.
            bind.btnPhoneCall.setOnDebouncedClickListener { _ ->
                viewModel.phoneFetch(it.user.id, RefType.MessagingChannel.apiValue.toString(), it.id.toString()) { phone ->
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
                }
            }


            // The loading overlay is hidden once any model arrives. onDestroy makes it visible
            // again.
            ViewUtils.ensureGone(bind.loadingView)
            // Priority order: removed account, then blocked by the other user, then blocked by me,
            // then empty. Example: amIBlocked and recipientBlocked both true show the "blocks you"
            // text.
            bind.tvMessagingStatusContent.text = if (it.user.isRemovedAccount) {
                getString(R.string.messages_channel_users_unknow)
            } else if (it.amIBlocked) {
                getString(
                    R.string.messages_channel_users_block_you,
                    it.user.displayName
                )
            } else if (it.recipientBlocked) {
                getString(
                    R.string.messages_channel_users_you_block,
                    it.user.displayName
                )
            } else {
                ""
            }

            bind.layoutMessagingStatus.setOnDebouncedClickListener { _ -> if (it.recipientBlocked) unblockUserDialog(it) }
            // A removed account hides the whole send area. Being blocked only disables the inputs
            // below.
            bind.sendGroup.visibility = if (it.user.isRemovedAccount) View.GONE else View.VISIBLE

            bind.layoutMessagingStatus.visibility =
                if (it.user.isRemovedAccount || it.amIBlocked || it.recipientBlocked) View.VISIBLE else View.GONE
            ViewUtils.enableContent(bind.edtMessageMessaging, enable = !it.amIBlocked)
            ViewUtils.enableContent(bind.btnAddPicture, enable = !it.amIBlocked)
            // Calling also requires an existing conversation, since phoneFetch needs a channel id.
            ViewUtils.enableContent(
                bind.btnPhoneCall, enable = !it.amIBlocked
                        && it.type == MessageType.ExistMessage
            )
            ViewUtils.enableContent(bind.btnAddAttachment, enable = !it.amIBlocked)
            // The search summary is hidden when the model carries search id -1.
            bind.layoutSearchDetails.visibility =
                if (it.search.id != -1L) View.VISIBLE else View.GONE

            // Runs on every emission while actions is non-null, each time after a 100 ms delay.
            actions?.let { actions ->
                myTimer(100) { MessagingActionHandler.handleAction(actions, this@MessagingFragment) }
            }
        }

            // One-shot event. On true it shows the availability sheet, tracks it, detaches its own
            // observer and resets the value to false. Removing the observer first means the reset
            // is not delivered here again.
            viewModel.showAvailable.observe(viewLifecycleOwner) { event ->
                if (event) {
                    AvailableNowNotifyBts.create()
                        .show(childFragmentManager, null)
                    matomoTracker.trackEvent("Messaging", "Display available", "Channel")

                    viewModel.showAvailable.removeObservers(viewLifecycleOwner)
                    viewModel.showAvailable.value = false
                }

            }
            // Renders the message list and triggers the regulated-job prompts.
            viewModel.listLD.observe(viewLifecycleOwner) {
                // A non-empty list hides the empty state and the progress bar. An empty list
                // leaves them as they are.
                if (it.isNotEmpty()) {
                    ViewUtils.ensureGone(bind.layoutFirstMessage)
                    ViewUtils.ensureGone(bind.progressMessage)
                }
                // The prompts apply only when isRegulated is true (null does not count), the
                // conversation needs an answer check, and the list holds no message sent by the
                // current user.
                viewModel.messageModel.value?.let { message ->


                    if (message.search.isRegulated == true && message.needCheckAnswer) {
                        if (it.firstOrNull { it.senderId.isThisMe() } == null) {
                            // categoryId 150 opens the legal framework screen on each emission
                            // until onSee sets the skip flag. Any other category gets the dialog
                            // below, once.
                            if (viewModel.messageModel.value?.search?.categoryId == 150) {
                                if (!skipLegalFrameworkModal)
                                    parentFragmentManager.replace(
                                        LegalFrameworkFragment.create(
                                            null,
                                            null,
                                            LegalFrameworkFrom.Messaging,
                                            null,
                                            null,
                                            onSee
                                        )
                                    )
                            } else if (!regulatedDialogShown) {
                                val dialog = GenericPopUpDialog()
                                dialog.title = getString(R.string.this_job_may_be_regulated)
                                val text = "FAQ"
                                val description =
                                    getString(R.string.this_job_may_be_regulated_body)
                                // The body is built from the description, the link text "FAQ" and
                                // a click action that opens Global.faqMyByRegulatedSearch() in a
                                // custom tab.
                                dialog.message =
                                    generateSpannableString(
                                        description,
                                        text,
                                        onClick = { requireContext().openCustomTab(Global.faqMyByRegulatedSearch()) }
                                    )
                                dialog.addTextViewButton(
                                    getString(R.string.continuee),
                                    R.color.pink_60,
                                    DoNothingAction
                                )
                                dialog.show(parentFragmentManager, null)
                                regulatedDialogShown = true
                            }
                        }
                    }
                }
                // Items of type Text are cast to MessagingMessageItem. When the newest one equals
                // the current draft, the draft is cleared because it now appears in the list.
                if (it.isNotEmpty() && it.last().itemType == MessagingType.Text) {
                    (it.last() as MessagingMessageItem).let {
                        if (it.message == bind.edtMessageMessaging.text.toString())
                            bind.edtMessageMessaging.text.clear()
                    }
                }
                // A copy is submitted because ListAdapter ignores a submission of the same list
                // instance it already holds.
                adapter.submitList(it.toList())
                scrollBottom()

            }
            // Each action shows and configures its tile. BePaid and Pay both drive layoutPayment,
            // and AskForReview and LeaveReview both drive layoutReview, so the later one in the
            // list wins. Tiles missing from the list keep their previous visibility.
            viewModel.listActions.observe(viewLifecycleOwner) { actions ->
                actions.forEach { action ->
                    when (action.actionType) {
                        // A disabled action stays visible at half alpha with clicks disabled. Its
                        // click handler gets both this fragment and the action.
                        ListOfAction.BePaid -> {
                            ViewUtils.ensureVisible(bind.layoutPayment)
                            bind.layoutPayment.isEnabled = !action.isDisabled
                            bind.layoutPayment.alpha =
                                if (action.isDisabled) 0.5f else 1.0f
                            bind.layoutPayment.notification = action.notificationCount
                            bind.layoutPayment.setOnDebouncedClickListener { PaymentActionClick(this@MessagingFragment, action)(it) }
                        }

                        ListOfAction.AskForReview -> {
                            ViewUtils.ensureVisible(bind.layoutReview)
                            bind.layoutReview.isEnabled =
                                !action.isDisabled

                            bind.layoutReview.alpha =
                                if (action.isDisabled) 0.5f else 1.0f
                            bind.layoutReview.notification = action.notificationCount
                            bind.layoutReview.setOnDebouncedClickListener { ReviewActionClick(this@MessagingFragment, action)(it) }
                        }

                        ListOfAction.Meeting -> {
                            ViewUtils.ensureVisible(bind.layoutMeeting)
                            bind.layoutMeeting.isEnabled =
                                !action.isDisabled
                            bind.layoutMeeting.alpha =
                                if (action.isDisabled) 0.5f else 1.0f
                            bind.layoutMeeting.notification = action.notificationCount
                            bind.layoutMeeting.setOnDebouncedClickListener { AppointmentActionClick(this@MessagingFragment, action)(it) }
                        }

                        ListOfAction.Pay -> {
                            ViewUtils.ensureVisible(bind.layoutPayment)
                            bind.layoutPayment.isEnabled = !action.isDisabled
                            bind.layoutPayment.alpha =
                                if (action.isDisabled) 0.5f else 1.0f
                            bind.layoutPayment.notification = action.notificationCount
                            bind.layoutPayment.setOnDebouncedClickListener { PaymentActionClick(this@MessagingFragment, action)(it) }
                        }

                        ListOfAction.LeaveReview -> {
                            ViewUtils.ensureVisible(bind.layoutReview)
                            bind.layoutReview.isEnabled =
                                !action.isDisabled
                            bind.layoutReview.alpha =
                                if (action.isDisabled) 0.5f else 1.0f
                            bind.layoutReview.notification = action.notificationCount
                            bind.layoutReview.setOnDebouncedClickListener { ReviewActionClick(this@MessagingFragment, action)(it) }
                        }

                        // Others is toggled through enableContent instead of isEnabled and alpha,
                        // and its click listener is set once in setUpTransactionAction.
                        ListOfAction.Others -> {
                            ViewUtils.ensureVisible(bind.layoutOthers)
                            ViewUtils.enableContent(bind.layoutOthers, !action.isDisabled)
                        }

                        // StopMessaging also reveals the divider next to its tile.
                        ListOfAction.StopMessaging -> {
                            ViewUtils.ensureVisible(bind.layoutStopMessaging)
                            ViewUtils.ensureVisible(bind.divider)
                            bind.layoutStopMessaging.isEnabled = !action.isDisabled
                            bind.layoutStopMessaging.alpha =
                                if (action.isDisabled) 0.5f else 1.0f
                            bind.layoutStopMessaging.notification = action.notificationCount
                            bind.layoutStopMessaging.setOnDebouncedClickListener { ShowDoNotContinueDialog(this@MessagingFragment)(it) }
                        }

                        else -> {}
                    }
                }
            }
            // The listener is registered against the activity only once and never removed here, so
            // it can fire after this fragment's view is gone.
            if (!KeyboardListenerSetup) {
                TedKeyboardObserver(requireActivity()).listen {
                    keyboardIsOpen = it
                    // Skips the work while the fragment has no view, since the listener can
                    // outlive it.
                    if (view == null) return@listen
                    // An open keyboard hides the arrow and the action bar, shrinks the list's
                    // bottom padding to gu_1, and forces a scroll to the bottom.
                    if (keyboardIsOpen) {
                        bind.imgNavigationDown.clearAnimation()
                        bind.layoutMessagingAction.clearAnimation()
                        bind.layoutMessagingAction.visibility =
                            View.GONE
                        bind.imgNavigationDown.visibility =
                            View.GONE
                        ViewUtils.setPaddingBottom(
                            bind.rvMessage,
                            requireContext().resources.getDimensionPixelOffset(R.dimen.gu_1)
                        )
                        viewModel.needScrollBottom = true
                        scrollBottom()
                    } else {
                        val lastVisibleItemPosition =
                            (bind.rvMessage.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                        val itemCount = bind.rvMessage.adapter!!.itemCount
                        // The arrow shows when more than 6 items lie below the last visible one.
                        // Example: 30 items with position 20 visible gives 26 < 30, so the arrow
                        // shows and the bar hides. Position 25 gives 31, so the bar shows.
                        val show = (lastVisibleItemPosition + 6) < itemCount


                        bind.layoutMessagingAction.visibility =
                            if (show) View.GONE else View.VISIBLE
                        bind.imgNavigationDown.visibility = if (show) View.VISIBLE else View.GONE
                        // The padding returns to gu_9, presumably leaving room for the action bar,
                        // while the keyboard is closed.
                        ViewUtils.setPaddingBottom(
                            bind.rvMessage,
                            requireContext().resources.getDimensionPixelOffset(R.dimen.gu_9)
                        )
                    }
                }
                KeyboardListenerSetup = true
            }

    }

    /**
     * Sets the Others tile's click handler once. It tracks the click, hides the keyboard, and
     * either offers unblocking or opens the transaction actions.
     */
    private fun setUpTransactionAction() {
        bind.layoutOthers.setOnDebouncedClickListener {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionOpen)
            matomoTracker.trackEvent("Messaging actions", "Other", "Channel")
            Keyboard.forceDismiss(bind.root)
            if (viewModel.messageModel.value?.recipientBlocked == true)
                unblockUserDialog(viewModel.messageModel.value!!)
            else {
                // A null model does nothing. The spinner is set before the branch, and only the
                // local branch clears it right away.
                viewModel.messageModel.value?.id?.let { transactionId ->
                    bind.layoutOthers.isLoading = true
                    // A conversation without a stored id has no server transaction, so the local
                    // bottom sheet opens with actRes for its results.
                    if (transactionId == -1L) {
                        FireBaseConfig.logFireBaseEvent(FireBaseEvents.MessagingActionOpen)
                        matomoTracker.trackEvent("Channel", "Messaging actions", "Open")
                        MessagingTransactionBottomsheet.create()
                            .let { actionDialog ->
                                actionDialog.actRes = actRes
                                actionDialog.show(parentFragmentManager, null)
                            }
                        bind.layoutOthers.isLoading = false
                    } else {
                        // For stored conversations the transaction is fetched first, and the
                        // opened and error handlers receive this fragment.
                        actionViewModel.fetch(
                            transactionId,
                            TransactionOpenedClick(this@MessagingFragment),
                            TransactionErrorClick(this@MessagingFragment)
                        )
                    }
                }
            }
        }
    }

    /**
     * Acts only if needScrollBottom is still set 500 ms later and the list is non-empty, and
     * clears the flag before scrolling. Example: the list observer calls this on every emission,
     * but it scrolls only after a send, a keyboard opening, a new message or an OK result has set
     * the flag.
     */
    private fun scrollBottom() {
        myTimer(500) {
            if (viewModel.needScrollBottom && adapter.itemCount != 0) {
                viewModel.needScrollBottom = false
                try {
                    // Same rule as the arrow button: more than 20 items jump, fewer scroll
                    // smoothly.
                    if (adapter.itemCount > 20) {
                        bind.rvMessage.scrollToPosition(adapter.itemCount - 1)
                    } else {
                        bind.rvMessage.smoothScrollToPosition(
                            adapter.itemCount - 1
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Builds the options menu from menu_pick_profile_user_action. Each pair of opposite options
     * gets true for one id and false for the other, based on the current state. Example:
     * recipientBlocked true gives option_block false and option_unblock true.
     */
    private fun showPopUpMenu() {
        viewModel.messageModel.value?.let { messagingItem ->
            val itemMenu =
                mutableListOf(
                    GenericPopUpMenu.ItemMenu(
                        R.id.option_report_abuse,
                        true,
                        R.color.negative
                    ),
                    GenericPopUpMenu.ItemMenu(
                        if (messagingItem.recipientBlocked) R.id.option_block else R.id.option_unblock,
                        false
                    ),
                    GenericPopUpMenu.ItemMenu(
                        if (!messagingItem.recipientBlocked) R.id.option_block else R.id.option_unblock,
                        true,
                        R.color.negative
                    ),
                    GenericPopUpMenu.ItemMenu(
                        if (messagingItem.user.isFavorite) R.id.option_add_to_favorites else R.id.option_remove_to_favorites,
                        false
                    ),
                    GenericPopUpMenu.ItemMenu(
                        if (messagingItem.isPinned) R.id.option_pin_conversation else R.id.option_unpin_conversation,
                        false
                    ),
                    GenericPopUpMenu.ItemMenu(
                        if (messagingItem.isArchived) R.id.option_archive_conversation_messaging else R.id.option_unarchive_conversation_messaging,
                        false
                    )
                )
            // Archived conversations get one more pin or unpin entry, with its flag set opposite
            // to the base entry, so the same id can appear twice in the list.
            if (messagingItem.isArchived) {
                itemMenu.add(
                    GenericPopUpMenu.ItemMenu(
                        if (messagingItem.isPinned) R.id.option_unpin_conversation else R.id.option_pin_conversation,
                        false
                    )
                )
            }
            // Extra entries with false are appended for the blocked and removed states. They
            // repeat ids already in the list, and a removed account also adds
            // option_share_profile.
            if (messagingItem.amIBlocked) {
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_block, false))
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_unblock, false))
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_add_to_favorites, false))
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_remove_to_favorites, false))
            }
            if (messagingItem.recipientBlocked) {
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_add_to_favorites, false))
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_remove_to_favorites, false))
            }
            if (messagingItem.user.isRemovedAccount) {

                itemMenu.add(
                    GenericPopUpMenu.ItemMenu(
                        R.id.option_report_abuse,
                        true,
                        R.color.negative
                    )
                )
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_block, false))
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_unblock, false))
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_add_to_favorites, false))
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_remove_to_favorites, false))
                itemMenu.add(GenericPopUpMenu.ItemMenu(R.id.option_share_profile, false))
            }
            val menu = GenericPopUpMenu(
                requireContext(),
                R.menu.menu_pick_profile_user_action
            ) {
                // Returns true for every handled id. option_open_profile returns false for a
                // removed account, and unknown ids fall to false.
                when (it) {

                    R.id.option_share_profile -> {
                        matomoTracker.trackEvent("Messaging", "Share profile", "Recipient profile")

                        shareTextPlainTracking( text = messagingItem.user.sharLink)
                        true
                    }

                    R.id.option_report_abuse -> {
                        matomoTracker.trackEvent("Messaging", "Report abuse", "Recipient profile")

                        // Flaggable users open the report screen through actRes, so an OK result
                        // reloads the messages. Otherwise a local dialog with fixed French text
                        // acknowledges the report.
                        if (messagingItem.user.canBeFlagged) {
                            actRes.launch(
                                NavigatorActivity.newIntent(
                                    requireContext(),
                                    ReportDestination(
                                        ReportDestination.Type.PROFILE,
                                        messagingItem.user.id.toInt(),
                                        messagingItem.user.displayName,
                                        messagingItem.user.proStatusPro.isPro
                                    )
                                )
                            )
                        } else {
                            val dialog = GenericPopUpDialog()
                            dialog.title = "Signaler"
                            dialog.message = "Nous avons bien reçu votre signalement qui sera traité dans les meilleures délais."
                            dialog.addTextViewButton(
                                "Ok",
                                R.color.negative,
                                action = NoOpMenuCancel
                            )
                            dialog.show(childFragmentManager)
                        }

                        true
                    }

                    // The dialog's wording follows the current block state, not the chosen entry.
                    // An already blocked user gets unblock wording with UnblockUserRequest, and
                    // any other user gets block wording with BlockUserRequest. Cancel is added
                    // first in both cases.
                    R.id.option_block -> {

                        matomoTracker.trackEvent("Messaging", "Block", "Recipient profile")
                        GenericPopUpDialog().apply {
                            addTextViewButton(
                                this@MessagingFragment.getString(R.string.cancel_cta),
                                action = NoOpBlockCancel
                            )
                            if (messagingItem.recipientBlocked) {
                                title =
                                    this@MessagingFragment.getString(
                                        R.string.messages_channel_user_blocked_name,
                                        messagingItem.user.displayName
                                    )
                                message =
                                    this@MessagingFragment.getString(
                                        R.string.messages_channel_user_blocked_name_send_message,
                                        messagingItem.user.displayName
                                    )
                                addTextViewButton(
                                    this@MessagingFragment.getString(R.string.unblock_cta),
                                    R.color.information,
                                    UnblockUserRequest(this@MessagingFragment, messagingItem)
                                )
                            } else {
                                title =
                                    this@MessagingFragment.getString(
                                        R.string.messages_pop_up_block_title,
                                        messagingItem.user.displayName
                                    )
                                message =
                                    this@MessagingFragment.getString(
                                        R.string.messages_pop_up_block_description,
                                        messagingItem.user.displayName
                                    )
                                addTextViewButton(
                                    this@MessagingFragment.getString(R.string.block_cta),
                                    R.color.negative,
                                    BlockUserRequest(this@MessagingFragment, messagingItem)
                                )
                            }
                        }.show(childFragmentManager)
                        true
                    }

                    // Same choice of wording as option_block, but the confirm buttons use
                    // UnblockUserRequest2 and ShowPopUpMenuBlockConfirm.
                    R.id.option_unblock -> {
                        matomoTracker.trackEvent("Messaging", "Unblock", "Recipient profile")

                        GenericPopUpDialog().apply {
                            addTextViewButton(
                                this@MessagingFragment.getString(R.string.cancel_cta),
                                action = NoOpUnblockCancel
                            )
                            if (messagingItem.recipientBlocked) {
                                title =
                                    this@MessagingFragment.getString(
                                        R.string.messages_channel_user_blocked_name,
                                        messagingItem.user.displayName
                                    )
                                message =
                                    this@MessagingFragment.getString(
                                        R.string.messages_channel_user_blocked_name_send_message,
                                        messagingItem.user.displayName
                                    )
                                addTextViewButton(
                                    this@MessagingFragment.getString(R.string.unblock_cta),
                                    R.color.information,
                                    UnblockUserRequest2(this@MessagingFragment, messagingItem)
                                )
                            } else {
                                title =
                                    this@MessagingFragment.getString(
                                        R.string.messages_pop_up_block_title,
                                        messagingItem.user.displayName
                                    )
                                message =
                                    this@MessagingFragment.getString(
                                        R.string.messages_pop_up_block_description,
                                        messagingItem.user.displayName
                                    )
                                addTextViewButton(
                                    this@MessagingFragment.getString(R.string.block_cta),
                                    R.color.negative,
                                    ShowPopUpMenuBlockConfirm(this@MessagingFragment, messagingItem)
                                )
                            }
                        }.show(childFragmentManager)
                        true
                    }

                    // Both ids reach the same call. The id only picks the tracking label, and
                    // addRemoveFav chooses the direction from isFavorite.
                    R.id.option_add_to_favorites, R.id.option_remove_to_favorites -> {
                        if (it == R.id.option_add_to_favorites) {
                            matomoTracker.trackEvent("Messaging", "Add to favorites", "Recipient profile")
                        }
                        else {
                            matomoTracker.trackEvent("Messaging", "Remove from favorites", "Recipient profile")
                        }
                        addRemoveFav(messagingItem)
                        true
                    }

                    R.id.option_open_profile -> {

                        matomoTracker.trackEvent("Messaging", "Profile", "Recipient profile")

                        Keyboard.forceDismiss(bind.root)
                        if (messagingItem.user.isRemovedAccount) return@GenericPopUpMenu false
                        startActivity(
                            NavigatorActivity.newIntent(
                                requireContext(),
                                ProfileDestination(
                                    messagingItem.user.id.toString(),
                                    ProfileData()
                                )
                            )
                        )
                        true
                    }

                    // As with favorites, the id only picks the tracking label, and
                    // pinUnpinConversation decides from isPinned.
                    R.id.option_pin_conversation, R.id.option_unpin_conversation -> {
                        if (it == R.id.option_pin_conversation) {
                            matomoTracker.trackEvent("Messaging", "Pin", "Recipient profile")
                        }
                        else{
                            matomoTracker.trackEvent("Messaging", "Unpin", "Recipient profile")
                        }
                        pinUnpinConversation(messagingItem)
                        true
                    }

                    R.id.option_archive_conversation_messaging, R.id.option_unarchive_conversation_messaging -> {
                        if (it == R.id.option_archive_conversation_messaging) {
                            matomoTracker.trackEvent("Messaging", "Archive", "Recipient profile")
                        }
                        else{
                            matomoTracker.trackEvent("Messaging", "Reactivate", "Recipient profile")
                        }
                        archiveUnArchiveMessaging(messagingItem)
                        true
                    }

                    else -> false
                }
            }
            menu.showPopupMenu(bind.btnUserProfileOptions, itemMenu)
        }
    }

    /**
     * The event is tracked before the removed-account check, so it is recorded even when no
     * profile opens.
     */
    private fun onHeaderClick() {

        matomoTracker.trackEvent("Messaging", "Recipient profile", "Channel")

        viewModel.messageModel.value?.let {
            if (it.user.isRemovedAccount) return
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    ProfileDestination(
                        it.user.id.toString(),
                        ProfileData()
                    )
                )
            )
        }
    }

    /**
     * Notifies other screens through the local broadcast manager that this search got a reply.
     * Nothing is sent before onCreateView has set the manager or when the id is -1L.
     */
    private fun updateSearchReply(searchId: Long) {
        localBroadcastManager?.let { manager ->
            if (searchId != -1L) {
                // The search id is narrowed from Long to Int for ToChangeItem.
                val intent = Intent("REPLY_SEARCH")
                    .putExtra(
                        "toChange", ToChangeItem(
                            refType = RefTypesAllobjets.SEARCH, refId = searchId.toInt(),
                            replayUp = true
                        )
                    )
                manager.sendBroadcast(intent)
            }
        }
    }

    /**
     * Toggles the other user as a favorite, choosing the direction from isFavorite. The profile
     * link is baseUrl, then "profil/", then id and display name joined by a dash. Example: id 42
     * gives "<baseUrl>profil/42-<displayName>".
     */
    private fun addRemoveFav(messagingItem: MessagingItem) {
        val share = SocialShareSender(requireContext())
        val favorite = FavoriteItem(
            messagingItem.user.id,
            messagingItem.user.displayName,
            messagingItem.user.avatar,
            "${dataHolder().baseUrl()}profil/${messagingItem.user.id}-${messagingItem.user.displayName}",
            messagingItem.user.avatarItem.isNew,
            messagingItem.user.proStatusPro
        )
        // Both callbacks receive the share sender, the favorite, this fragment and the
        // conversation.
        if (messagingItem.user.isFavorite) {
            favoriteViewModel.deleteFromFavorites(
                favorite, RemoveFromFavoritesAction(
                    share,
                    favorite,
                    this, messagingItem
                )
            )
        } else {
            favoriteViewModel.addToFavorites(
                favorite, FavoritesContext.MESSAGING, AddToFavoritesAction(
                    share,
                    favorite,
                    this, messagingItem
                )
            )
        }
    }

    /**
     * Unarchiving runs at once and collects the flow on Main with UnarchiveResultHandler.
     * Archiving needs confirmation first, and its body text depends on whether the conversation is
     * pinned.
     */
    private fun archiveUnArchiveMessaging(messagingItem: MessagingItem) {
        if (messagingItem.isArchived) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.unArchiveMessage(messagingItem.id)
                    .flowOn(Dispatchers.Main)
                    .collectLatest(UnarchiveResultHandler(this@MessagingFragment, messagingItem)::invoke)
            }
        } else {
            val dialog = GenericPopUpDialog()
            dialog.title = getString(R.string.messages_channel_profile_archive_channel)
            dialog.message = getString(if (messagingItem.isPinned) R.string.messages_pop_up_archive_pinned_description else R.string.messages_pop_up_archive_unpinned_description)
            dialog.addTextViewButton(
                getString(R.string.cancel_cta),
                action = NoOpSecondAction
            )
            dialog.addTextViewButton(
                getString(R.string.messages_channel_list_archive_cta_basic),
                R.color.information
            ) {
                // Confirmation launches ArchiveMessageRunner in the view lifecycle scope, so it is
                // cancelled if the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    ArchiveMessageRunner(this@MessagingFragment, messagingItem)()
                }
            }
            dialog.show(childFragmentManager)
        }
    }

    /**
     * Accepts a picked file only if it has a positive size, is at most 5 MB and starts with the
     * PDF signature. A red toast explains each rejection.
     */
    internal fun checkFileSizeAndType(uri: Uri): Boolean {
        val fileSizeInBytes = uri.getUriFileSizeOctet(requireContext())
        // Integer division by 1,000,000, so the fraction is dropped. Example: 5,999,999 bytes
        // gives 5 and passes, while 6,000,000 gives 6 and is rejected.
        val fileSizeInMB = fileSizeInBytes / (1000 * 1000)
        return if (fileSizeInMB > 5L) {
            PimpMyToast(requireContext()).redTopToast(getString(R.string.messages_channel_send_pdf_error_size))
            return false
        } else if (fileSizeInBytes <= 0L) {
            PimpMyToast(requireContext()).redTopToast(getString(R.string.messages_channel_send_pdf_error_format))
            return false
        } else {
            // The MIME type must map to a known extension before the content is read. A null type
            // or an unmapped type is rejected as not a PDF.
            val extension =
                MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(requireContext().contentResolver.getType(uri))

            val isPdf = if (extension != null) {
                // A null stream gives false through the elvis operator. use closes the stream
                // after the first 4 bytes are read. A shorter read leaves zero bytes in the
                // buffer, so the comparison fails.
                val inputStream = requireContext().contentResolver.openInputStream(uri)
                val buffer = ByteArray(4)
                inputStream?.use { stream ->
                    stream.read(buffer)
                    // "%PDF" file signature
                    buffer.contentEquals(byteArrayOf(0x25.toByte(), 0x50.toByte(), 0x44.toByte(), 0x46.toByte()))
                } ?: false
            } else {
                false
            }
            if (!isPdf) {
                PimpMyToast(requireContext()).redTopToast(getString(R.string.messages_channel_send_pdf_error_format))
            }
            return isPdf

        }
    }

    /**
     * Unpinning runs at once. Pinning is refused when pinnedCount is 10 or more, and a null count
     * counts as 0. Example: 9 pinned allows it, 10 shows an orange toast.
     */
    private fun pinUnpinConversation(messagingItem: MessagingItem) {
        if (messagingItem.isPinned) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.unPinMessage(messagingItem.id).flowOn(Dispatchers.Main)
                    .collectLatest(UnpinResultHandler(this@MessagingFragment, messagingItem)::invoke)
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                if ((viewModel.messageModel.value?.pinnedCount ?: 0) >= 10) {
                    PimpMyToast(requireContext()).orangeTopToast("Vous ne pouvez pas épingler plus de 10 conversations.")
                } else {
                    viewModel.pinMessage(messagingItem.id).flowOn(Dispatchers.Main)
                        .collectLatest { state ->
                            when (state) {
                                is UiState.Error -> PimpMyToast(requireContext()).error()
                                is UiState.Loading -> {}
                                is UiState.Success -> {
                                    // The local item is flagged as pinned so the next options menu
                                    // offers unpinning without a reload.
                                    messagingItem.isPinned = true
                                    PimpMyToast(requireContext()).greenTopToast("Cette conversation est désormais épinglée.")
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Re-attaches all four observers on each resume. LiveData then redelivers the current values,
     * so the header and the list render again.
     */
    override fun onResume() {
        // Observers are detached and attached again on every resume, so each LiveData holds one
        // observer even when the fragment resumes without being stopped.
        viewModel.messageModel.removeObservers(viewLifecycleOwner)
        viewModel.listLD.removeObservers(viewLifecycleOwner)
        viewModel.listActions.removeObservers(viewLifecycleOwner)
        viewModel.showAvailable.removeObservers(viewLifecycleOwner)
        setUpObservers()
        super.onResume()
    }

    /**
     * Only messageModel and listLD are detached here. listActions and showAvailable stay attached
     * until the next onResume or until the view lifecycle ends.
     */
    override fun onStop() {
        viewModel.messageModel.removeObservers(viewLifecycleOwner)
        viewModel.listLD.removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    /**
     * Resets the shared, activity-scoped state so another conversation opened in the same activity
     * does not show this model or skip its first list load.
     */
    override fun onDestroy() {
        viewModel.messageModel.value = null
        viewModel.firstFetchDone = false
        ViewUtils.ensureVisible(bind.loadingView)
        super.onDestroy()
    }

    /**
     * Destinations and factories for opening a conversation. Each goes through create, which
     * checks phone certification.
     */
    companion object {
        /**
         * Opens by conversation id, optionally focusing the composer.
         */
        @Parcelize
        data class ToDestWithId(val id: Long, val forceOpenKeyboard: Boolean = false) :
            Destination, Parcelable {
            override val type: DestinationType get() = DestinationType.Fragment
            override fun toFragment(): Fragment {
                return create(id, forceOpenKeyboard)
            }
        }

        @Parcelize
        data class ToDestWithMessage(val message: MessagingItem) : Destination, Parcelable {
            override val type: DestinationType get() = DestinationType.Fragment
            override fun toFragment(): Fragment {
                return create(message)
            }
        }

        /**
         * The deep-link fields are copied only when create returns a MessagingFragment. An
         * uncertified user gets the certification screen, and the fields are dropped.
         */
        @Parcelize
        data class ToDestFromDeepLink(
            val id: Long,
            val actions: ListOfAction?,
            val refType: RefType?,
            val refId: Long?,
            val forceOpenInventoryBeforeOrNull: Boolean?
        ) : Destination, Parcelable {
            override val type: DestinationType get() = DestinationType.Fragment
            override fun toFragment(): Fragment {
                return create(id).also {
                    if (it is MessagingFragment) {
                        it.actions = actions
                        it.refType = refType
                        it.refId = refId
                        it.forceOpenInventoryBeforeOrNull = forceOpenInventoryBeforeOrNull
                    }
                }
            }
        }

        /**
         * Users without a certified phone get the mobile certification screen instead. Otherwise
         * the id and keyboard flag are set directly on a new fragment instance.
         */
        @JvmStatic
        fun create(
            id: Long,
            forceOpenKeyboard: Boolean = false
        ): BaseFragment {
            return if (dataHolder().currentUser.isPhoneCertified) {
                MessagingFragment().also {
                    it.messagingId = id
                    it.forceOpenKeyboard = forceOpenKeyboard
                }
            } else {
                CertifyMobileDestination(PhoneCertificationStatus.UNCERTIFIED).toFragment()
            }
        }

        /**
         * Same certification gate. The message becomes the initial model in onCreateView, and
         * messagingId stays -1 until a positive id arrives.
         */
        @JvmStatic
        fun create(
            message: MessagingItem
        ): BaseFragment {
            return if (dataHolder().currentUser.isPhoneCertified) {
                MessagingFragment().also {
                    it.message = message
                }
            } else {
                CertifyMobileDestination(PhoneCertificationStatus.UNCERTIFIED).toFragment()
            }
        }
    }
}
