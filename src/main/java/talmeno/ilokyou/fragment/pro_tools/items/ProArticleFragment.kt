/*
 * Shows a professional's article catalogue in a swipeable list with search, add, edit and delete,
 * and switches the screen's state by the current user's membership access level.
 * updateViewByMembershipStatus drives that state: with Full access it fetches the articles through
 * the activity-scoped ProArticleViewModel and fills ProArticleAdapter, while with paused or
 * preview access it empties the list, loads tutorials and disables the second add button.
 * onCreateView wires the adapter callbacks to ProArticleNewEditFragment and confirmation dialogs,
 * wraps the adapter with the swipe manager and touch guard, and then runs the first status update.
 * onResume and an OK subscription result run it again, and onDestroyView releases the swipe
 * objects and makes new ones for the next view.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import org.apache.commons.lang3.StringUtils
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.FragmentProArticleBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsViewModel
import talmeno.ilokyou.fragment.pro_tools.tutorials.NeedHelpBottomSheet
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialAdapter
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.view.MenuIndicatorView

class ProArticleFragment : BaseFragment() {
	companion object {
		@JvmStatic
		fun create(): ProArticleFragment {
			return ProArticleFragment()
		}
	}
	/**
	 * Assigned in onCreateView. Every handler that touches views relies on that having run,
	 * because reading this lateinit earlier throws.
	 */
	lateinit var bind: FragmentProArticleBinding
	lateinit var pt: PimpMyToast

	/**
	 * Scoped to the host activity, so this instance and its tutorialList outlive this fragment's
	 * view and are shared with other fragments of the same activity.
	 */
	internal val viewModel: ProArticleViewModel by activityViewModels()
	private val viewModelSub: MySubscriptionsViewModel by activityViewModels()

	internal val adapter = ProArticleAdapter()
	internal val tutoAdapter by lazy { TutorialAdapter(false) }
	/**
	 * Built once, on first access, from the list held at that moment. The !! means tutorialList
	 * must already hold a value, which the help button ensures by fetching first when the list is
	 * null or empty.
	 */
	internal val btsTutorial by lazy { NeedHelpBottomSheet.create(viewModel.tutorialList.value!!) }

	/**
	 * Registered when the fragment is constructed. Only RESULT_OK from the launched management
	 * screen refreshes the view; any other result leaves it unchanged.
	 */
	private val actResult = activityForResult { activityResult ->
		if (activityResult.resultCode == Activity.RESULT_OK) updateViewByMembershipStatus()
	}

	/**
	 * Id given to each article started from btnNewArticleBis. The getId lambda returns the current
	 * value and then increments it, so the first such article gets 5 and the next gets 6.
	 */
	internal var nextId = 5L
	/**
	 * Reads the access level on each call rather than caching it, so changes made elsewhere, such
	 * as a reactivation, are picked up.
	 */
	internal fun updateViewByMembershipStatus() {
		when (dataHolder().currentUser.membershipAccessLevel) {
			MemberShipAccessLevel.Full -> {
				ViewUtils.ensureGone(bind.layoutBecomePremierPro)
				ViewUtils.ensureGone(bind.layoutPremierPaused)
				ViewUtils.enableContent(bind.btnNewArticleBis, true)
				bind.tvPrimaryEmptyState.text = "Vous n’avez pas encore enregistré d’articles dans votre catalogue."
				// Only the Full branch fetches articles. On failure it shows an error toast and
				// leaves the screen through the back dispatcher.
				viewModel.fetchAll(onError = {
					pt.error()
					activity?.onBackPressedDispatcher?.onBackPressed()
				}, onSuccess = {
					ViewUtils.ensureGone(bind.layoutLoading)
					if (it.isEmpty()) {
						// Tutorials appear only in the empty state, so the adapter is attached and
						// tutorials are fetched only when the catalogue comes back empty.
						bind.rvTuto.adapter = tutoAdapter
						viewModel.tutorialFetch {}
					}
					bind.layoutEmpty.visibility = if (it.isEmpty())
							View.VISIBLE else View.GONE
					adapter.updateItem(it)
					adapter.notifyDataSetChanged()
				})
			}
			MemberShipAccessLevel.RestrictedPaused -> {
				ViewUtils.ensureGone(bind.layoutBecomePremierPro)
				ViewUtils.ensureVisible(bind.layoutPremierPaused)
				bind.tvPrimaryEmptyState.text = "Vous n’avez pas accès à cette fonctionnalité."
				ViewUtils.ensureGone(bind.layoutLoading)
				ViewUtils.ensureVisible(bind.layoutEmpty)

				// The list is cleared so that rows from an earlier Full state do not stay visible
				// after the level drops.
				adapter.updateItem(emptyList())
				adapter.notifyDataSetChanged()

				bind.rvTuto.adapter = tutoAdapter
				viewModel.tutorialFetch {}
				ViewUtils.enableContent(bind.btnNewArticleBis, false)
			}
			MemberShipAccessLevel.RestrictedPreview -> {
				ViewUtils.ensureVisible(bind.layoutBecomePremierPro)
				ViewUtils.ensureGone(bind.layoutPremierPaused)
				bind.tvPrimaryEmptyState.text = "Vous n’avez pas accès à cette fonctionnalité."
				ViewUtils.ensureGone(bind.layoutLoading)
				ViewUtils.ensureVisible(bind.layoutEmpty)

				adapter.updateItem(emptyList())
				adapter.notifyDataSetChanged()

				bind.rvTuto.adapter = tutoAdapter
				viewModel.tutorialFetch {}
				ViewUtils.enableContent(bind.btnNewArticleBis, false)
			}
			// Pops the top entry of the activity's fragment back stack instead of showing any
			// content.
			MemberShipAccessLevel.NotAllowed -> {
				requireActivity().supportFragmentManager.popBackStack()
			}
			else -> {}
		}
	}
	override fun onCreate(savedInstanceState: Bundle?) {
		matomoScreen = "EspacePro - Articles"
		super.onCreate(savedInstanceState)
	}
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		bind = FragmentProArticleBinding.inflate(inflater, container, false)
		// The toast helper needs a context, so it is created together with the view. pt.error in
		// the fetch callback depends on it.
		pt = PimpMyToast(requireContext())
		bind.appBar.apply {
			showActionButton = true
			setActionButton(R.drawable.ic_circle_question_dp16_regular) {
				if (viewModel.tutorialList.value.isNullOrEmpty()) {
					viewModel.tutorialFetch { btsTutorial.show(childFragmentManager, null) }
				} else {
					btsTutorial.show(childFragmentManager, null)
				}
			}
		}
		bind.rvTuto.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
		bind.btnNewArticle.setOnDebouncedClickListener {
			ProArticleNewEditFragment.create().apply {
				// Saved on the server, then the catalogue is reloaded.
				onValid = AddArticleAction2(this@ProArticleFragment)
				// Id for the new article is the current size of finalItems, read when the editor
				// asks for it. For example, three listed articles give id 3.
				getId = { this@ProArticleFragment.adapter.finalItems.size.toLong() }
			}.let { parentFragmentManager.addFragment(it) }
		}
		bind.btnNewArticleBis.setOnDebouncedClickListener {
			ProArticleNewEditFragment.create().apply {
				// Saved on the server, then the catalogue is reloaded.
				onValid = AddArticleAction3(this@ProArticleFragment)
				getId = { (this@ProArticleFragment.nextId++) }
			}.let { parentFragmentManager.addFragment(it) }
		}
		tutoAdapter.onClick = {
			val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
			startActivity(browserIntent)
		}
		// Tapping a row opens the editor on that item. pos is captured so the patch and delete
		// actions both act on the same row.
		adapter.onUpdate = { pos ->
			ProArticleNewEditFragment.create(adapter.finalItems[pos]).apply {
				onValid = PatchArticleAction(this@ProArticleFragment, pos)
				onDelete = DeleteArticleAction(this@ProArticleFragment, pos)
			}.let { parentFragmentManager.addFragment(it) }
		}

		viewModel.tutorialList.observe(viewLifecycleOwner) {
			it?.let { tutoAdapter.updateItem(it) }
		}

		// Deleting asks for confirmation first. Cancel calls notifyItemChanged so the swiped row
		// is rebound and shown normally again.
		adapter.ondelete = { pos, id ->
			val item = adapter.finalItems[pos]
			GenericPopUpDialog().apply {
				title = "Supprimer cet article ?"
				message = "Souhaitez-vous supprimer ${item.title} de votre catalogue d'articles ? En confirmant sa suppression, vous ne pourrez plus l’utiliser lors de l'édition de vos devis et factures."
				addTextViewButton(this@ProArticleFragment.getString(R.string.cancel_cta), null) {
					this@ProArticleFragment.adapter.notifyItemChanged(pos)
				}
				addTextViewButton("Supprimer l'article", R.color.negative, DeleteArticleConfirm(this@ProArticleFragment, id, pos))
			}.show(childFragmentManager)
		}
		// The adapter reports whether the filtered result is empty, and this callback drives the
		// no-result view separately from layoutEmpty.
		adapter.onEmpty = {
			bind.emptySearch.visibility = if (it) View.VISIBLE else View.GONE
		}
		// Blocks vertical scrolling while a swipe animation runs, so the list cannot scroll under
		// a row being dismissed.
		rvGuard.setInterceptVerticalScrollingWhileAnimationRunning(true)
		rvGuard.isEnabled = true
		// Stable ids are enabled before wrapping because the swipe manager's wrapper tracks rows
		// by item id.
		adapter.setHasStableIds(true)
		wrappedAdapter = swipeManager.createWrappedAdapter(adapter)
		val animator: SimpleItemAnimator = SwipeDismissItemAnimator()
		// Change animations are off so that rebinding a row, for example after a cancelled delete,
		// does not cross-fade.
		animator.supportsChangeAnimations = false
		bind.rvCustomers.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
		bind.rvCustomers.adapter = wrappedAdapter
		bind.rvCustomers.itemAnimator = animator

		// Follows the library's usual order: the touch guard is attached first, then the swipe
		// manager.
		rvGuard.attachRecyclerView(bind.rvCustomers)
		swipeManager.attachRecyclerView(bind.rvCustomers)
		// Sets the initial state. onResume runs the same update again right after.
		updateViewByMembershipStatus()

		bind.edtSearch.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(p0: Editable?) {}
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
			override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
				// Search starts at three characters. Shorter text, including a cleared field,
				// resets the filter with an empty string. Accents are stripped, so typing "café"
				// filters by "cafe".
				if (p0 != null && p0.length > 2) {
					adapter.filterItems(StringUtils.stripAccents(p0.toString()))
				} else {
					adapter.filterItems(StringUtils.EMPTY)
				}
			}
		})
		bind.btnReactivePauseSp.setOnDebouncedClickListener {
			// Counts subscriptions with status -2. Exactly one goes straight to the confirmation
			// dialog. Zero or several open the management screen instead, and its OK result
			// refreshes this view.
			val subs = dataHolder().account?.subscriptions?.filter { it.status == -2 } ?: emptyList()
			if (subs.size == 1) {
				popupReactivateSubscription(subs[0].id)
			} else {
				actResult.launch(
					NavigatorActivity.newIntent(
						requireContext(), ManageSubsFragment.Companion.ToDest()
					)
				)
			}
		}
		bind.btnSubscribePremierPro.setOnDebouncedClickListener {
			matomoTracker.trackEvent("Membership", "Item catalog", "Subscribe")
			// Population B opens the offer screen. Population C opens the Premier selection,
			// passing the Standard subscription's id, or -1 when there is none. Any other
			// population does nothing.
			when (dataHolder().abcTestMenuAbo) {
				FireBaseConfig.Population.B -> {
					startActivity(
						NavigatorActivity.newIntent(
							requireContext(), OfferMyServicesDestination(false, 1)
						)
					)
				}
				FireBaseConfig.Population.C -> {
					startActivity(
						SubscriptionsActivity.updateSelection(
							requireContext(), SubscriptionsFragment.Companion.SubscriptionsFragData(
								selectionType = Selection.Type.Premier,
								selectionId = dataHolder().account?.subscriptions?.firstOrNull { it.type == Selection.Type.Standard }?.id ?: -1L,
								convert = true
							)
						)
					)
				}
				else -> {}
			}
		}
		return bind.root
	}
	/**
	 * These are initialised when the fragment is constructed and renewed when its view is
	 * destroyed, so they already exist when onCreateView uses them above.
	 */
	private var rvGuard = RecyclerViewTouchActionGuardManager()
	private var swipeManager = RecyclerViewSwipeManager()
	/**
	 * Set in onCreateView. It is the adapter the RecyclerView actually holds, with the swipe layer
	 * around ProArticleAdapter, and it is released in onDestroyView.
	 */
	private lateinit var wrappedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>
	private fun popupReactivateSubscription(selectionId: Long) {
		GenericPopUpDialog().apply {
			title = "Réactiver mon abonnement"
			message = "Votre abonnement sera réactivé immédiatement et la facturation reprendra à compter de ce jour."
			// With no close button and cancelling turned off, the dialog ends only through one of
			// its two buttons.
			hideCloseButton = true
			isCancelable = false

			addTextViewButton(this@ProArticleFragment.getString(R.string.cancel_cta)) {}
			addTextViewButton("Confirmer", R.color.information) {
				// On success it updates the app bar indicator from the current access level and
				// re-renders this screen. All of that is skipped if the view is already gone.
				viewModelSub.resumePauseFetch(
					selectionId = selectionId,
					onSuccess = {
						this@ProArticleFragment.view?.let {
							Snackbar.make(
								it, "L’abonnement a bien été réactivé", Snackbar.LENGTH_SHORT
							).show()
							val i = MenuIndicatorView.IndicatorType.indicatorFromAccessLevel(
								dataHolder().currentUser.membershipAccessLevel
							)
							this@ProArticleFragment.activity?.findViewById<MenuIndicatorView>(R.id.appBarIndIcon)
								?.setImageResource(i.indicatorRes)
							updateViewByMembershipStatus()
						}
					}, onError = {
						this@ProArticleFragment.view?.let { it1 ->
							Snackbar.make(it1, "Échec de la réactivation", Snackbar.LENGTH_SHORT).show()
						}
						dismiss()
					})
			}
		}
			.show(parentFragmentManager)
	}

	/**
	 * Runs the update again on every return to the screen, so access-level changes made on other
	 * screens show up.
	 */
	override fun onResume() {
		super.onResume()
		updateViewByMembershipStatus()
	}

	/**
	 * The managers are released and the RecyclerView detached before releaseAll frees the wrapper
	 * chain. New managers are then created, because the next view's onCreateView attaches whatever
	 * instances these fields hold.
	 */
	override fun onDestroyView() {
		swipeManager.release()
		rvGuard.release()
		bind.rvCustomers.itemAnimator = null
		bind.rvCustomers.adapter = null
		WrapperAdapterUtils.releaseAll(wrappedAdapter)
		swipeManager = RecyclerViewSwipeManager()
		rvGuard = RecyclerViewTouchActionGuardManager()
		super.onDestroyView()
	}
}
