/*
 * Shows the user's favorite contacts in a list and lets them search it, message a contact or open
 * a profile. The list comes either from the one handed to create(items) or from a fetch run by the
 * view model. Every list the view model publishes is sorted by first name and passed to the
 * adapter. Typing in the search field filters the adapter with accent-stripped text, and the clear
 * button empties the field. Tapping a contact first asks for existing conversations with that
 * user, then either starts a new search addressed to them or replaces this fragment with the
 * opened conversation.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.my_favorites

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.MyNetworkFavoriteFragmentBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.messaging.check_messages.CheckMessagesForAskVM
import talmeno.ilokyou.fragment.messaging.check_messages.ShowOpenedMessaging
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.search.create_search.CreateSearchFDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.removeAccents
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class MyFavoriteFragment: BaseFragment() {
    private lateinit var bind: MyNetworkFavoriteFragmentBinding
    private lateinit var adapter: MyFavoriteFragAdapter
    private val viewModel: MyFavoriteViewModel by viewModels()
    /**
     * Set only through create(items) and not put into the fragment's arguments, so a fragment
     * rebuilt by the system starts with null here and fetches instead.
     */
    private var items: List<NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem>? = null

    companion object {
        @JvmStatic
        fun create() = MyFavoriteFragment()

        /**
         * The list waits in the field until onCreate, where it fills the view model so no fetch is
         * needed.
         */
        fun create(items: List<NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem>): MyFavoriteFragment {
            return MyFavoriteFragment().also {
                it.items = items
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already in place while the base class
        // runs its own onCreate.
        matomoScreen = "FavoriteNeighbors"
        super.onCreate(savedInstanceState)
        // Only a non-empty list skips the fetch, so handing in an empty list still fetches.
        if (!items.isNullOrEmpty()) {
            viewModel.items.value = items!!
        } else {
            viewModel.fetch()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = MyNetworkFavoriteFragmentBinding.inflate(inflater, container, false)
        // A new adapter is built for each view, and onDestroyView unregisters this adapter's
        // listener.
        adapter = MyFavoriteFragAdapter(::onContact, ::onUser, requireContext())
        bind.appBar.setTitle("Favoris")

        bind.rvFavorite.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@MyFavoriteFragment.adapter
        }
        bind.appBar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        addObserver()
        setUpListeners()
        return bind.root
    }

    override fun onDestroyView() {
        // The next view builds its own adapter, so this one stops listening with its view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(adapter.listener)
        super.onDestroyView()
    }

    private fun addObserver() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Each
        // published list hides the loading view and is sorted by firstName before it reaches the
        // adapter, so Zoé, Anne is shown as Anne, Zoé.
        viewModel.items.observe(viewLifecycleOwner) {
            bind.loadingView.ensureGone()
            val sorted = it.sortedBy { fav -> fav.firstName }
            adapter.updateItem(sorted)
        }
    }

    private fun onContact(user: NewsfeedItems.MyNetworkFavoriteList.MyNetworkFavoriteItem) {
        val destId = user.userId
        val avatarUrl = user.avatar
        val next = user.firstName
        val isPro = user.isPro.isPro
        // The delegate is scoped to this fragment, so repeated taps get the same view model
        // instance back.
        val checkMessagesVm by viewModels<CheckMessagesForAskVM>()

        // The first callback receives the existing conversations. If there are none, it starts a
        // search whose only recipient is this user, with onlyPro taken from the user's pro flag.
        // Otherwise it opens the conversation screen in place of this fragment.
        checkMessagesVm.fetch(destId, {
            if(it.isEmpty()) {
                bind.root.context?.let { ctx ->
                    startActivity(
                        CreateSearchActiDestination(
                            listOf(CreateSearchFDestination.UserInfo(
                                id = destId,
                                name = next,
                                avatarUri = Uri.parse(avatarUrl),
                                isPro = isPro
                            )),
                            CreateSearchActivity.Companion.StartContext.Unknown,
                            onlyPro = user.isPro.isPro
                        ).toIntent(ctx)
                    )
                }
            } else {
                parentFragmentManager.replace(
                    newFragment = ShowOpenedMessaging(it, user).toFragment()
                )
            }
        }, {
            // The second callback of the fetch always takes the new-search path, just like the
            // empty case.
            bind.root.context?.let { ctx ->
                startActivity(
                    CreateSearchActiDestination(
                        listOf(CreateSearchFDestination.UserInfo(
                            id = destId,
                            name = next,
                            avatarUri = Uri.parse(avatarUrl),
                            isPro = user.isPro.isPro
                        )),
                        CreateSearchActivity.Companion.StartContext.Unknown,
                        onlyPro = user.isPro.isPro
                    ).toIntent(ctx)
                )
            }
        })
    }

    private fun onUser(userId: Long) {
        val data = ProfileData(
            showSocialButtons = true
        )
        // If the fragment has no context, the tap does nothing.
        context?.let {
            startActivity(
                NavigatorActivity.newIntent(
                    it,
                    ProfileDestination(
                        userId.toString(),
                        data
                    )
                )
            )
        }
    }

    private fun setUpListeners() {
        bind.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null, empty or whitespace-only text hides the clear button and resets the filter
                // with an empty string.
                if(s.isNullOrBlank()) {
                    bind.btnDeleteTxt.ensureGone()
                    adapter.filterContact("")
                } else {
                    bind.btnDeleteTxt.ensureVisible()
                    adapter.filterContact(
                        s.toString().removeAccents()
                    )
                }

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        bind.btnDeleteTxt.setOnDebouncedClickListener {
            // Clearing the text fires onTextChanged with blank input, which hides this button and
            // resets the filter.
            bind.edtSearch.text = null
        }
    }
}
