/*
 * Edit screen for one quote or invoice: it either starts a new order or loads an existing one by
 * id, and keeps the order's state in the activity-scoped ProOrderNewViewModel. onCreateView
 * disables every input, starts loading, then wires the recycler, button listeners, field watchers
 * and LiveData observers, in that order. Each emission of orderLd goes through updateView, which
 * fills all fields while canUpdate is false and then re-enables the inputs. User edits flow back
 * as network tasks (CategoryNT, ItemsNT, DepositNT) queued on the view model. The send button runs
 * a workflow picked by orderStatus: a confirmation dialog, then a view-model call whose error and
 * completion callbacks clear the spinner. The updated flag drives the save toast in onDestroy, and
 * needRefresh makes onResume fetch the order again.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.aminography.primecalendar.civil.CivilCalendar
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.pick.PickCategoriesActivity
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditDividerBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawItalicBinding
import talmeno.ilokyou.databinding.FragmentProDevisNewEditRawSmallBinding
import talmeno.ilokyou.databinding.FragmentProInssuranceItemBinding
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.ArticleDivider
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.DevisListType
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderTotal
import talmeno.ilokyou.entity.pro_tools.OrderTotalType
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.membership.company.AssurancesDestination
import talmeno.ilokyou.fragment.membership.company.PricingConditionsDestination
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel
import talmeno.ilokyou.fragment.pro_tools.customer.list.ProCustomersFragment
import talmeno.ilokyou.fragment.pro_tools.customer.list.contact_list.ProCustomersPhoneBookFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewBottomSheet
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerType
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.CategoryNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.DepositNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ItemsNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrdersItemsAdapter
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.ArticleAddForOrder
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.ArticleSelectFragment
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.GetFileBottomSheet
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.SectionsBottomSheet
import talmeno.ilokyou.fragment.pro_tools.order.missing_info.InfoMissingFragment
import talmeno.ilokyou.fragment.pro_tools.payement.new_.ProPaymentNewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.counterText
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.setHeWi
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.extensions.toPx
import talmeno.ilokyou.util.extensions.visible
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.myTimerObject
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * Fragment whose order data lives in a view model shared by the whole activity, so child screens
 * opened from here act on the same order, customers and totals as this screen.
 */
class ProOrderEditFragment : BaseFragment() {

	companion object {

		/**
		 * Builds the screen for a given status; a null order here, with orderId left at -1, makes
		 * onCreateView treat it as a new order. needCheck defaults to true, so the first load of
		 * an existing order is validated, and action is replayed once after that first load.
		 */
		@JvmStatic
		fun create(
			orderStatus: OrderStatus,
			order: Order.Companion.TinyOrder?,
			needCheck: Boolean = true,
			action: OrderDeepLinkAction? = null,
		): ProOrderEditFragment = ProOrderEditFragment().apply {
			this.tinyOrder = order
			this.orderStatus = orderStatus
			this.needCheck = needCheck
			this.action = action
		}

		/**
		 * Opens an existing order from its id alone; orderStatus stays None until orderLd delivers
		 * the order, and validation on load is turned off.
		 */
		@JvmStatic
		fun create(orderId: Long): ProOrderEditFragment = ProOrderEditFragment().apply {
			this.orderId = orderId
			this.needCheck = false
		}
	}

	/**
	 * Last value parsed from tvAcompte; its unit is whatever dropType shows. It starts at 0.0, so
	 * checking the deposit box before a value is set queues a 0.0 deposit.
	 */
	private var acompteValue: Double = 0.0
	/**
	 * Read and then cleared by updateView, so checkValid runs at most once, on the first load.
	 */
	private var needCheck: Boolean = false
	/**
	 * Deep-link action replayed by updateView after the first load and then set to null, so a
	 * reload never repeats it.
	 */
	private var action: OrderDeepLinkAction? = null
	private var tinyOrder: Order.Companion.TinyOrder? = null
	/**
	 * -1 means no id was given; together with a null tinyOrder it selects the new-order path in
	 * onCreateView.
	 */
	private var orderId: Long = -1
	/**
	 * Set by create, then overwritten from each order that orderLd emits; it picks the onBtnSend
	 * branch, the title, the button text and the sheet built by bts.
	 */
	var orderStatus: OrderStatus = OrderStatus.None
	/**
	 * setUpObservers returns early once this is true, so its observers are registered at most once
	 * per fragment instance.
	 */
	private var hadSetUp: Boolean = false
	lateinit var bind: FragmentProDevisNewEditBinding
	internal val viewModel: ProOrderNewViewModel by activityViewModels()
	/**
	 * Created in setUpRecycler, recreated by onResume if it is null, and released and nulled in
	 * onDestroy.
	 */
	private var manager: RecyclerViewDragDropManager? = null
	/**
	 * Stable ids let the drag-and-drop wrapper keep track of rows while they move.
	 */
	internal val adapter: ProOrdersItemsAdapter = ProOrdersItemsAdapter().apply {
		setHasStableIds(true)
	}
	private val animator = DraggableItemAnimator()
	/**
	 * French currency format: 1234.5 is shown as "1 234,50 €".
	 */
	private val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE)

	/**
	 * When true, onResume fetches the order again and then clears this flag.
	 */
	private var needRefresh: Boolean = false
	/**
	 * Set by every child screen's success or finish callback, and back to false at the start of
	 * every confirmed server action.
	 */
	var updated: Boolean = false

	/**
	 * A true value triggers a fetch right away through chainFragmentRefresh, and a second one on
	 * the next onResume, which then clears the flag.
	 */
	fun setNeedRefresh(needRefresh: Boolean) {
		this.needRefresh = needRefresh
		chainFragmentRefresh()
	}

	/**
	 * Category picker result: only RESULT_OK with exactly one SubCategory queues a CategoryNT and
	 * shows the name; a cancelled pick, an empty array or several picks leave the category
	 * unchanged.
	 */
	@SuppressLint("SetTextI18n")
	private val pickCategoryResult: ActivityResultLauncher<Intent> = activityForResult { res ->
		if (res.resultCode == Activity.RESULT_OK) {
			// From API 33 the typed getParcelableArray is used; older versions need the deprecated
			// untyped call.
			val array = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				res.data?.extras?.getParcelableArray("result", SubCategory::class.java)
			} else {
				@Suppress("DEPRECATION")
				res.data?.extras?.getParcelableArray("result")
			}
			if (array != null && array.size == 1) {
				viewModel.userSelectedCategory = true
				// The two branches give arrays of different element types, so the element is cast
				// back to SubCategory.
				val elem: SubCategory = (array[0] as SubCategory)
				viewModel.addNetworkTask(CategoryNT(elem.id))
				ViewUtils.ensureVisible(bind.layoutSelectedCat)
				bind.tvSelectedCat.text = "Catégorie : " + elem.name.capitalize()
			}
		}
	}

	//order items management
	private val itemsTimer = myTimerObject(500L) {
		// The adapter's onDataChange cancels and restarts this timer, so a burst of edits queues
		// one ItemsNT built from the list as it stands when the timer fires.
		viewModel.addNetworkTask(ItemsNT(adapter.items))
	}

	/**
	 * With a non-empty article catalog, the user first picks an article, then edits a copy of it
	 * before adding it; otherwise a blank Article is edited directly, its tax rate falling back to
	 * 20.0 when pricing conditions are not loaded yet. Both paths add the result to the adapter,
	 * hide the empty and error hints and set updated.
	 */
	private fun addItemToOrder() {
		when {
			viewModel.articles.value.isNullOrEmpty() == false -> {
				//sheet
				val sheet = ArticleSelectFragment.create()
				sheet.setOnValid {
					// The copy keeps edits made in the add screen off the catalog's own object.
					val article = it.copy()
					val ac = ArticleAddForOrder.create(false, article)
					ac.onValid = { articleAdd ->
						adapter.addItem(articleAdd)
						bind.layoutEmptyItem.visibility =
							if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
						ViewUtils.ensureGone(bind.layoutItemsError)
						updated = true
					}
					parentFragmentManager.addFragment(ac, true)
				}

				//launch add item fragment
				parentFragmentManager.addFragment(sheet)
			}
			else -> {
				//launch add item fragment
				val item = Article(
					-2, "", 0.0, viewModel.pricingConditionsLd.value?.defaultTaxRate ?: 20.0, 0.0,
					DevisListType.WithPrice,
					-1, false
				)
				val addItemFragment = ArticleAddForOrder.create(false, item)
				// Same handling as the catalog path: add the item, then refresh the empty
				// placeholder and drop the items error.
				addItemFragment.onValid = {
					adapter.addItem(it)
					bind.layoutEmptyItem.visibility =
						if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
					ViewUtils.ensureGone(bind.layoutItemsError)
					updated = true
				}
				parentFragmentManager.addFragment(addItemFragment, false)
			}
		}
	}

	/**
	 * Returns false without any message when no order is loaded yet. The description and item
	 * checks run together so both error hints can show at once, followed by a single toast. Only
	 * when both pass is the customer's billing address checked. Example: a 30-character
	 * description with only section dividers fails on items alone.
	 */
	internal fun checkValid(): Boolean {
		val order = viewModel.order ?: return false
		var isValid = true

		//description
		if (viewModel.description == null || viewModel.description!!.length < 25) {
			// A null description fails, and so does a short one: 24 characters fail, 25 pass.
			isValid = false
			ViewUtils.ensureVisible(bind.layoutTextError)
		}

		//items
		if (!order.articles.any { it is Article }) {
			// Section dividers do not count; at least one real Article is required.
			isValid = false
			ViewUtils.ensureVisible(bind.layoutItemsError)
		}

		// One toast covers however many checks failed.
		if (!isValid) {
			PimpMyToast(context).redTopToast("Veuillez renseigner les informations obligatoires.")
			return false
		}

		//check that address is filled
		if (viewModel.order?.customer?.address.isNullOrBlank()) {
			//launch popup explaining the lock up
			val dialog = GenericPopUpDialog()
			// A blank or null customer address blocks sending; the dialog offers to complete the
			// billing information and the check returns false either way.
			dialog.title = "Informations de facturation"
			dialog.message = "Pour envoyer ce document, vous devez compléter les informations de facturation manquantes."

			dialog.addTextViewButton(getString(R.string.cancel_cta), null) {}

			// setNeedRefresh(true) fetches the order now and again when this screen resumes after
			// InfoMissingFragment closes; onCustomerEdit also fetches it right after the customer
			// is edited.
			dialog.addTextViewButton("Compléter", R.color.negative) {
				if (viewModel.order != null) {
					setNeedRefresh(true)
					viewModel.orderLd.value?.let { order ->
						val fragment = InfoMissingFragment.create(order.toTinyOrder(), true)
						fragment.onCustomerEdit = { _ ->
							viewModel.tryFetchingOrder()
						}
						parentFragmentManager.addFragment(fragment)
					}
				}
			}
			dialog.show(childFragmentManager)
			return false
		}
		// Reached only when every check passed, so this is always true.
		return isValid
	}

	/**
	 * Asks for a phone number in a bottom sheet, then searches for that customer, passing handler
	 * objects that hold this fragment, the sheet and the phone.
	 */
	private fun createUser() {
		val frag = ProCustomerNewBottomSheet.create()
		frag.onValid = { phone ->
			viewModel.searchNewCustomer(
				phone,
				CreateUserErrorHandler(this, frag, phone),
				CreateUserSuccessHandler(frag, phone, this),
			)
		}
		// Alternative path: pick the customer from the device's contacts in a separate screen.
		frag.fromContactBook = {
			parentFragmentManager.addFragment(ProCustomersPhoneBookFragment.create(true))
		}
		frag.show(childFragmentManager, null)
	}

	/**
	 * Does nothing unless needRefresh is set.
	 */
	private fun chainFragmentRefresh() {
		if (needRefresh) viewModel.tryFetchingOrder()
	}

	/**
	 * Error path shared by every send workflow: it first re-enables the send button and hides the
	 * progress bar, so a failed request never leaves the screen locked.
	 */
	internal fun handleError(e: CallError) {
		ViewUtils.enableContent(bind.btnSend, true)
		ViewUtils.ensureGone(bind.pgbValid)
		val toast = PimpMyToast(requireContext())

		when (e.apiError?.code) {
			// A null code covers errors that carry no API error at all, which get the generic
			// toast.
			null -> toast.error()
			// Missing billing information gets the same dialog as checkValid, except that
			// needRefresh is not set here.
			ApiErrors.ORDERS_MISSING_BILLOING_INFORMATIONS.code -> {
				val dialog = GenericPopUpDialog()
				dialog.title = "Informations de facturation"
				dialog.message =
					"Pour envoyer ce document, vous devez compléter les informations de facturation manquantes."

				dialog.addTextViewButton(getString(R.string.cancel_cta), null) {}

				dialog.addTextViewButton("Compléter", R.color.negative) {
					viewModel.orderLd.value?.let { order ->
						val fragment = InfoMissingFragment.create(order.toTinyOrder(), true)
						fragment.onCustomerEdit = { _ ->
							viewModel.tryFetchingOrder()
						}

						parentFragmentManager.addFragment(fragment)
					}
				}
				dialog.show(childFragmentManager)
			}
			else -> toast.error(e)
		}
	}

    internal fun onBtnSend() {
        // checkValid can stop here before anything else; after it passes, the activity result is
        // set to OK even if the user then cancels the dialog.
        if (!checkValid()) return
        // On indique à l'activité appelante qu'il y a du nouveau
        activity?.setResult(Activity.RESULT_OK)
        // Workflow différent en fonction du statut de la commande
        when (orderStatus) {
            OrderStatus.Sent -> {
                // The toast appears in the completion callback of orderRevive, once the request
                // has gone through.
                // The button stays disabled and the progress bar stays visible until the
                // completion callback re-enables them. This blocks repeated taps while a request
                // is pending.
                ViewUtils.enableContent(bind.btnSend, false)
                ViewUtils.ensureVisible(bind.pgbValid)
                // Every branch logs a tracking event with the status's apiValue before doing its
                // work.
                matomoTracker.trackEvent("My software", "Customer reminder", orderStatus.apiValue)
                // No confirmation dialog for a sent quote: the reminder goes out as soon as the
                // order is valid.
                viewModel.orderRevive({ handleError(it) }) {
                    PimpMyToast(requireContext())
                        .greenTopToast("Un SMS de relance a été envoyé à votre client.")
                    ViewUtils.enableContent(bind.btnSend, true)
                    ViewUtils.ensureGone(bind.pgbValid)
                }
            }
            // Signed quote: after confirmation, orderInvoice creates an invoice from it.
            OrderStatus.Signed -> {
                matomoTracker.trackEvent("My software", "Create invoice", orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Créer la facture"
                dialog.message = ("Souhaitez-vous créer une facture à partir de ce devis ?" +
                    " Elle en reprendra tous les éléments et vous pourrez si vous le souhaitez" +
                    " la modifier avant de l'émettre.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                // Every confirmed action below follows the same steps: disable the button, show
                // the progress bar, reset updated, then call the view model with handleError as
                // the error path.
                dialog.addTextViewButton("Facturer", R.color.orange_premier) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderInvoice({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                // This dialog and the ToSend, Refused and NewInvoice ones go on
                // parentFragmentManager; the others use childFragmentManager.
                dialog.show(parentFragmentManager)
            }
            // Draft invoice: orderEmit turns it into an official invoice; completion goes through
            // OnBtnSend10InvoicedHandler instead of an inline block.
            OrderStatus.ToSend -> {
                matomoTracker.trackEvent("My software", "Issue invoice", orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Émettre la facture"
                dialog.message = ("Souhaitez-vous émettre ce brouillon en facture officielle ?" +
                    " Un numéro de facture lui sera attribuée, vous pourrez l'envoyer à votre client." +
                    " Cette action est irréversible, vous ne pourrez plus la modifier.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Émettre la facture", R.color.negative) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderEmit({ handleError(it) }, OnBtnSend10InvoicedHandler(this))
                }
                dialog.show(parentFragmentManager)
            }
            // Issued invoice: orderSend sends it again, and the inline completion restores the
            // button.
            OrderStatus.Invoiced -> {
                matomoTracker.trackEvent("My software", "Send", orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Envoyer la facture"
                dialog.message = ("Votre facture va être envoyée par SMS et/ou mail à votre client")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Envoyer", R.color.orange_premier) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    ViewUtils.ensureVisible(bind.pgbValid)
                    updated = false
                    viewModel.orderSend({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(childFragmentManager)
            }
            // Draft quote: orderSend with OnBtnSendSentHandler as the completion.
            OrderStatus.Draft -> {
                matomoTracker.trackEvent("My software", "Send", orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Envoyer le devis"
                dialog.message = ("Un numéro va être attribué à votre devis." +
                    " Il va ensuite être envoyé par SMS et/ou mail à votre client," +
                    " qui pourra le signer électroniquement.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Envoyer le devis", R.color.orange_premier) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderSend({ handleError(it) }, OnBtnSendSentHandler(this))
                }
                dialog.show(childFragmentManager)
            }
            // Refused quote: confirming orderBackToDraft returns it to draft, with ToDraftSuccess
            // as the completion.
            OrderStatus.Refused -> {
                matomoTracker.trackEvent("My software", "Edit", orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Modifier"
                dialog.message = ("Ce devis a déjà été envoyé à votre client. Si vous le modifiez " +
                    "et que vous souhaitez que votre client en prenne connaissance, vous devrez " +
                    "le lui renvoyer. Votre devis repassera au statut Brouillon.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Modifier", R.color.negative) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderBackToDraft({ handleError(it) }, ToDraftSuccess(this))
                }
                dialog.show(parentFragmentManager)
            }
            // Paid invoice: same send flow as an issued one.
            OrderStatus.Payed -> {
                matomoTracker.trackEvent("My software", "Send", orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Envoyer la facture"
                dialog.message = ("Votre facture va être envoyée par SMS et/ou mail à votre client")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Envoyer", R.color.orange_premier) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderSend({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(childFragmentManager)
            }
            // New quote: same dialog as Draft, but its completion is an inline block that restores
            // the button and hides the progress bar.
            OrderStatus.NewQuote -> {
                matomoTracker.trackEvent("My software", "Send", orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Envoyer le devis"
                dialog.message = ("Un numéro va être attribué à votre devis." +
                    " Il va ensuite être envoyé par SMS et/ou mail à votre client," +
                    " qui pourra le signer électroniquement.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Envoyer le devis", R.color.orange_premier) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderSend({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(childFragmentManager)
            }
            // New invoice: same dialog as ToSend, with an inline completion; any status not
            // listed, such as None, does nothing after setResult.
            OrderStatus.NewInvoice -> {
                matomoTracker.trackEvent("My software", "Issue invoice", orderStatus.apiValue)
                val dialog = GenericPopUpDialog()
                dialog.title = "Émettre la facture"
                dialog.message = ("Souhaitez-vous émettre ce brouillon en facture officielle ?" +
                    " Un numéro de facture lui sera attribuée, vous pourrez l'envoyer à votre client." +
                    " Cette action est irréversible, vous ne pourrez plus la modifier.")
                dialog.addTextViewButton(getString(R.string.cancel_cta),
                    null, {})
                dialog.addTextViewButton("Émettre la facture", R.color.negative) {
                    ViewUtils.enableContent(bind.btnSend, false)
                    updated = false
                    ViewUtils.ensureVisible(bind.pgbValid)
                    viewModel.orderEmit({ handleError(it) }) {
                        ViewUtils.enableContent(bind.btnSend, true)
                        ViewUtils.ensureGone(bind.pgbValid)
                    }
                }
                dialog.show(parentFragmentManager)
            }
            else -> return
        }

    }

    /**
     * Fills in the customer block (initials or avatar, name, company, address)
     * and shows or hides its views and error hints.
     */
    @SuppressLint("SetTextI18n")
    internal fun setUpCustomerView(customer: Customer?) {
        // With no customer, only the block is hidden; its texts keep whatever they showed before.
        if (customer == null) {
            bind.layoutUser.ensureGone()
            return
        }
        bind.layoutUser.ensureVisible()

        // Initials shown in place of a missing or failing avatar picture
        val nopicTxt = when {
            (!customer.lastName.isNullOrBlank() || customer.firstName.isNotBlank()) -> {
                // Examples with first name "Ab" and last name "Cd": both set gives "AC", a blank
                // first name gives "C", a null or blank last name gives "A"; when both are blank,
                // firstLetter supplies the letter.
                if (customer.firstName.isBlank()) {
                    "${customer.lastName!![0]}"
                } else {
                    if (customer.lastName.isNullOrBlank()) {
                        "${customer.firstName[0]}"
                    } else {
                        "${customer.firstName[0]}${customer.lastName!![0]}"
                    }
                }
            }

            else -> {
                "${customer.firstLetter()}"
            }
        }

        // The literal "NoAvatar" marks a customer without a picture; the initials stand in, and
        // the same happens when loading the picture fails.
        if (customer.avatar == "NoAvatar") {
            bind.tvNoPic.text = nopicTxt
            bind.avatar.ensureGone()
        } else {
            bind.avatar.ensureVisible()
            bind.avatar.load(customer.avatar) {
                avatar()
                onError = {
                    bind.tvNoPic.text = nopicTxt
                    bind.avatar.ensureGone()
                }
            }
        }

        // "Ab" and "Cd" give "Ab Cd"; a blank first name gives "Cd"; a null last name gives "Ab "
        // with a trailing space. The last name is not trimmed.
        val user =
            "${if (customer.firstName.isNotBlank()) "${customer.firstName.trim()} " else ""}${
                if (customer.lastName == null) {
                    ""
                } else {
                    "${customer.lastName}"
                }
            }"
        bind.tvUserName.text = user

        // The company line shows only when commercialName has text.
        when {
            customer.commercialName.isNullOrBlank() -> {
                bind.tvUserCompany.ensureGone()
            }

            else -> {
                bind.tvUserCompany.ensureVisible()
                bind.tvUserCompany.text = customer.commercialName
            }
        }

        when {
            // The next when sets tvUserAddress and tvUserAddressError again from the address
            // alone, so the lasting effect of this block is tvUserNameError, which shows exactly
            // when the last name is null or blank.
            customer.lastName.isNullOrBlank() && customer.address.isNotBlank() -> {
                bind.tvUserAddress.ensureVisible()
                bind.tvUserNameError.ensureVisible()
                bind.tvUserAddressError.ensureVisible()
            }

            (customer.lastName.isNullOrBlank() && customer.address.isBlank()) -> {
                bind.tvUserAddress.ensureGone()
                bind.tvUserNameError.ensureVisible()
                bind.tvUserAddressError.ensureVisible()
            }

            customer.address.isBlank() -> {
                bind.tvUserAddress.ensureGone()
                bind.tvUserNameError.ensureGone()
                bind.tvUserAddressError.ensureVisible()
            }

            else -> {
                bind.tvUserAddress.ensureVisible()
                bind.tvUserNameError.ensureGone()
                bind.tvUserAddressError.ensureGone()
            }
        }

        when {
            // The address text is written only when it is not blank, so a blank address leaves the
            // old text in the hidden view.
            customer.address.isBlank() -> {
                bind.tvUserAddress.ensureGone()
                bind.tvUserAddressError.ensureVisible()
            }

            else -> {
                bind.tvUserAddress.ensureVisible()
                bind.tvUserAddress.text = customer.address
                bind.tvUserAddressError.ensureGone()
            }
        }
    }

    /**
     * Observers form a chain: choosing a customer leads to newOrderToCreate, which creates or
     * re-targets the order; the order then arrives through orderLd and updateView redraws it.
     * Totals, pricing conditions and category suggestions each have their own observer.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpObservers() {
        if (hadSetUp) return
        // A customer with an avId first has its channels fetched; the first channel, or null when
        // there are none or the fetch fails, goes into the request.
        viewModel.selectedUser.observe(viewLifecycleOwner, { customer ->
            if (customer != null) {
                if (customer.avId != null) {
                    viewModel.fetchChannels(customer.id, { channel ->
                        viewModel.newOrderToCreate.value = ProOrderNewViewModel.NewDevisNeeded(customer, channel.firstOrNull())
                    }, {
                        viewModel.newOrderToCreate.value = ProOrderNewViewModel.NewDevisNeeded(customer, null)
                    })
                } else {
                    viewModel.newOrderToCreate.value = ProOrderNewViewModel.NewDevisNeeded(customer, null)
                }
            }
        })

        // Without a loaded order this creates one for the customer; with one, it swaps the
        // customer on the existing order.
        viewModel.newOrderToCreate.observe(viewLifecycleOwner, { needed ->
            if (needed != null) {
                val order = viewModel.order
                if (order == null) {
                    when (orderStatus) {
                        // Records a creation event for the tracker by order kind; other statuses
                        // record nothing.
                        OrderStatus.Draft, OrderStatus.NewQuote -> AirShipTracker().event("quote_created")
                        OrderStatus.NewInvoice -> AirShipTracker().event("invoice_created")
                        else -> {
                        }
                    }
                    viewModel.createNewOrder(orderStatus, needed.user.id, needed.channelResult?.id, { PimpMyToast(requireContext()).error() })
                } else {
                    // canUpdate is false while the description and category are cleared, so those
                    // resets queue no updates; it is switched back on before the new values are
                    // written.
                    viewModel.canUpdate = false
                    bind.edtDescriptionTxt.setText(null)
                    ViewUtils.ensureGone(bind.layoutSelectedCat)
                    bind.tvSelectedCat.text = ""
                    viewModel.canUpdate = true
                    // A channel brings its own category and description; that description is set
                    // after canUpdate is true again, so it goes through the description watcher
                    // like typed text.
                    if(needed.channelResult != null) {
                        viewModel.userSelectedCategory = true
                        // changeUser's first callback turns canUpdate back on, and its second
                        // redraws the screen from the updated order.
                        viewModel.changeUser(needed.user.id, needed.channelResult.id, { viewModel.canUpdate = true }, { viewModel.order?.let { updatedOrder -> updateView(updatedOrder) } })
                        viewModel.addNetworkTask(CategoryNT(needed.channelResult.catId))
                        bind.edtDescriptionTxt.setText(needed.channelResult.description.toEditable())
                        bind.tvSelectedCat.text = needed.channelResult.category
                        ViewUtils.ensureVisible(bind.layoutSelectedCat)
                    }else {
                        // Without a channel the category is left for the user to choose.
                        viewModel.userSelectedCategory = false
                        viewModel.changeUser(needed.user.id, null, { viewModel.canUpdate = true }, { viewModel.order?.let { updatedOrder -> updateView(updatedOrder) } })
                    }
                }
            }
        })

        // A non-null suggestion shows its category and queues a CategoryNT; a null one hides the
        // category block.
        viewModel.lDataSelectedSuggestion.observe(viewLifecycleOwner,
                { suggestion ->
                    suggestion?.run {
                        ViewUtils.ensureVisible(bind.layoutSelectedCat)
                        bind.tvSelectedCat.text = "Catégorie : ${suggestion.suggestion.name.capitalize()}"
                        viewModel.addNetworkTask(CategoryNT(suggestion.suggestion.categoryId))
                    } ?: ViewUtils.ensureGone(bind.layoutSelectedCat)
                })

        // Each loaded order updates orderStatus first, so the title, button text and later
        // onBtnSend branch all follow the server's status.
        viewModel.orderLd.observe(viewLifecycleOwner, { order ->
            if (order != null) {
                orderStatus = order.orderStatus
                bind.appBar.setTitle(order.orderStatus.title)
                bind.btnSend.text = order.orderStatus.btnText
                updateView(order)
            }
        })

        viewModel.total.observe(viewLifecycleOwner) {
            if (it != null) {
                updatePrice(it)
            }
        }

        // A null total is shown as 0,00 €.
        viewModel.totalTi.observe(viewLifecycleOwner) {
            bind.tvTotal.text = format.format(it ?: 0.0)
        }

        // Example: lifeTim 30 shows "30 jour(s) - " followed by today's date plus 30 days,
        // formatted with French month names.
        viewModel.pricingConditionsLd.observe(viewLifecycleOwner) { pricingConditions ->
            if (pricingConditions != null) {
                bind.tvPaymentLate.text = if (pricingConditions.lastPaymentActivated) "Taux d’intérêt légal en vigueur" else "Pas d'intérêts"

                val calendar = CivilCalendar(locale = Locale.FRANCE)
                calendar.add(Calendar.DAY_OF_YEAR, pricingConditions.lifeTim)

                val dateFormat: DateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.FRANCE)
                bind.tvPaymentDays.text = "${pricingConditions.lifeTim} jour(s) - ${dateFormat.format(calendar.getTime())}"
                bind.tvTotalText.text = if (pricingConditions.taxActivates) "Total TTC" else "Net à payer"
                bind.tvAllowVat.text = if (pricingConditions.taxActivates) "Assujetti à la TVA" else "TVA non applicable, art. 293 B du CGI"

                // The insurance list is emptied before it is refilled, so repeated emissions do
                // not stack duplicate rows.
                val insuranceList = pricingConditions.insuranceList
                if (insuranceList.isEmpty()) {
                    bind.tvInsuranceSecondary.text = "Aucune attestation d'assurance ajoutée."
                    ViewUtils.ensureGone(bind.layoutInsuranceContent)
                } else {
                    bind.tvInsuranceSecondary.text = "Attestations d'assurance consultables par votre client :"
                    ViewUtils.ensureVisible(bind.layoutInsuranceContent)
                    bind.layoutInsuranceContent.removeAllViews()
                    insuranceList.forEach {
                        // Inside this lambda, bind names the inflated item binding, not the
                        // fragment's binding.
                        bind.layoutInsuranceContent.addView(FragmentProInssuranceItemBinding.inflate(layoutInflater).also { bind -> bind.tvName.text = it.formattedName }.root)
                    }
                }
            }
        }
        hadSetUp = true
    }

    /**
     * Sets up the two lists: attachments in a two-column grid using the view model's file adapter,
     * and order items in a vertical list with drag-and-drop. The null checks keep an existing
     * layout manager, adapter or animator on rvItems.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setUpRecycler() {
        bind.rvFiles.layoutManager = GridLayoutManager(requireContext(), 2)
        bind.rvFiles.adapter = viewModel.fileAdapter.apply {
            // A true argument means an attachment was removed, false means one was added.
            onUpdate = {
                if (it) {
                    PimpMyToast(requireContext()).greenTopToast("La pièce-jointe a bien été supprimée")
                } else {
                    PimpMyToast(requireContext()).greenTopToast("La pièce-jointe a bien été ajoutée")
                }
            }
        }
        if (bind.rvItems.layoutManager == null) {
            bind.rvItems.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        // Tapping an item opens its editor by type: a divider opens the section sheet, an article
        // opens the article screen in edit mode; both hand their results to listener objects that
        // hold this fragment.
        adapter.onUpdate = {
            when (it) {
                is ArticleDivider -> {
                    SectionsBottomSheet.create(it)
                        .apply {
                            onValid = SectionValidListener(this@ProOrderEditFragment)
                            onDelete = SectionDeleteListener(this@ProOrderEditFragment)
                        }
                        .show(
                            childFragmentManager,
                            null
                        )
                }
                is Article -> {
                    ArticleAddForOrder.create(true, it).apply {
                        onValid = ArticleValidListener(this@ProOrderEditFragment)
                        onDelete = ArticleDeleteListener(this@ProOrderEditFragment)
                    }.let {
                        parentFragmentManager.addFragment(it)
                    }
                }
            }
        }
        // Every data change restarts itemsTimer, so ItemsNT is queued once the edits pause.
        adapter.onDataChange = {
                itemsTimer.cancel()
                itemsTimer.start()
        }
        manager = RecyclerViewDragDropManager()
        // The list shows the adapter through the drag-and-drop wrapper, and the manager is then
        // attached to rvItems.
        val wrappedAdapter = manager!!.createWrappedAdapter(adapter)
        if (bind.rvItems.adapter == null) {
            bind.rvItems.adapter = wrappedAdapter
        }
        if (bind.rvItems.itemAnimator == null) {
            bind.rvItems.itemAnimator = animator
        }
        manager?.attachRecyclerView(bind.rvItems)
    }

    /**
     * Wires the description field, the deposit unit dropdown, the deposit amount and the deposit
     * checkbox. Each watcher also fires when updateView writes values, which is why updateView
     * resets updated at its end.
     */
    private fun setUpViewUserListeners() {
        bind.edtDescriptionTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The description is stored on every change. The counter hint hides the error hint
            // when counterText returns null. Text longer than 24 characters restarts the view
            // model's timerDescription, and shorter text never starts it.
            override fun afterTextChanged(s: Editable?) {
                viewModel.description = s?.toString()
                s?.let {
                    bind.tvTextCount.counterText(25, 1000, it) ?: bind.layoutTextError.ensureGone()
                    if (it.length > 24) {
                        viewModel.timerDescription.cancel()
                        viewModel.timerDescription.start()
                    }
                }
                updated = true
            }

        })
        // Losing focus with text present restarts timerDescription unless the counter ends with
        // "€" or reads "OK"; gaining focus switches to the primary text colour.
        bind.edtDescriptionTxt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                bind.edtDescriptionTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_color))
            } else {
                if ((v as TextView).text.isNotEmpty()) {
                    if (bind.tvTextCount.text.toString().last().toString() != "€"
                        && bind.tvTextCount.text.toString() != "OK"
                    ) {
                        viewModel.timerDescription.cancel()
                        viewModel.timerDescription.start()
                    }
                }
                bind.edtDescriptionTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondary_text_color))
                updated = true
            }
        }
        // The unit dropdown offers only "€" and "%"; this local adapter hides the item adapter
        // field inside the method.
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.text_view_item).apply {
            addAll(listOf("€", "%"))
        }
        bind.dropType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The DepositNT is queued with the unit just chosen and the value held before
                // clamping; a clamp then rewrites tvAcompte, whose watcher parses the value again
                // and queues another DepositNT.
                viewModel.addNetworkTask(DepositNT(acompteValue, bind.dropType.text.toString()))
                // Example: 150 with the unit switched to "%" becomes "100,00". With "€", the
                // amount is capped at the order's dueAmount, or at 0.0 while no order is loaded.
                if (s?.toString() != "€") {
                    if (acompteValue > 100.0) {
                        bind.tvAcompte.text = "100,00".toEditable()
                    }
                    if (acompteValue < 0.0) {
                        bind.tvAcompte.text = "0,00".toEditable()
                    }
                } else {
                    // "%.2f" follows the device locale, giving "80,50" or "80.50"; the amount
                    // watcher accepts both because it turns commas into dots.
                    if (acompteValue > viewModel.order?.dueAmount ?: 0.0) {
                        bind.tvAcompte.text =
                            "%.2f".format(viewModel.order?.dueAmount ?: 0.0).toEditable()
                    }
                }
                updated = true
            }

        })
        bind.dropType.setAdapter(adapter)
        bind.tvAcompte.addCurrencyFilter()
        bind.tvAcompte.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Parsing: blank gives 0.0, "12,5" gives 12.5, and text that will not parse gives 0.0.
            override fun afterTextChanged(s: Editable?) {
                acompteValue = if(s.isNullOrBlank()) 0.0
                else try { s.toString().replace(",", ".").toDouble() }catch (e: Exception) { 0.0 }
                // A percentage stays within 0..100, an amount within the order's due amount
                if (bind.dropType.text.toString() != "€") {
                    if (acompteValue > 100.0) {
                        bind.tvAcompte.text = "100,00".toEditable()
                    }
                    if (acompteValue < 0.0) {
                        bind.tvAcompte.text = "0,00".toEditable()
                    }
                } else {
                    // Writing the clamped text re-enters this watcher at once; that pass finds the
                    // value in range and stops. Example: typing 120 in "%" mode writes "100,00",
                    // the inner pass sets acompteValue to 100.0, and both passes queue
                    // DepositNT(100.0, "%").
                    if (acompteValue > viewModel.order?.dueAmount ?: 0.0) {
                        bind.tvAcompte.text =
                            "%.2f".format(viewModel.order?.dueAmount ?: 0.0).toEditable()
                    }
                }
                // A DepositNT is queued on every change of the amount field, including changes
                // made by updateView.
                viewModel.addNetworkTask(DepositNT(acompteValue, bind.dropType.text.toString()))
                updated = true
            }
        })
        bind.cbAcompte.setOnCheckedChangeListener(::onAcompteCheckedChanged)

    }

    // Shows the description error when focus leaves a blank or too short description
    private fun onDescriptionFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val text = bind.edtDescriptionTxt.text
            if (!text.isNullOrBlank()) {
                if (text.length < 25) {
                    ViewUtils.ensureVisible(bind.layoutTextError)
                }
            } else {
                ViewUtils.ensureVisible(bind.layoutTextError)
            }
        }
    }

    // Toggles the deposit block and queues the matching deposit update
    private fun onAcompteCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        bind.layoutAcompte.visibility = if (isChecked) View.VISIBLE else View.GONE
        updated = true
        if (isChecked) {
            // Checked sends the current value; unchecked sends a 0.0 deposit. When updateView sets
            // isChecked, this runs while canUpdate is false.
            viewModel.addNetworkTask(DepositNT(acompteValue, bind.dropType.text!!.toString()))
        } else {
            viewModel.addNetworkTask(DepositNT(0.0, bind.dropType.text!!.toString()))
        }
    }

    /**
     * Wires the screen's buttons; the click listeners are debounced, so quick repeated taps do not
     * open a screen twice.
     */
    private fun setupBtnListeners() {
        // Opens the category picker for service categories with nothing preselected; its result
        // comes back through pickCategoryResult.
        bind.btnChangeCat.setOnDebouncedClickListener {
            pickCategoryResult.launch(
                PickCategoriesActivity.newIntent(
                    requireContext(),
                    CategoryType.SERVICE,
                    intArrayOf(),
                    ArrayList(), AccentColor.ORANGE,
                    PickCategoriesActivity.Configuration(false, false, false, "Sélectionnez une catégorie")
                )
            )
        }
        // The customer editor goes on the activity's own fragment manager, not on
        // parentFragmentManager like the other screens here.
        bind.btnUserEdit.setOnDebouncedClickListener {
            viewModel.order?.let { order ->
                ProCustomerNewFragment.create(
                    phone = order.customer.phone,
                    from = ProCustomerViewModel.Companion.SourcesTypes.Order,
                    proCustomerType = ProCustomerType.EditFromOrder,
                    customer = order.customer,
                    orderId = order.id
                ).apply {
                    onSuccess = { this@ProOrderEditFragment.updated = true }
                }.run {
                    this@ProOrderEditFragment.activity?.supportFragmentManager?.addFragment(this)
                }
            }
        }
        // The change button opens the customer list for the current order; the new-customer button
        // opens it in plain select mode.
        bind.btnChangeUser.setOnDebouncedClickListener { showSelectUser(false) }
        bind.btnNewCustomer.setOnDebouncedClickListener { showSelectUser(true) }

        bind.btnAddSection.setOnDebouncedClickListener {
            SectionsBottomSheet.create().apply {
                onValid = AddDividerAction(this@ProOrderEditFragment)
            }.show(childFragmentManager, null)
        }

        bind.btnAddFile.setOnDebouncedClickListener {
            GetFileBottomSheet.create().show(childFragmentManager, null)
        }
        // All three add buttons share addItemToOrder.
        bind.btnEdit.setOnDebouncedClickListener { addItemToOrder() }
        bind.btnEditB.setOnDebouncedClickListener { addItemToOrder() }
        bind.btnAddArticle.setOnDebouncedClickListener { addItemToOrder() }

        bind.btnEditConditions.setOnDebouncedClickListener {
            PricingConditionsDestination.toFragment().apply {
                onSuccess = UpdatePricingConditions(this@ProOrderEditFragment)
            }.run {
                this@ProOrderEditFragment.parentFragmentManager.addFragment(this)
            }
        }
        bind.btnEditInsurance.setOnDebouncedClickListener {
            AssurancesDestination.toFragment().apply {
                onFinish = UpdateInsurance(this@ProOrderEditFragment)
            }.run {
                this@ProOrderEditFragment.parentFragmentManager.addFragment(this)
            }
        }
        bind.btnSend.setOnDebouncedClickListener {
            onBtnSend()
        }
        // The preview sheet is built from the current status; a null sheet means nothing is shown.
        // Unlike the app bar's options sheet, its check always passes.
        bind.btnPreview.setOnDebouncedClickListener {
            orderStatus.bts()?.apply {
               tinyOrder = this@ProOrderEditFragment.viewModel.order?.toTinyOrder()
           }?.apply {
               onSuccess = { this@ProOrderEditFragment.updated = true }
           }?.apply {
                check = { true }
           }?.apply {
               this.show(this@ProOrderEditFragment.childFragmentManager, null)
           }
        }
    }

    /**
     * An empty or not yet loaded customer list goes straight to creating a customer. Otherwise the
     * list is opened, preselecting the current customer: the selected user's id, else the order's
     * customer id, else -1.
     */
    private fun showSelectUser(select: Boolean) {
        val users = viewModel.customers.value
        if (users.isNullOrEmpty()) {
            createUser()
        } else {
            val fragment = if (select) ProCustomersFragment.select()
            else ProCustomersFragment.orderEdit(
                viewModel.selectedUser.value?.id ?: viewModel.order?.customer?.id ?: -1L
            )

            // Choosing nobody switches to customer creation. Choosing a customer disables the
            // new-customer button and shows the loader until updateView hides them both, then sets
            // selectedUser, which starts the observer chain. The list is popped in both cases.
            fragment.onValid = { selected: Customer? ->
                if (selected == null) createUser() else {
                    ViewUtils.enableContent(bind.btnNewCustomer, false)
                    ViewUtils.ensureVisible(bind.pgbCustomerLoader)
                    viewModel.selectedUser.value = selected
                    updated = true
                }
                parentFragmentManager.popBackStack()
            }

            parentFragmentManager.addFragment(fragment)
        }
    }

    /**
     * Records a payment, but only when an order is loaded; with none, nothing opens.
     */
    private fun takeCash() {
        val order = viewModel.orderLd.value
        val newFragment = if (order != null) {
            ProPaymentNewFragment.create(order.toTinyOrder())
        } else null

        if (newFragment != null) {
            // killActivity is set to false, and onSuccess pushes the payment's new totals into the
            // view model, where the total observers redraw the table and the grand total.
            newFragment.killActivity = false
            newFragment.onSuccess = { tOrder: Order ->
                viewModel.total.value = tOrder.total
                viewModel.totalTi.value = tOrder.totalTi
            }

            parentFragmentManager.addFragment(newFragment)
        }
    }

    /**
     * Rebuilds the totals table from scratch each time. Row types add their height, Separator adds
     * its own, and OCBegin, OCEnd and Unknown add none; the sum is applied as the table's height
     * after toPx. Example with OC markers: Row A, OCBegin, Row B, Row C, Row D, OCEnd, Row E gives
     * A, then B as a header with a collapse button, then a nested layout holding C and D, then E.
     */
    private fun updatePrice(total: List<OrderTotal>) {
        val inflater = LayoutInflater.from(requireContext())
        var height = 0

        bind.tableLayoutTotal.removeAllViews()
        var constraintView: LinearLayout = bind.tableLayoutTotal

        // Between OCBegin and OCEnd, the first row opens a collapsible layout
        // that receives the following rows until OCEnd adds it to the table.
        var isOc = false
        var isOcEnd = false
        var oc: LinearLayout? = null
        for (tot in total) {
            // Rows inside a collapsible group still add their height, so the table is sized for
            // the expanded state.
            val viewToAdd: View? = when (tot.type) {
                OrderTotalType.Row -> {
                    height += tot.type.height
                    FragmentProDevisNewEditRawBinding.inflate(inflater).apply {
                        tvName.text = tot.name
                        tvValue.text = tot.value

                        // Only the first row after OCBegin gets a visible collapse button and a
                        // new layout; applyCollapse receives that layout, the row's own layout,
                        // and callbacks that rotate the button to 180 or 0 degrees.
                        if (!isOc) ViewUtils.ensureGone(btnCollapse) else {
                            ViewUtils.ensureVisible(btnCollapse)
                            val new = LinearLayout(requireContext())
                            ViewUtils.applyCollapse(
                                new, arrayOf<View>(layoutRaw),
                                { btnCollapse.rotation = 180f },
                                { btnCollapse.rotation = 0f }
                            )
                            oc = new
                        }
                    }.root
                }

                OrderTotalType.RowItalic -> {
                    height += tot.type.height
                    FragmentProDevisNewEditRawItalicBinding.inflate(inflater)
                        .apply {
                            tvName.text = tot.name
                            tvValue.text = tot.value
                            if (!isOc) ViewUtils.ensureGone(btnCollapse) else {
                                ViewUtils.ensureVisible(btnCollapse)
                                val new = LinearLayout(requireContext())
                                ViewUtils.applyCollapse(
                                    new, arrayOf<View>(layoutRawItalic),
                                    { btnCollapse.rotation = 180f },
                                    { btnCollapse.rotation = 0f }
                                )
                                oc = new
                            }
                        }.root
                }

                OrderTotalType.RowSmall -> {
                    height += tot.type.height
                    FragmentProDevisNewEditRawSmallBinding.inflate(inflater)
                        .apply {
                            tvName.text = tot.name
                            tvValue.text = tot.value
                            if (!isOc) ViewUtils.ensureGone(btnCollapse) else {
                                ViewUtils.ensureVisible(btnCollapse)
                                val new = LinearLayout(requireContext())
                                new.layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                new.orientation = LinearLayout.HORIZONTAL
                                ViewUtils.applyCollapse(
                                    new, arrayOf<View>(layoutRawSmall),
                                    { btnCollapse.rotation = 180f },
                                    { btnCollapse.rotation = 0f }
                                )
                                oc = new
                            }
                            layoutRawSmall.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        }.root
                }

                OrderTotalType.Separator -> {
                    height += tot.type.height
                    FragmentProDevisNewEditDividerBinding.inflate(inflater).root
                }

                // OCBegin adds no view; it only marks the next row as the group header.
                OrderTotalType.OCBegin -> {
                    isOc = true
                    null
                }

                // OCEnd hands back the current group layout as the view to add, once the target
                // has been switched back to the table.
                OrderTotalType.OCEnd -> {
                    isOcEnd = true
                    constraintView
                }

                OrderTotalType.Unknown -> null
            }

            // The target switches back before the add, so the finished group lands in the table
            // rather than inside itself.
            if (isOcEnd) {
                constraintView = bind.tableLayoutTotal
                isOcEnd = false
            }
            if (viewToAdd != null) {
                constraintView.addView(viewToAdd)
            }
            // After the header row has been added to the table, the rows that follow go into the
            // new group layout.
            val collapsible = oc
            if (isOc && collapsible != null) {
                isOc = false
                constraintView = collapsible
            }
        }
        bind.tableLayoutTotal.setHeWi(height.toPx(), bind.tableLayoutTotal.layoutParams.width)
    }

    @SuppressLint("SetTextI18n")
    private fun updateView(order: Order) {
        // Filling the fields from the order (a reload too) queues no update of the server's values.
        viewModel.canUpdate = false
        // No number gives no subtitle; a number such as "42" gives "42 - Mis à jour " followed by
        // createDate.
        bind.appBar.setSubTitle(if (order.devisNumber.isEmpty()) null else order.devisNumber.let { if (it.isEmpty()) "" else "$it - " } + "Mis à jour ${order.createDate}")
        // A null or 0.0 deposit falls back to the default deposit from pricing conditions, or to
        // 0.0 when those are not loaded; any other value is kept. Example: null with a default of
        // 30.0 gives 30.0.
        acompteValue = if (order.depositAmount ?: 0.0 == 0.0) {
            viewModel.pricingConditionsLd.value?.defaultDepositAmount ?: 0.0
        } else order.depositAmount ?: (viewModel.pricingConditionsLd.value?.defaultDepositAmount
            ?: 0.0)

        // The change-customer button follows customerCanBeChanged.
        bind.btnChangeUser.visibility = if (order.customerCanBeChanged()) View.VISIBLE else View.GONE
        setUpCustomerView(order.customer)
        // These four statuses clear the preview button's text.
        when (order.orderStatus) {
            OrderStatus.Sent, OrderStatus.Signed, OrderStatus.ToSend, OrderStatus.Invoiced -> {
                bind.btnPreview.text = null
            }
            else -> {}
        }

        // Pricing conditions and insurance can be edited only while the order has no number yet.
        bind.btnEditConditions.visibility = if (order.devisNumber.isEmpty()) View.VISIBLE else View.GONE
        bind.btnEditInsurance.visibility = if (order.devisNumber.isEmpty()) View.VISIBLE else View.GONE


        // Hides the loader and button that showSelectUser set while a customer change was pending.
        bind.pgbCustomerLoader.ensureGone()
        bind.btnNewCustomer.ensureGone()
        // Re-enables everything onCreateView disabled while the order was loading.
        bind.appBar.showOptionsBtn = true
        bind.layoutNext.enableContent(true)
        bind.edtDescriptionTxt.isEnabled = true
        bind.btnEdit.isEnabled = true
        bind.btnEditB.isEnabled = true
        bind.btnAddArticle.isEnabled = true
        bind.btnAddSection.isEnabled = true
        bind.cbAcompte.isEnabled = true
        bind.btnAddFile.isEnabled = true
        bind.btnEditInsurance.isEnabled = true
        bind.btnEditConditions.isEnabled = true
        bind.btnSend.enableContent(true)
        bind.btnPreview.enableContent(true)
        bind.constraintLayout7.enableContent(true)
        //Category
        if (order.categoryTitle != null) {
            bind.layoutSelectedCat.ensureVisible()
            viewModel.userSelectedCategory = true
        }
        bind.tvSelectedCat.text = "Catégorie : ${order.categoryTitle?.capitalize() ?: ""}"
        //Description
        bind.edtDescriptionTxt.setText(order.description.toEditable())
        viewModel.description = order.description
        //Acompte
        if (order.orderStatus.orderType == OrderType.Invoice) {
            bind.layoutRootDeposit.ensureGone()
            bind.cbAcompte.isChecked = false
        } else {
            bind.layoutRootDeposit.ensureVisible()
            // Passing false avoids dropdown filtering. The unit watcher still fires, using the
            // acompteValue computed above.
            bind.dropType.setText(order.depositType, false)

            // A stored deposit is shown and ticked; otherwise the fallback value is shown
            // unticked. Both use the device locale, so 25.0 can read "25,00".
            if (order.depositAmount != null) {
                // Deposit
                bind.tvAcompte.text = String.format("%.2f", order.depositAmount).toEditable()
                bind.cbAcompte.isChecked = true
            } else {
                bind.tvAcompte.text = String.format("%.2f", acompteValue).toEditable()
                bind.cbAcompte.isChecked = false
            }
        }

        //Devis
        adapter.updateItems(order.articles)
        // The empty placeholder follows the order's articles, dividers included.
        bind.layoutEmptyItem.visibility =
            if (order.articles.isEmpty()) View.VISIBLE else View.GONE

        bind.loadingView.ensureGone()
        viewModel.canUpdate = true

        // Validation runs once, on the first load of an existing order.
        if (needCheck && !viewModel.isNewOrder) checkValid()
        // needCheck is cleared even when the order is new and no check ran.
        needCheck = false
        // Cleared after every programmatic write above, so loading alone never triggers the save
        // toast.
        updated = false

        action?.let {
            when (it) {
                // These deep-link actions go through onBtnSend, so they still pass checkValid and
                // the status's confirmation dialog.
                OrderDeepLinkAction.ReviveCustomer,
                OrderDeepLinkAction.Invoice,
                OrderDeepLinkAction.Send -> {
                    onBtnSend()
                }
                OrderDeepLinkAction.Pay -> {
                    takeCash()
                }
                else -> Unit
            }
            // Cleared so the next reload of the order does not replay it.
            action = null
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProDevisNewEditBinding.inflate(layoutInflater, container, false)
        // The result is marked OK as soon as the screen opens.
        activity?.setResult(Activity.RESULT_OK)
        // Inputs stay disabled until updateView runs for the loaded or created order.
        bind.layoutNext.enableContent(false)
        bind.edtDescriptionTxt.isEnabled = false
        bind.btnEdit.isEnabled = false
        bind.btnEditB.isEnabled = false
        bind.btnAddArticle.isEnabled = false
        bind.btnAddSection.isEnabled = false
        bind.cbAcompte.isEnabled = false
        bind.btnAddFile.isEnabled = false
        bind.btnEditInsurance.isEnabled = false
        bind.btnEditConditions.isEnabled = false
        bind.btnSend.isEnabled = false
        bind.btnPreview.isEnabled = false
        bind.constraintLayout7.enableContent(false)
        bind.appBar.apply {
            // The options sheet follows the current orderStatus; its success finishes the whole
            // activity.
            setOptionsListener {
                orderStatus.bts.invoke()?.let {
                    it.tinyOrder = viewModel.order?.toTinyOrder()
                    it.onSuccess = { activity?.finish() }
                    // Sending or printing from the sheet first checks the order, as the send
                    // button does.
                    it.check = OnCreateViewCheckValidRef(this@ProOrderEditFragment)
                    it.show(childFragmentManager, null)
                }
            }
        }

        bind.appBar.setTitle(orderStatus.title)
        bind.btnSend.text = orderStatus.btnText

        // No tiny order and no id means a new order: its loader hides once dataFetched reports
        // true, and the order itself is created later through the customer observers.
        if (tinyOrder == null && orderId == -1L) {
            // New devis
            viewModel.isNewOrder = true

            viewModel.run {
                dataFetched.observe(viewLifecycleOwner) { loaded ->
                    if (loaded) ensureGone(bind.loadingView)
                }
            }
        } else {
            // An existing order is fetched with canUpdate off. API error code 11002 triggers
            // exactly one more fetch after myTimer(100L), and that retry ignores its own errors.
            viewModel.canUpdate = false

            // Edit devis / Show devis
            viewModel.getOrder(tinyOrder?.id ?: orderId) { err ->
                if (err.apiError?.code == 11002) {
                    myTimer(100L) {
                        viewModel.getOrder(tinyOrder?.id ?: orderId) { }
                    }
                }
            }

            viewModel.isNewOrder = false
            // Shows the raw category name from the tiny order until updateView writes the prefixed
            // text.
            bind.tvSelectedCat.text = tinyOrder?.catName ?: ""
        }

        // Lets the view model enable or disable the send button on its own.
        viewModel.setEnableSendBtn = {
            bind.btnSend.enableContent(it)
        }

        // Observers are registered last, after the recycler and every listener exist.
        setUpRecycler()

        // Set up button listeners.
        setupBtnListeners()
        setUpViewUserListeners()
        setUpObservers()

        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Toast wording follows the order type: invoice or quote.
        if (updated) {
            if (orderStatus.orderType == OrderType.Invoice) PimpMyToast(requireContext()).greenTopToast("Votre facture a bien été sauvegardée")
            else PimpMyToast(requireContext()).greenTopToast("Votre devis a bien été sauvegardé")
        }

        // Releases the drag-and-drop manager, then detaches the adapter and animator from rvItems.
        manager?.release()
        manager = null

        bind.rvItems.adapter = null
        bind.rvItems.itemAnimator = null
    }

    override fun onResume() {
        super.onResume()

        // Reassigned on each resume, so the view model's error toast uses this fragment's context.
        viewModel.errorToast = { PimpMyToast(requireContext()).error() }

        // setUpRecycler already created the manager, so this block runs only when the manager is
        // null, building the wrapper and attaching it the same way.
        if (manager == null) {
            manager = RecyclerViewDragDropManager().also {
                it.createWrappedAdapter(adapter).apply {
                    if (bind.rvItems.adapter == null) bind.rvItems.adapter = this
                    if (bind.rvItems.itemAnimator == null) bind.rvItems.itemAnimator = animator
                }
            }

            manager?.attachRecyclerView(bind.rvItems)
        }

        Keyboard.forceDismiss(bind.root)

        // The id falls back from the loaded order to the tiny order, then to orderId.
        if (needRefresh) {
            viewModel.getOrder(viewModel.order?.id ?: tinyOrder?.id ?: orderId) { }
        }

        // Cleared after use, so only one refetch follows each setNeedRefresh(true).
        needRefresh = false
    }
}
