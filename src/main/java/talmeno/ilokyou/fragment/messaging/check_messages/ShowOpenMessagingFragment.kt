/*
 * Shows the conversations already open with one user and lets the current user pick one of them or
 * start something new. Its inputs arrive as a ShowOpenedMessaging parcelable under the "PARAMS"
 * argument, which onCreate copies into fields before onCreateView uses them to choose texts,
 * visibility and the list contents. A picked item is sent to onItemClick. In devis mode, both a
 * picked item and the bottom button hand their result back through the activity-scoped
 * ProOrderNewViewModel and then go back. Outside that mode, they either open a messaging screen or
 * start the create-search activity.
 */
package talmeno.ilokyou.fragment.messaging.check_messages

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentCheckMessengerBinding
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.fragment.search.create_search.CreateSearchFDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

/**
 * Every private field below is filled only from the arguments in onCreate, so without arguments
 * the declared defaults stay in force.
 */
class ShowOpenMessagingFragment() : BaseFragment() {

    private lateinit var bind: FragmentCheckMessengerBinding
    private var channelsList: List<MessageListUserItem>? = null
    private var user: NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem? = null
    private var categoryId: Int? = null
    private var showBottom: Boolean = true
    private var forDevis: Boolean = false
    private var finishActivityOnItemSelected: Boolean = false

    /**
     * Not part of the "PARAMS" parcelable, so the caller must set it before the view is created;
     * onCreateView reads it to choose the quote or invoice wording and hands it to the adapter.
     */
    var quoteType: OrderType? = null

    /**
     * Only forwarded unchanged to the create-search activity started by the bottom button.
     */
    private var startContext: CreateSearchActivity.Companion.StartContext =
        CreateSearchActivity.Companion.StartContext.Unknown

    /**
     * The adapter is built once per fragment instance, and its click lambda routes every row tap
     * to onItemClick.
     */
    private val adapter: OpenMessagesAdapter =
        OpenMessagesAdapter {
            onItemClick(it)
        }

    /**
     * Chooses among three outcomes: replace this fragment with the conversation, restart
     * navigation in a new activity, or, in devis mode, return the conversation to the order flow.
     */
    private fun onItemClick(item: MessageListUserItem) {
        if (!forDevis) {
            if(!finishActivityOnItemSelected) {
                parentFragmentManager.replace(MessagingFragment.create(item.id))
            }else{
                // The current activity is finished first, and a new NavigatorActivity is then
                // opened directly on the conversation with the item's id.
                activity?.finish()
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        MessagingFragment.Companion.ToDestWithId(item.id),
                    )
                )
            }
        } else {
            // The view model is scoped to the activity, so the order screen that opened this
            // fragment sees the value written here once the back press returns to it.
            val shared by activityViewModels<ProOrderNewViewModel>()

            val u = shared.selectedUser.value
            // If no user is selected, the tap does nothing and the screen stays open.
            if (u != null) {
                shared.newOrderToCreate.value = ProOrderNewViewModel.NewDevisNeeded(u, item)

                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { params ->

            // The typed getParcelable overload only exists from API 33 on
            val p = if (Build.VERSION.SDK_INT >= 33) {
                // The non-null assertion makes a bundle without "PARAMS" throw instead of running
                // with the defaults.
                params.getParcelable("PARAMS", ShowOpenedMessaging::class.java)!!
            } else {
                params.getParcelable<ShowOpenedMessaging>("PARAMS")!!
            }
            channelsList = p.channelsList
            user = p.user
            categoryId = p.categoryId
            showBottom = p.showBottom
            forDevis = p.forDevis
            startContext = p.startContext
            finishActivityOnItemSelected = p.finishActivityOnItemSelected
        }

    }

    companion object {
        @JvmStatic
        fun create(): ShowOpenMessagingFragment {
            return ShowOpenMessagingFragment()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentCheckMessengerBinding.inflate(inflater, container, false)

        // showBottom decides whether the bottom area holding the "new" button is shown.
        if (!showBottom) {
            bind.layoutBottom.ensureGone()
        } else {
            bind.layoutBottom.ensureVisible()
        }

        // In devis mode the empty state is always hidden, even for an empty list, and the list
        // size is passed both as the plural quantity and as the format argument; for example, 3
        // selects the plural form and prints 3.
        if (forDevis) {
            bind.tvPrimary.text =
                if (quoteType == OrderType.Quote) "À quel propos souhaitez-vous faire un devis à ${user?.firstName} ?" else "À quel propos souhaitez-vous faire une facture à ${user?.firstName} ?"
            bind.tvSecondary.text =
                requireContext().plurals(
                    R.plurals.conversations_df_count,
                    channelsList?.size ?: 0,
                    channelsList?.size ?: 0
                )
            adapter.quoteType = quoteType
            bind.btnPostNew.text = "Définir un nouveau besoin"
            bind.layoutEmptyState.ensureGone()
        } else {
            // Both a null list and an empty one show the empty state.
            if (channelsList.isNullOrEmpty()) {
                bind.layoutEmptyState.ensureVisible()
                bind.tvPrimary.text =
                    "Vous n'avez pas de conversations en cours" + (if (!user?.firstName.isNullOrBlank()) " avec " + user!!.firstName else "")
            } else {
                bind.layoutEmptyState.ensureGone()

                bind.tvSecondary.text = "${channelsList?.size.toString()} conversations en cours :"
                bind.tvPrimary.text =
                    "A quel propos souhaitez-vous contacter ${user?.firstName ?: ""} ?"


            }
        }
        // The toolbar title follows the same rules as the texts above: quote or invoice wording in
        // devis mode, and a contact title with the user's first name otherwise.
        bind.appBar.apply {
            setTitle(
                if (forDevis) {
                    if (quoteType == OrderType.Quote) "Faire un devis" else "Faire une facture"
                } else {
                    "Contacter ${user?.firstName ?: ""}"
                }
            )
        }
        bind.btnPostNew.setOnDebouncedClickListener {
            if (forDevis) {
                val shared by activityViewModels<ProOrderNewViewModel>()

                val u = shared.selectedUser.value
                if (u != null) {
                    // A null conversation asks the order flow for a new need that is not tied to
                    // any existing conversation.
                    shared.newOrderToCreate.value = ProOrderNewViewModel.NewDevisNeeded(u, null)

                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            } else {
                // Starts the create-search activity with this user as its only recipient, and
                // restricts it to professionals when that user is a professional.
                startActivity(
                    CreateSearchActiDestination(
                        listOf(
                            CreateSearchFDestination.UserInfo(
                                id = user!!.userId,
                                name = user!!.firstName,
                                avatarUri = Uri.parse(user!!.avatar),
                                isPro = user!!.isPro.isPro
                            )
                        ),
                        startContext = startContext,
                        onlyPro = user!!.isPro.isPro,
                        categoryId = categoryId,

                        ).toIntent(
                        requireContext()
                    ), null
                )
            }
        }

        bind.rvChannels.adapter = adapter
        // The list is handed to the adapter once here; nothing in this fragment updates it
        // afterwards.
        adapter.update(channelsList!!)


        return bind.root

    }

}
