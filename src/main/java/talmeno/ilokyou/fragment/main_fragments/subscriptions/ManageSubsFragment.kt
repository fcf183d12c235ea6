/*
 * Shows the user's subscriptions in a list and links out to billing pages for address, payment
 * card, receipts and unpaid invoices. The view model behind cbVm supplies both the list, through
 * subsLD, and each page URL through callbacks; every URL ends in loadUrl or in a launch of
 * EventsActivity. onCreateView wires the adapter callbacks, starts a fetch and then acts on
 * forceOpen, so forceOpen and the other create fields must be set before the view is created. Two
 * result launchers refetch after outside screens close, and onResume sets the card warning widgets
 * from the current user's banner status.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.EventsActivity
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.services.ChargeBeApi.ChargeBeActions.Address
import talmeno.ilokyou.api.services.ChargeBeApi.ChargeBeActions.Payment
import talmeno.ilokyou.api.services.ChargeBeApi.ChargeBeActions.Receipt
import talmeno.ilokyou.app.AvBanner
import talmeno.ilokyou.app.AvBanner.CardExpired
import talmeno.ilokyou.app.AvBanner.CardExpiring
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentManageSubsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.fragment.main_fragments.subscriptions.pager_fragments.ManageSubAdapter
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeDestination
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.ViewUtils.enableContent
import talmeno.ilokyou.util.extensions.ViewUtils.ensureGone
import talmeno.ilokyou.util.extensions.ViewUtils.ensureVisible

class ManageSubsFragment : BaseFragment() {

	/**
	 * Built on first access, which is the getBoosterInfo call in onCreateView.
	 */
	internal val adapter: ManageSubAdapter by lazy {
		ManageSubAdapter(matomoTracker)
	}

	internal val cbVm by activityViewModels<ChargeBeViewModel>()
	internal val viewModel by activityViewModels<MySubscriptionsViewModel>()

	internal lateinit var bind: FragmentManageSubsBinding
	/**
	 * Set when the options sheet opens; nothing in this class clears it, so from then on each
	 * onResume calls fetch again.
	 */
	private var needUpdate = false

	private var fromOptionBooster: Boolean? = false
	private var boosterId: Int? = null

	var forceOpen = ForceOpenView.None

	/**
	 * Result of the booster unsubscribe screen: a non-OK result pops this screen only when it was
	 * opened from the booster option, and an OK result reloads booster info and refetches.
	 */
	val actRes = activityForResult {
		if (it.resultCode != Activity.RESULT_OK) {
			if (fromOptionBooster == true) requireActivity().supportFragmentManager.popBackStack()
		} else {
			adapter.getBoosterInfo(false)
			cbVm.fetch()
		}
	}


	/**
	 * Result of the billing pages opened in EventsActivity: the user is always refreshed, code
	 * 1550 logs a tracking event and then refetches, 1551 only logs an event, and any other code
	 * only refetches.
	 */
	internal val activityForResultUpdate = activityForResult {

		viewModel.refreshUser()

		when (it.resultCode) {
			1550 -> {
				matomoTracker.trackEvent("Unpaid", "Regul OK", "")
				cbVm.checkForRefresh { cbVm.fetch() }
			}

			1551 -> {
				matomoTracker.trackEvent("Unpaid", "Regul KO", "")
			}

			else -> {
				cbVm.checkForRefresh { cbVm.fetch() }
			}
		}
	}


	companion object {



		/**
		 * Sets the values as fields on a new instance rather than through an arguments Bundle.
		 */
		@JvmStatic
		fun create(
			forceOpen: ForceOpenView,
			fromOptionBooster: Boolean? = false,
			boosterId: Int? = null,
		) =
			ManageSubsFragment().apply {
				this.forceOpen = forceOpen
				this.fromOptionBooster = fromOptionBooster
				this.boosterId = boosterId
			}

		enum class ForceOpenView {
			OpenChargebee, OpenCard, OpenDialog, None
		}

		class ToDest(private val forceOpen: ForceOpenView = ForceOpenView.None) : Destination {
			override val type: DestinationType
				get() = DestinationType.Fragment

			override fun toFragment(): Fragment {
				// Passes only forceOpen, so fromOptionBooster stays false and boosterId stays
				// null.
				return create(forceOpen)
			}
		}
	}


	/**
	 * The user can dismiss the dialog. Its button asks for the invoice URL, then closes the dialog
	 * before opening the page.
	 */
	private fun checkUnpaid() {

		val gpd = GenericPopUpDialog()


		gpd.setTitle("Factures en attente de paiement")
        gpd.setMessage("Vous avez toujours des factures en attente de paiement.\nPour souscrire à un nouvel abonnement, veuillez régulariser ces paiements.")

		gpd.setHideCloseButton(false)
		gpd.isCancelable = true

		gpd.addTextViewButton("Régulariser mes factures", R.color.negative) {
			matomoTracker.trackEvent("modale_impaye", "Regulariser_facture", "click")


			cbVm.getRegulUrl { url ->
				gpd.dismiss()
				loadUrl(url)
			}

		}

		gpd.show(childFragmentManager)

	}


	/**
	 * Clears every spinner and re-enables every menu, whichever of them started the request, then
	 * opens the page.
	 */
	internal fun loadUrl(url: String) {

		ensureGone(bind.pgbReceip)
		ensureGone(bind.pgbPaiement)
		ensureGone(bind.pgbAddress)
		enableContent(bind.menuAddress, true)
		enableContent(bind.menuPaiement, true)
		enableContent(bind.menuReceip, true)

		val uri = Uri.parse(url)
        openWebPage(uri)

	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		bind = FragmentManageSubsBinding.inflate(inflater, container, false)
		// Inflate the layout for this fragment

		adapter.getBoosterInfo(fromOptionBooster)

		adapter.apply {

			// Qualified because inside adapter.apply an unqualified cbVm would name the adapter's
			// own property.
			onRegul = {

				this@ManageSubsFragment.cbVm.getRegulUrl(::loadUrl)
			}

			onBoosterResiliation = {
				actRes.launch(
					NavigatorActivity.newIntent(
						requireContext(), UnsubscribeDestination(
							id = it.id, it.type
						)
					)
				)
			}

			onOption = {

				MySubscriptionsMoreActions.create(it).show(childFragmentManager, null)

				needUpdate = true

			}

			// The dialog has no close button and can't be dismissed, so exactly one of the two
			// buttons runs. Cancel calls onFinish, and confirm hands select, onFinish and the
			// dialog to ResumePauseAction.
			onResumePause = { select, onFinish ->

				val gpd = GenericPopUpDialog()


				gpd.setTitle(getString(R.string.reactivate_subscription_cta))
                gpd.setMessage("Votre abonnement sera réactivé immédiatement et la facturation reprendra à compter de ce jour.")

				gpd.setHideCloseButton(true)
				gpd.isCancelable = false

				gpd.addTextViewButton(getString(R.string.cancel_cta)) {

					onFinish()
					gpd.dismiss()
				}

				gpd.addTextViewButton(
					getString(R.string.confirm_cta), R.color.information,
					ResumePauseAction(this@ManageSubsFragment, select, onFinish, gpd)
				)

				gpd.show(childFragmentManager)
			}

			// The id is widened to Long. The error action and the toast action both receive
			// onFinish.
			onCancelSchedulePause = { select, onFinish ->

				viewModel.cancelSchedulePauseFetch(
					select.id.toLong(),
					ShowCallErrorAction(this@ManageSubsFragment, onFinish),
					CancelPauseToastAction(this@ManageSubsFragment, onFinish)
				)
			}

			// Hands this fragment's view model to the adapter, along with the view model's
			// cancelTermination.
			cbVm = this@ManageSubsFragment.cbVm
			onCancelTermination = viewModel::cancelTermination

		}

		cbVm.fetch()



		bind.rvSubs.apply {
			layoutManager = LinearLayoutManager(
				requireContext(), RecyclerView.VERTICAL, false
			)
			// Qualified because inside the RecyclerView's apply, adapter names the RecyclerView
			// property.
			adapter = this@ManageSubsFragment.adapter
		}


		bind.appBarView4.setNavigationOnClickListener {
			activity?.onBackPressedDispatcher?.onBackPressed()
		}
		cbVm.apply {

			subsLD.observe(viewLifecycleOwner) { selectionsWithoutSubsPremier ->

				selectionsWithoutSubsPremier?.let { selections ->

					// Attach to each Premier the booster that refers to it
					val prems = selections

						.map { select ->
							if (select.type == Selection.Type.Premier) {
								// For example, with Premier id 5, Booster refPremierId 5 and
								// Booster refPremierId 0, Premier 5 gets the first Booster as
								// affiliateBooster. Only the first matching Booster is attached.
								selections.firstOrNull { it.type == Selection.Type.Booster && it.refPremierId != null && it.refPremierId == select.id }
									?.let {
										select.copy(affiliateBooster = it)
									} ?: select

							} else select
						}


					// Boosters are dropped here, so a booster linked to a Premier shows up only
					// through that Premier.
					val premsWithoutBooster = prems.filter { it.type != Selection.Type.Booster }.toMutableList()

					// Boosters not attached to any Premier are listed on their own
					premsWithoutBooster.addAll(((prems?.filter { it.type == Selection.Type.Booster && it.refPremierId != null && it.refPremierId == 0 })
						?.toList() ?: listOf())
					)


					adapter.updateItem(premsWithoutBooster)


					// The loading view stays up until the first non-null list arrives.
					ensureGone(bind.loadingView)
				}


			}

		}


		// The spinner and the disabled menu stay that way until loadUrl resets them.
		bind.menuAddress.setOnDebouncedClickListener {

			ensureVisible(bind.pgbAddress)
			enableContent(bind.menuAddress, false)

			cbVm.getUrlFor(Address, ::loadUrl)
		}

		// Also puts the update-card button into loading, since it requests the same Payment URL.
		bind.menuPaiement.setOnDebouncedClickListener {

			bind.btnUpdateCard.setLoading(true)

			ensureVisible(bind.pgbPaiement)
			enableContent(bind.menuPaiement, false)

			cbVm.getUrlFor(Payment) { url ->
				bind.btnUpdateCard.setLoading(false)
				loadUrl(url)
			}
		}

		bind.btnUpdateCard.setOnDebouncedClickListener {
			it.setLoading(true)

			ensureVisible(bind.pgbPaiement)
			enableContent(bind.menuPaiement, false)

			cbVm.getUrlFor(Payment) { url ->
				it.setLoading(false)
				loadUrl(url)
			}
		}

		bind.menuReceip.setOnDebouncedClickListener {

			ensureVisible(bind.pgbReceip)
			enableContent(bind.menuReceip, false)
			cbVm.getUrlFor(Receipt, ::loadUrl)
		}

		when (forceOpen) {

			ForceOpenView.OpenCard -> {

				// Opens the card page in EventsActivity instead of loadUrl, so
				// activityForResultUpdate refetches when it closes. A failed launch is logged and
				// an error toast is shown.
				cbVm.getUrlFor(Payment) { url ->

					ensureGone(bind.pgbReceip)
					ensureGone(bind.pgbPaiement)
					ensureGone(bind.pgbAddress)
					enableContent(bind.menuAddress, true)
					enableContent(bind.menuPaiement, true)
					enableContent(bind.menuReceip, true)

					try {
						activityForResultUpdate.launch(
                            Intent(
								requireContext(),
								EventsActivity::class.java
							).apply {
								data = Uri.parse(url)
							})
					} catch (e: Exception) {
                        Timber.e(e)
                        PimpMyToast(requireContext()).error()
					}

				}

			}

			ForceOpenView.OpenChargebee -> {
				// Sends the invoice page through activityForResultUpdate as well, so a 1550 or
				// 1551 result is tracked.
				cbVm.getRegulUrl { url ->

					ensureGone(bind.pgbReceip)
					ensureGone(bind.pgbPaiement)
					ensureGone(bind.pgbAddress)
					enableContent(bind.menuAddress, true)
					enableContent(bind.menuPaiement, true)
					enableContent(bind.menuReceip, true)

					activityForResultUpdate.launch(
                        Intent(
							requireContext(),
							EventsActivity::class.java
						).apply {
							data = Uri.parse(url)
						})
				}
			}

			ForceOpenView.OpenDialog -> {
				checkUnpaid()
			}

			else -> {

			}

		}

		return bind.root
	}

	override fun onResume() {
		super.onResume()


		// For the three unpaid statuses and the two card statuses, asks the host activity to
		// dismiss its banner, if that activity is a BaseActivity; any exception is printed and
		// ignored.
		try {
			when (dataHolder().currentUser.bannerStatus) {
				AvBanner.UnpaidProWithRecovery, AvBanner.UnpaidProWithoutRecovery, CardExpired, CardExpiring, AvBanner.Unpaid -> {
					(activity as? BaseActivity)?.tryDismissBanner()
				}

				else -> null
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}




		// Redraws every row on each resume.
		adapter.notifyDataSetChanged()

		when (dataHolder().currentUser.bannerStatus) {

			// Unpaid states hide the update-card button and show the warning icon in the
			// notification color.
			AvBanner.UnpaidProWithRecovery, AvBanner.UnpaidProWithoutRecovery, AvBanner.Unpaid -> {
				ensureGone(bind.btnUpdateCard)
				bind.imgExpir.updateBackColor(R.color.other_notification)

				ensureVisible(bind.imgExpir)
			}

			// An expired card shows the button in red; an expiring card shows the button and icon
			// in yellow. Every other status hides both.
			CardExpired -> {
				bind.btnUpdateCard.setMainColor(R.color.red_60)
				ensureVisible(bind.btnUpdateCard)
				bind.imgExpir.updateBackColor(R.color.other_notification)
				ensureVisible(bind.imgExpir)
			}

			CardExpiring -> {
				bind.btnUpdateCard.setMainColor(R.color.yellow_50)
				ensureVisible(bind.btnUpdateCard)
				bind.imgExpir.updateBackColor(R.color.yellow_50)
				ensureVisible(bind.imgExpir)
			}

			else -> {
				ensureGone(bind.imgExpir)
				ensureGone(bind.btnUpdateCard)
			}

		}

		if (needUpdate) {
			cbVm.fetch()
		}

	}
}
