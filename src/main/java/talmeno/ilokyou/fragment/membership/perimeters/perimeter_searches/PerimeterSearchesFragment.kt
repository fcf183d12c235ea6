/*
 * Shows the paged list of searches in the user's perimeters and sends each card action from the
 * adapter to another screen. onCreateView builds the binding, asks the activity-scoped view model
 * to reload, sets up the app bar filter and the recycler, and opens one search detail if the
 * fragment was created with an id. onViewCreated then starts collecting the paged items and load
 * states. Both refresh paths show the loader and call selectAdapter.refresh(), and the
 * paging-state observer hides the loader again. Launched screens report back through two result
 * launchers: one reloads the list, the other starts a conversation for a returned search id.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPerimeterSearchesBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections.EmptyType
import talmeno.ilokyou.fragment.main_fragments.elements.sondage.PostSondageViewModel
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionFilter
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionsAdapter
import talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.ManagePerimetersDestination
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.search.search_details.LegalFrameworkDestination
import talmeno.ilokyou.fragment.search.search_details.LegalFrameworkFrom
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFragment
import talmeno.ilokyou.fragment.search.search_details.SearchDetailFrom
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.util.Animation
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.fadeOut
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.showErrorForMessaging
import talmeno.ilokyou.view.favorite_button.FavoriteViewModel

class PerimeterSearchesFragment : BaseFragment(), NewsFeedAdaptersDelegate {

	// ****************************
	// Binding
	// ****************************

	private val bind: FragmentPerimeterSearchesBinding get() = _bind!!
	/**
	 * Backing field, null outside the view's lifetime, so bind throws if read before onCreateView
	 * or after onDestroyView.
	 */
	private var _bind: FragmentPerimeterSearchesBinding? = null

	// ****************************
	// ViewModel
	// ****************************

	private val viewModel: PerimeterSearchesViewModel by activityViewModels()
	/**
	 * Both are scoped to this fragment and reach the adapter through the delegate getters
	 * favoriteViewModel() and postSondageViewModel().
	 */
	private val favoriteViewModel: FavoriteViewModel by viewModels()
	private val postSondageViewModel: PostSondageViewModel by viewModels()

	/**
	 * Registered as a property because result launchers must be registered before the fragment
	 * starts. Used by onConvert and onSeeMore; a result code of RESULT_OK or 1550 reloads the
	 * list, and any other code, cancel included, leaves it as it is.
	 */
	private val actResult = activityForResult {
		if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1550) {
			refresh()
		}
	}

	// ****************************
	// Class Properties
	// ****************************

	private var forceOpenSearchId: Long? = null

	// ****************************
	// NewsFeed
	// ****************************

	internal val selectAdapter = SelectionsAdapter()

	/**
	 * Wrapped around the list in setUpRecycler, so it shows the append load state below the last
	 * page.
	 */
	private val loadStateFooter = LoadStateFooter()

	// ****************************
	// Création
	// ****************************

	companion object {
		@JvmStatic
		fun create(searchId: Long?): PerimeterSearchesFragment {
			// The id is set on the instance, not in arguments, so a fragment recreated by the
			// system starts with null and opens no detail.
			val fragment = PerimeterSearchesFragment()
			fragment.forceOpenSearchId = searchId
			return fragment
		}
	}

	// ****************************
	// Observers & Handlers
	// ****************************

	private fun initObservers() {
		// Selections list
		observeOnCreate {
			// collectLatest cancels a pending submitData when a newer PagingData arrives, so the
			// adapter always follows the latest stream.
			viewModel.slItems.collectLatest {
				selectAdapter.submitData(it)
			}
		}

		// Paging state
		object : PagingStateObserver(selectAdapter.loadStateFlow) {
			override fun loading() {
				Animation.fadeIn(bind.loadingView)
			}

			override fun notLoading() {
				// The swipe indicator is stopped only here, when a load settles without error.
				bind.swipeRefreshWelcome.isRefreshing = false

				bind.loadingView.fadeOut()
			}

			override fun onError(error: CallError) {
				bind.loadingView.fadeOut()

				// A toast appears only when the API error has a non-blank title; other errors just
				// hide the loader.
				if (!error.apiError?.title.isNullOrBlank()) {
					PimpMyToast(requireContext()).redTopToast(error.apiError!!.title)
				}
			}
		}
	}

	// ****************************
	// All Setters
	// ****************************

	private fun setUpAppBar() {
		bind.fpsAppBar.setActionButton {
			PerimeterSearchesFilterBts.create().apply {
				refresh = {
					// refresh() shows the loader, which only notLoading or onError hide once the
					// reload settles, and reloads the list, whose paging source reads the filter.
					viewModel.refreshSelectionsList()
					this@PerimeterSearchesFragment.refresh()
				}
			}.show(childFragmentManager, null)
		}
	}

	private fun setUpRecycler() {
		bind.rvPerimeters.layoutManager =  LinearLayoutManager(requireContext())

		// Card clicks reach the overrides below through this delegate; it is cleared again in
		// onDestroyView.
		selectAdapter.delegate = this
		selectAdapter.sourceType = SearchDetailFrom.PerimetersFeed

		// The recycler gets the concatenated list-plus-footer adapter, not selectAdapter itself.
		bind.rvPerimeters.adapter = selectAdapter.withLoadStateFooter(loadStateFooter)

		bind.swipeRefreshWelcome.setOnRefreshListener {
			refresh()
		}
	}

	// ****************************
	// Fragment LifeCycle Callbacks
	// ****************************

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_bind = FragmentPerimeterSearchesBinding.inflate(inflater, container, false)

		// Requested on every view creation, before onViewCreated starts collecting slItems.
		viewModel.refreshSelectionsList()
		setUpAppBar()
		setUpRecycler()


		// An id of -1 means nothing to open. For example, create(42) opens detail 42 in a new
		// NavigatorActivity, while create(-1) or create(null) opens nothing. The id is not
		// cleared, so each new view of the same instance opens it again.
		forceOpenSearchId?.let {
			if (forceOpenSearchId == null || forceOpenSearchId != -1L) {
				startActivity(
					NavigatorActivity.newIntent(
						requireContext(),
						SearchDetailFragment.destination(
							forceOpenSearchId ?: -1L,
							SearchDetailFrom.PerimetersFeed
						)
					)
				)
			}

		}

		return bind.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Started after the view exists because the load-state callbacks touch bind.
		initObservers()
	}

	override fun onDestroy() {
		super.onDestroy()

		_bind = null
	}

	override fun onDestroyView() {
		// Cleared before the binding so no click reaches a fragment without a view.
		selectAdapter.delegate = null
		_bind = null
		super.onDestroyView()
	}

	// ****************************
	// Métiers
	// ****************************

	override fun favoriteViewModel(): FavoriteViewModel = favoriteViewModel

	/**
	 * Opens messaging directly on a known channel id.
	 */
	override fun onAnswer(channelId: Long) {
		startActivity(
			NavigatorActivity.newIntent(
				requireActivity(),
				MessagingFragment.Companion.ToDestWithId(
					channelId
				)
			)
		)
	}

	override fun onContactClick(searchId: Long) {
		// The view model resolves the search to either a channel id (Long) or a MessagingItem, and
		// each opens messaging through its own destination. Any other type is ignored. On failure
		// a messaging error is shown on the root view.
		viewModel.messagingInitializationFetch(searchId, { dest ->
			when(dest) {
				is Long -> {
					startActivity(
						NavigatorActivity.newIntent(
							requireActivity(),
							MessagingFragment.Companion.ToDestWithId(
								dest
							)
						)
					)
				}
				is MessagingItem -> {
					startActivity(
						NavigatorActivity.newIntent(
							requireActivity(),
							MessagingFragment.Companion.ToDestWithMessage(
								dest
							)
						)
					)
				}
			}
		}) {
			it.showErrorForMessaging(bind.root, searchId, null, "Ce voisins")
		}
	}

	override fun onConvert() {
		// If a standard selection exists, it is upgraded to Premier with its id and subscription
		// id; otherwise the plain Premier flow opens. Both go through actResult, so a successful
		// purchase reloads the list.
		viewModel.standardSelection?.let {
			actResult.launch(
				SubscriptionsActivity.updateSelection(requireContext(),
					SubscriptionsFragment.Companion.SubscriptionsFragData(
						Selection.Type.Premier,
						it.id.toLong(),
						0L,
						chargebeeSubscriptionId = it.chargebeeSubscriptionId
					)
				)
			)
		} ?: actResult.launch(SubscriptionsActivity.newPremier(requireContext()))
	}

	override fun onMatomo(category: String, action: String?, name: String?) {
		// The category argument is not used: events are always filed under "Perimeter", and
		// "title_empty" and "Click" replace a null action or name.
		matomoTracker.trackEvent("Perimeter", action ?: "title_empty", name ?: "Click")
	}

	override fun onOfferorClick(userId: Long, categoryId: Int, searchId: Long, neighborList: List<Long>) {
		// sourceContext pairs the source key with the search id as a string.
		startActivity(
			NavigatorActivity.newIntent(
				requireContext(),
				ProfileDestination(
					userId.toString(),
					ProfileData(
						sourceContext = "newsfeed_private_search" to searchId.toString(),
						categoryId = categoryId
					)
				)
			)
		)
	}

	override fun onOpenBooster() {
		matomoTracker.trackEvent("Demandes de mon perimetre", "Encart Booster", "Click")
	}

	override fun onOpenLegalFramework(searchId: Long) {
		// Launched through actResOpenModal so the legal-framework screen can return a search id
		// that starts a conversation.
		actResOpenModal.launch(
			NavigatorActivity.newIntent(
				requireContext(),
				LegalFrameworkDestination(
					null,
					null,
					LegalFrameworkFrom.SearchRight,
					searchId
				)
			)
		)
	}

	override fun onSeeMore(type: EmptyType) {
		when(type) {
			EmptyType.NoSub -> actResult.launch(NavigatorActivity.newIntent(requireContext(),
				OfferMyServicesDestination(false, 1)
			))
			// Resets the filter to All and reloads without showing the loader.
			EmptyType.EmptyFilter -> {
				viewModel.filter = SelectionFilter.All
				selectAdapter.refresh()
			}

			EmptyType.EmptyResults -> {
				// The flag is true for a user who is not pro or who is a premier user; such a user
				// goes to ManagePerimeters. A pro user who is not premier goes to OfferMyServices
				// instead.
				actResult.launch((!dataHolder().currentUser.pro.isPro || dataHolder().currentUser.isPremierUser).let { isNotPro ->
					if (isNotPro) {
						NavigatorActivity.newIntent(requireContext(), ManagePerimetersDestination)
					} else {
						NavigatorActivity.newIntent(requireContext(), OfferMyServicesDestination(false, 1))
					}
				})
			}
			else ->{}
		}
	}

	override fun postSondageViewModel(): PostSondageViewModel = postSondageViewModel

	// ****************************
	// Other
	// ****************************

	override fun refresh() {
		// The loader shown here stays until the paging observer reports notLoading or an error.
		Animation.fadeIn(bind.loadingView)

		selectAdapter.refresh()
	}

	// ****************************
	// LaunchAct
	// ****************************

	private val actResOpenModal = activityForResult {
		// The modal must return an intent with a "searchId" extra. A result with no intent or
		// extras is ignored.
		val id = it.data?.extras?.getLong("searchId") ?: return@activityForResult

		// Same routing as onContactClick, but for the search id returned by the modal.
		viewModel.messagingInitializationFetch(id, { dest ->
			when(dest) {
				is Long -> {
					startActivity(
						NavigatorActivity.newIntent(
							requireActivity(),
							MessagingFragment.Companion.ToDestWithId(
								dest
							)
						)
					)
				}
				is MessagingItem -> {
					startActivity(
						NavigatorActivity.newIntent(
							requireActivity(),
							MessagingFragment.Companion.ToDestWithMessage(
								dest
							)
						)
					)
				}
			}
		}) { err ->
			err.showErrorForMessaging(bind.root, id, null, "Ce voisins")
		}
	}
}
