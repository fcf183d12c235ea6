package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import java.text.NumberFormat
import java.util.Locale
import talmeno.ilokyou.R
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditBinding
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.DevisListType
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderDeepLinkAction
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.pro_tools.customer.list.contact_list.ProCustomersPhoneBookFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewBottomSheet
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.CategoryNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ItemsNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrdersItemsAdapter
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.ArticleAddForOrder
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.ArticleSelectFragment
import talmeno.ilokyou.fragment.pro_tools.order.missing_info.InfoMissingFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.myTimerObject

class ProOrderEditFragment : BaseFragment() {

	companion object {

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

		@JvmStatic
		fun create(orderId: Long): ProOrderEditFragment = ProOrderEditFragment().apply {
			this.orderId = orderId
			// Opening by id never runs the initial check.
			this.needCheck = false
		}
	}

	private var acompteValue: Double = 0.0
	private var needCheck: Boolean = false
	private var action: OrderDeepLinkAction? = null
	private var tinyOrder: Order.Companion.TinyOrder? = null
	private var orderId: Long = -1
	var orderStatus: OrderStatus = OrderStatus.None
	private var hadSetUp: Boolean = false
	lateinit var bind: FragmentProDevisNewEditBinding
	internal val viewModel: ProOrderNewViewModel by activityViewModels()
	private var manager: RecyclerViewDragDropManager? = null
	internal val adapter: ProOrdersItemsAdapter = ProOrdersItemsAdapter().apply {
		// RecyclerViewDragDropManager relies on stable ids to track items while they are dragged.
		setHasStableIds(true)
	}
	private val animator = DraggableItemAnimator()
	/**
	 * Amounts are always formatted as French currency, whatever the device locale.
	 */
	private val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.FRANCE)

	private var needRefresh: Boolean = false
	var updated: Boolean = false

	fun setNeedRefresh(needRefresh: Boolean) {
		this.needRefresh = needRefresh
		chainFragmentRefresh()
	}

	@SuppressLint("SetTextI18n")
	private val pickCategoryResult: ActivityResultLauncher<Intent> = activityForResult { res ->
		if (res.resultCode == Activity.RESULT_OK) {
			val array = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				res.data?.extras?.getParcelableArray("result", SubCategory::class.java)
			} else {
				@Suppress("DEPRECATION")
				res.data?.extras?.getParcelableArray("result")
			}
			// Only a single picked subcategory is applied; an empty result, a cancel or a
			// multi-selection leaves the current category unchanged.
			if (array != null && array.size == 1) {
				viewModel.setUserSelectedCategory(true)
				val elem: SubCategory = (array[0] as SubCategory)
				viewModel.addNetworkTask(CategoryNT(elem.id))
				ViewUtils.ensureVisible(bind.layoutSelectedCat)
				bind.tvSelectedCat.text = "Catégorie : " + elem.name.capitalize()
			}
		}
	}

	//order items management
	private val itemsTimer = myTimerObject(500L) {
		// Sends the adapter's current item list as a network task, 500 ms per the timer setting.
		viewModel.addNetworkTask(ItemsNT(adapter.items))
	}

	private fun addItemToOrder() {
		when {
			// With a saved catalogue the user picks an article first; otherwise they go straight
			// to a blank article form.
			viewModel.articles.value.isNullOrEmpty() == false -> {
				//sheet
				val sheet = ArticleSelectFragment.create()
				sheet.setOnValid {
					val id = it.copy()
					val ac = ArticleAddForOrder.create(false, id)
					ac.setOnValid { articleAdd ->
						adapter.addItem(articleAdd)
						// Re-evaluated after each add, clearing the empty-list placeholder and any
						// items error, and marking the order as changed.
						bind.layoutEmptyItem.visibility =
							if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
						ViewUtils.ensureGone(bind.layoutItemsError)
						updated = true
					}
					addFragment(parentFragmentManager, ac, true)
				}

				//launch add item fragment
				addFragment(parentFragmentManager, sheet)
			}
			else -> {
				//launch add item fragment
				val item = Article(
					-2, "", 0.0, viewModel.pricingConditionsLd.value?.defaultTaxRate ?: 20.0, 0.0,
					DevisListType.WithPrice,
					-1, false
				)
				val addItemFragment = ArticleAddForOrder.create(false, item)
				addItemFragment.setOnValid {
					adapter.addItem(it)
					bind.layoutEmptyItem.visibility =
						if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
					ViewUtils.ensureGone(bind.layoutItemsError)
					updated = true
				}
				addFragment(parentFragmentManager, addItemFragment, false)
			}
		}
	}

	internal fun checkValid(): Boolean {
		val order = viewModel.order ?: return false
		var isValid = true

		//description
		if (viewModel.description == null || viewModel.description!!.length < 25) {
			isValid = false
			ViewUtils.ensureVisible(bind.layoutTextError)
		}

		//items
		if (!order.articles.any { it is Article }) {
			isValid = false
			ViewUtils.ensureVisible(bind.layoutItemsError)
		}

		// Both missing-field errors are flagged before the one toast, so the user sees every
		// required field at once.
		if (!isValid) {
			PimpMyToast(context).redTopToast("Veuillez renseigner les informations obligatoires.")
			return false
		}

		//check that address is filled
		if (viewModel.order?.customer?.address.isNullOrBlank()) {
			//launch popup explaining the lock up
			val dialog = GenericPopUpDialog()
			dialog.title = "Informations de facturation"
			dialog.message = "Pour envoyer ce document, vous devez compléter les informations de facturation manquantes."

			dialog.addTextViewButton(getString(R.string.cancel_cta), null) {}

			dialog.addTextViewButton("Compléter", R.color.negative) {
				if (viewModel.order != null) {
					// This immediately triggers a refetch through chainFragmentRefresh and keeps
					// needRefresh set for later refreshes.
					setNeedRefresh(true)
					viewModel.orderLd.value?.let { order ->
						val fragment = InfoMissingFragment.create(order.toTinyOrder(), true)
						fragment.onCustomerEdit = { _, _ ->
							viewModel.tryFetchingOrder()
						}
						addFragment(parentFragmentManager, fragment)
					}
				}
			}
			dialog.show(childFragmentManager)
			return false
		}
		return isValid
	}

	private fun createUser() {
		val frag = ProCustomerNewBottomSheet.create()
		frag.setOnValid { phone ->
			viewModel.searchNewCustomer(
				phone,
				{ frag.dismiss() },
				{ frag.dismiss() },
			)
		}
		frag.setFromContactBook {
			addFragment(parentFragmentManager, ProCustomersPhoneBookFragment.create(true))
		}
		frag.show(childFragmentManager, null)
	}

	private fun chainFragmentRefresh() {
		// Refetches only while a refresh has been requested.
		if (needRefresh) viewModel.tryFetchingOrder()
	}

	internal fun handleError(e: CallError) {
		// The send button is re-enabled and the progress bar hidden first, so the user can retry
		// whatever the error.
		ViewUtils.enableContent(bind.btnSend, true)
		ViewUtils.ensureGone(bind.pgbValid)
		val toast = PimpMyToast(requireContext())

		when (e.apiError?.code) {
			// Without an API error code there is nothing specific to show, so a generic error is
			// used.
			null -> toast.error()
			// The server reports missing billing information with code 11007, and this shows the
			// same prompt as the local address check in checkValid.
			11007 -> {
				val dialog = GenericPopUpDialog()
				dialog.title = "Informations de facturation"
				dialog.message =
					"Pour envoyer ce document, vous devez compléter les informations de facturation manquantes."

				dialog.addTextViewButton(getString(R.string.cancel_cta), null) {}

				dialog.addTextViewButton("Compléter", R.color.negative) {
					viewModel.orderLd.value?.let { order ->
						val fragment = InfoMissingFragment.create(order.toTinyOrder(), true)
						fragment.onCustomerEdit = { _, _ ->
							viewModel.tryFetchingOrder()
						}

						addFragment(parentFragmentManager, fragment)
					}
				}
				dialog.show(childFragmentManager)
			}
			else -> toast.error(e)
		}
	}
}
