/*
 * Drives the screen for creating or editing a Standard or Premier selection: the address, radius,
 * categories, name and notification switch are all written into the shared view model's formData.
 * onCreateView starts the form fetch, applies the type-specific setup and registers LiveData
 * observers; each non-null formData emission then rebuilds the view, the radius listener and the
 * validity check. Category lists from the view model switch the screen between a sub-category grid
 * and a parent list, and sub-screens reached by activity results or fragment replacement write
 * back through the same view model. API errors from fetching go to onError, which may finish the
 * host activity.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.UpdatePremierDestination
import talmeno.ilokyou.activity.subscritions.SubscriptionsViewModel
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.SelectionFormData
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.SelectionFragmentBinding
import talmeno.ilokyou.entity.ParentCategory
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ChargeBeViewModel
import talmeno.ilokyou.fragment.pick_cat.PickCategoriesFragment
import talmeno.ilokyou.fragment.utils.SearchAddressDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.SnackBarManager
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.setColorText

class SubscriptionsFragment : BaseFragment(), DelegateSubscriptionsSubAdapter {

    /**
     * Both view models are scoped to the activity, so state survives the swap to the category
     * picker fragment and back.
     */
    internal val viewModel: SubscriptionsViewModel by activityViewModels()
    internal val regulVm: ChargeBeViewModel by activityViewModels()

    private var _bind: SelectionFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val bind get() = _bind!!

    /**
     * Filled by setUpViewBySelectionType and indexed by the seek bar progress, so that method must
     * run before the seek bar max is set or its progress is read.
     */
    private lateinit var radiusEntries: IntArray

    /**
     * Remembers which list was shown last so onResume can restore the same visibility after
     * returning from another screen.
     */
    private var showParent = false

    /**
     * Lazy so the selection type is read from the view model only on first use, after the fragment
     * is attached.
     */
    private val adapterSub by lazy {
        SubscriptionsSubAdapter(this, viewModel.selectionFragData.selectionType)
    }

    private val adapterParent by lazy {
        SubscriptionsParentAdapter(this, viewModel.selectionFragData.selectionType)
    }

    /**
     * Whatever the result code, the host activity finishes; only RESULT_OK or 1550 from the
     * launched screen is passed on as RESULT_OK.
     */
    internal val actResult = activityForResult {
        if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1550) {
            activity?.setResult(Activity.RESULT_OK)
        }
        requireActivity().finish()
    }

    /**
     * Enabled from creation but only attached to the dispatcher in onResume; onAddCategory
     * detaches it before showing the picker.
     */
    private val onBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backNoForceStandard()
        }
    }

    /**
     * Field rather than view state, so the other-active-perimeter dialog stays shown at most once
     * per fragment instance even if the view is rebuilt.
     */
    private var dialShown = false

    /**
     * With unsaved changes a confirm dialog is shown, and only its Ok button cancels and finishes;
     * without changes it cancels and finishes at once.
     */
    private fun backNoForceStandard() {
        if (viewModel.anyChange) {
            GenericPopUpDialog().also { dia ->
                dia.title = getString(R.string.quit)
                dia.message = getString(R.string.alert_selection_loose_unsaved_data_content)
                dia.addTextViewButton(getString(R.string.cancel_cta), null) {}
                // The Ok button takes the color of the loaded form type, or grape_80 when formData
                // has not arrived yet.
                dia.addTextViewButton("Ok", viewModel.formData.value?.type?.colorRes
                    ?: R.color.grape_80) {
                    dia.dismissAllowingStateLoss()
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    requireActivity().finish()
                }
                dia.show(parentFragmentManager)
            }
        } else {
            requireActivity().setResult(Activity.RESULT_CANCELED)
            requireActivity().finish()
        }
    }

    /**
     * Kept so setupRecyclers, run again when the view is recreated, starts with the last span
     * count instead of the default.
     */
    private var isEmpty = true

    /**
     * One column when the list is empty, two otherwise; the layout manager must already be a
     * StaggeredGridLayoutManager, as setupRecyclers sets it.
     */
    private fun changeRvSpan(isEmpty: Boolean) {
        this.isEmpty = isEmpty
        if (isEmpty) {
            (bind.rvCategoriesSub.layoutManager as StaggeredGridLayoutManager).spanCount = 1
        } else {
            (bind.rvCategoriesSub.layoutManager as StaggeredGridLayoutManager).spanCount = 2
        }
    }

    /**
     * On return from the launched screen, regulVm is asked to refresh and the form is fetched
     * again, sending any error through onError.
     */
    internal val activityForResultUnpaid =
        activityForResult {
            regulVm.checkForRefresh {}
            viewModel.fetchFormData { err -> onError(err) }
        }

    /**
     * Only a RESULT_OK with an address extra changes the form; a cancel or a missing extra leaves
     * the current address untouched.
     */
    private val actResAddress = activityForResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val address =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    result.data?.extras?.getParcelable("address_selected",
                        ResourceUserAddressModel::class.java)
                else result.data?.extras?.getParcelable<ResourceUserAddressModel>("address_selected")
            address?.let {
                // The four-second warning is shown before the value is set; setting
                // selectedAddress fires its observer, which fills the field and recalculates the
                // price.
                if (viewModel.showWarning)
                    SnackBarManager.alloCoach(bind.root, null,
                        "Si vous validez ce changement, vous ne pourrez plus modifier cette adresse pendant 30 jours.",
                        null, 4000) {}
                viewModel.selectedAddress.value = it
            }
        }
    }

    /**
     * Only three API error kinds are handled; errors without apiError, or with any other enum
     * value, are dropped silently.
     */
    internal fun onError(err: CallError) {
        err.apiError?.let { apiError ->
            when (apiError.apiErrorEnum) {
                ApiErrors.PENDING_DUE_INVOICES ->
                    GenericPopUpDialog().also { dia ->
                        var isCancel = true
                        dia.title = "Factures en attente de paiement"
                        dia.message =
                            "Vous avez toujours des factures en attente de paiement.\nPour souscrire à un nouvel abonnement, veuillez régulariser ces paiements."
                        dia.addTextViewButton("Régulariser mes factures",
                            R.color.negative) {
                            isCancel = false
                            // Clearing the flag first keeps the dismiss listener from finishing
                            // the activity while the regularization URL request runs.
                            regulVm.getRegulUrl(OpenRegulUrlHandler(this@SubscriptionsFragment))
                        }
                        dia.hideCloseButton = false
                        dia.setOnDismissAllowingStateLoss {
                            if (isCancel) {
                                activity?.finish()
                            }
                        }
                        // Finishes directly and clears the flag, so the dismiss listener's check
                        // does not finish a second time.
                        dia.setOnCancel {
                            isCancel = false
                            activity?.finish()
                        }
                        dia.isCancelable = true
                        dia.show(childFragmentManager, null)
                    }

                // Not cancelable and without a close button, so the only way out is the button,
                // which dismisses and finishes.
                ApiErrors.UPDATE_SUBSCRIPTION_NOT_ALLOWED_FOR_NOW -> {
                    GenericPopUpDialog().also { dia ->
                        dia.hideCloseButton = true
                        dia.isCancelable = false
                        dia.message = apiError.content
                        dia.addTextViewButton("J'ai compris", R.color.neutral_100) {
                            dia.dismissAllowingStateLoss()
                            activity?.finish()
                        }
                        dia.show(childFragmentManager)
                    }
                }

                ApiErrors.SUBSCRIPTION_PAUSED_CANNOT_BE_MODIFED -> {
                    // The block is tracked as an event before the dialog appears.
                    matomoTracker.trackEvent("Subscription pause", "Block", "Subcription modification")

                    GenericPopUpDialog().also { dia ->
                        dia.hideCloseButton = true
                        dia.isCancelable = false
                        dia.title = "Abonnement en pause"
                        dia.message =
                            "Vous avez mis en pause votre abonnement. Vous pourrez le modifier lorsqu’il sera réactivé."
                        dia.addTextViewButton(getString(R.string.cancel_cta)) {
                            dia.dismissAllowingStateLoss()
                            activity?.finish()
                        }
                        dia.addTextViewButton("Réactiver mon abonnement",
                            R.color.information) {
                            // A second confirmation dialog is shown, then the first is dismissed,
                            // so only one stays on screen; confirming is handled by
                            // OnErrorResumePause with the inner dialog.
                            GenericPopUpDialog().also { dia1 ->
                                dia1.title = "Réactiver mon abonnement"
                                dia1.message =
                                    "Votre abonnement sera réactivé immédiatement et la facturation reprendra à compter de ce jour."
                                dia1.hideCloseButton = true
                                dia1.isCancelable = false
                                dia1.addTextViewButton(getString(R.string.cancel_cta)) {
                                    dia1.dismissAllowingStateLoss()
                                    activity?.finish()
                                }
                                dia1.addTextViewButton("Confirmer",
                                    R.color.information, OnErrorResumePause(this@SubscriptionsFragment, dia1))
                                dia1.show(childFragmentManager)
                                dia.dismissAllowingStateLoss()
                            }
                        }
                        dia.show(childFragmentManager)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Runs on every formData emission, so the switch and seek bar listeners are replaced each time
     * rather than stacked.
     */
    private fun setUpRadiusListener() {
        bind.switchNotifications.setOnCheckedChangeListener { _, b ->
            viewModel.formData.value?.let {
                it.isAlerting = b
                viewModel.upDateValidButton()
            }
        }
        // The progress is the index of the form radius within radiusEntries; when formData is null
        // the progress falls back to 5.
        bind.selectDistance.progress = viewModel.formData.value?.let {
            bind.tvDistance.text = "${string(R.string.km_round, it.radius)}"
            radiusEntries.indexOf(it.radius)
        } ?: 5
        bind.selectDistance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewModel.formData.value?.apply {
                    // Progress is an index: if the array held 5, 10, 20, progress 2 would store
                    // radius 20 and show it in the distance label.
                    radius = radiusEntries[progress]
                    bind.tvDistance.text = string(R.string.km_round, radius)
                    viewModel.updatePriceAndAnswers()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })
    }

    /**
     * Only Premier and Standard set radiusEntries, the title and the switch colors; the title uses
     * the edit wording when updating and the create wording otherwise.
     */
    private fun setUpViewBySelectionType() {
        when (viewModel.selectionFragData.selectionType) {
            Selection.Type.Premier -> {
                radiusEntries = requireContext().resources.getIntArray(R.array.perimetre_radius_entries)
                bind.appBar.setTitle(
                    "${string(if (viewModel.isUpdating) R.string.edit_subscription_title else R.string.create_subscription_title)} ${string(
                        R.string.premier)}")
                bind.switchNotifications.thumbTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_orange)
                bind.switchNotifications.trackTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_orange_back)
            }

            Selection.Type.Standard -> {
                radiusEntries = requireContext().resources.getIntArray(R.array.perimetre_radius_entries)
                bind.appBar.setTitle(
                    "${string(if (viewModel.isUpdating) R.string.modify_selection else R.string.create_selection)} ${string(
                        R.string.standard)}")
                bind.switchNotifications.thumbTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.switch_neutral)
                bind.switchNotifications.trackTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.neutral_20)
            }

            else -> {}
        }
    }

    private fun setupPlaceListener() {
        // Opens the address search with the current field text; its result comes back through
        // actResAddress.
        bind.edtAddress.setOnClick {
            actResAddress.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    SearchAddressDestination(bind.edtAddress.text),
                )
            )
        }
    }

    private fun setupRecyclers() {
        // The span count follows isEmpty, so a recreated view keeps the layout chosen by the last
        // changeRvSpan call.
        bind.rvCategoriesSub.layoutManager = StaggeredGridLayoutManager(if (isEmpty) 1 else 2, StaggeredGridLayoutManager.VERTICAL)
        bind.rvCategoriesSub.adapter = adapterSub
        bind.rvCategoriesParent.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bind.rvCategoriesParent.adapter = adapterParent
    }

    private fun startObservers() {
        // Null values are skipped; each loaded form re-runs type setup, view filling, radius
        // listeners and the validity check in that order, since the radius setup needs
        // radiusEntries set.
        viewModel.formData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                setUpViewBySelectionType()
                updateView()
                setUpRadiusListener()
                viewModel.upDateValidButton()
            }
        }
        viewModel.changeRvSpan.observe(viewLifecycleOwner) { isEmpty ->
            changeRvSpan(isEmpty!!)
        }
        // Three cases: an empty list shows the sub grid with a placeholder, any SubCategory shows
        // the sub grid, and otherwise ParentCategory items show the parent list with the picker
        // row.
        viewModel.catSelected.observe(viewLifecycleOwner) { catSelected ->
            if (catSelected.isEmpty()) {
                val list = arrayListOf<SubCategory>()
                ViewUtils.ensureGone(bind.layoutSelectCat)
                ViewUtils.ensureGone(bind.rvCategoriesParent)
                ViewUtils.ensureVisible(bind.rvCategoriesSub)
                // When listObject holds items, a mustHave entry is added first, flagged true only
                // when every item is marked must-have.
                if (viewModel.listObject.isNotEmpty()) {
                    list.add(SubCategory.mustHave(viewModel.listObject.all { it.isMustHave }))
                }
                list.add(SubCategory.empty())
                adapterSub.updateItem(list)
            } else if (catSelected.any { it is SubCategory }) {
                val list = catSelected.filterIsInstance<SubCategory>().toMutableList()
                // A list larger than maxSize is ignored, leaving the grid, visibility and
                // showParent unchanged.
                if (list.size > viewModel.maxSize) return@observe
                showParent = false
                ViewUtils.ensureGone(bind.layoutSelectCat)
                ViewUtils.ensureGone(bind.rvCategoriesParent)
                ViewUtils.ensureVisible(bind.rvCategoriesSub)
                if (viewModel.listObject.isNotEmpty()) {
                    // An entry with id -2 already present means no mustHave entry is appended, so
                    // it is never duplicated.
                    if (list.any { it.id == -2 }) {
                        adapterSub.updateItem(list.toList())
                        return@observe
                    } else list.add(SubCategory.mustHave(viewModel.listObject.all { it.isMustHave }))
                }
                adapterSub.updateItem(list.toList())
            } else if (catSelected.any { it is ParentCategory }) {
                val list = catSelected.filterIsInstance<ParentCategory>().toMutableList()
                showParent = true
                ViewUtils.ensureVisible(bind.layoutSelectCat)
                ViewUtils.ensureVisible(bind.rvCategoriesParent)
                ViewUtils.ensureGone(bind.rvCategoriesSub)
                if (viewModel.listObject.isNotEmpty()) {
                    list.add(ParentCategory.mustHave(viewModel.listObject, viewModel.listObject.all { it.isMustHave }))
                }
                adapterParent.updateItem(list)
            }
        }
        // Fires only for a non-empty list and only once; the modify button opens one update screen
        // per listed perimeter and finishes this one, while the subscribe button just closes the
        // dialog.
        viewModel.otherActiveSp.observe(viewLifecycleOwner) { list ->
            if (list?.isNotEmpty() == true && !dialShown) {
                var s = ""
                list.forEach {
                    s += "${it.subscriptionName}\n"
                }
                dialShown = true
                GenericPopUpDialog().also { popup ->
                    popup.title = "Êtes-vous sûr ?"
                    popup.message = (if (list.size == 1)
                        "Vous avez déjà un périmètre Premier, que vous pouvez modifier à tout moment (catégories ou rayon d’intervention)."
                    else
                        "Vous avez déjà plusieurs périmètres Premier, que vous pouvez modifier à tout moment (catégories ou rayon d’intervention).")
                        .plus("\n\nSi vous souhaitez couvrir une zone géographique différente, souscrivez à un nouvel abonnement.")

                    popup.orientation = LinearLayout.VERTICAL
                    popup.addTextViewButton(
                        if (list.size == 1) "MODIFIER MON PÉRIMÈTRE" else "MODIFIER MES PÉRIMÈTRES",
                        R.color.button_orange_premier
                    ) {
                        list.forEach {
                            startActivity(NavigatorActivity.newIntent(requireContext(),
                                UpdatePremierDestination(
                                    SubscriptionsFragData(selectionType = Selection.Type.Premier,
                                        selectionId = it.id))))
                        }
                        popup.dismissAllowingStateLoss()
                        requireActivity().finish()
                    }
                    popup.addTextViewButton("SOUSCRIRE À UN NOUVEAU PÉRIMÈTRE", null) {
                        popup.dismissAllowingStateLoss()
                    }
                    popup.hideCloseButton = true
                    popup.isCancelable = false
                    popup.show(parentFragmentManager)
                }
            }
        }
        // A null address is ignored; otherwise the field shows it and the price and answers are
        // recomputed.
        viewModel.selectedAddress.observe(viewLifecycleOwner) {
            it?.let { bind.edtAddress.setText(it.fullAddress);viewModel.updatePriceAndAnswers() }
        }
    }

    /**
     * In create mode the name block is hidden and the remaining steps are numbered 1 to 3.
     */
    private fun updateView() {
        if (!viewModel.isUpdating) {
            ViewUtils.ensureGone(bind.layoutName)
            bind.tvNbrPlace.text = "1. "
            bind.tvNbrCat.text = "2. "
            bind.tvNbrNotif.text = "3. "
        }
        viewModel.formData.value?.let { formData ->
            if (formData.selectionAddress.addressRefId > 0L) {
                bind.edtAddress.setText(formData.selectionAddress.fullAddress)
            }
            bind.selectDistance.progress = radiusEntries.indexOf(formData.radius)
            bind.switchNotifications.isChecked = formData.isAlerting
            bind.tvNotif.setOnDebouncedClickListener {
                notificationsInfo()
            }
            TextViewCompat.setCompoundDrawableTintList(
                bind.tvNotif,
                ContextCompat.getColorStateList(requireContext(), formData.type.colorResDark)
            )
            // The watcher is attached before setText, so filling the stored title also writes it
            // back and refreshes the validity check.
            bind.edtName.doAfterTextChanged {
                viewModel.formData.value?.title = it
                viewModel.upDateValidButton()
            }
            bind.edtName.setText(formData.title)
            // The loading callback, if any, runs only after the form values are on screen.
            viewModel.stopLoading?.invoke()
        }
    }

    private fun notificationsInfo() {
        GenericPopUpDialog().also { dia ->
            dia.title =
                string(R.string.edit_subscription_new_perimeter_notifications_title)
            dia.message =
                string(R.string.edit_subscription_new_perimeter_notifications_tooltip)
            dia.addTextViewButton("Ok",
                viewModel.selectionFragData.selectionType.colorResDark) {}
            dia.hideCloseButton = true
            dia.show(parentFragmentManager)
        }
    }

    override fun getListObject(): MutableList<SubCategory> {
        return viewModel.listObject
    }

    /**
     * With fromSub the picker preselects object categories using the parent ids of listObject;
     * otherwise the caller's preSelect is passed as given.
     */
    override fun onAddCategory(preSelect: PickCategoriesFragment.Companion.PreSelect?, fromSub: Boolean) {
        viewModel.formData.value?.let {
            val frag = PickCategoriesFragment.create(CategoryType.BOTH,
                it.categories.toIntArray(),
                arrayListOf(),
                if (viewModel.formData.value?.type == Selection.Type.Premier) AccentColor.ORANGE else AccentColor.DARK,
                preSelect = if (fromSub) PickCategoriesFragment.Companion.PreSelect(
                    CategoryType.OBJECT,
                    viewModel.listObject.map { it2 -> it2.parentId }) else preSelect)
            // The picker reports changes straight to the view model, and the back callback is
            // removed so a back press is not caught by this fragment's unsaved-changes logic while
            // the picker is shown.
            frag.onChanged = OnAddCategoryFunction(viewModel)
            onBack.remove()
            parentFragmentManager.replace(frag)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = SelectionFragmentBinding.inflate(inflater, container, false)
        // The fetch starts before the observers are registered; the LiveData observer gets the
        // latest value once it is attached, so the order does not lose the result.
        viewModel.fetchFormData { onError(it) }
        bind.tvNbrTitle.setColorText(viewModel.selectionFragData.selectionType.colorResDark)
        bind.tvNbrPlace.setColorText(viewModel.selectionFragData.selectionType.colorResDark)
        bind.tvNbrCat.setColorText(viewModel.selectionFragData.selectionType.colorResDark)
        bind.tvNbrNotif.setColorText(viewModel.selectionFragData.selectionType.colorResDark)
        bind.appBar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        setUpViewBySelectionType()
        // Seek bar steps match the array indexes, so an array of n radii gives a max of n − 1.
        bind.selectDistance.max = radiusEntries.size - 1
        bind.layoutSelectCat.setOnDebouncedClickListener {
            onAddCategory()
        }
        setupRecyclers()
        setupPlaceListener()
        startObservers()
        return bind.root
    }

    /**
     * An id of -2 drops every listObject id from the form categories and clears listObject; any
     * other id removes just that category.
     */
    override fun onDeleteCategory(cat: SubCategory) {
        viewModel.formData.value?.let {
            if (cat.id == -2) {
                it.categories.removeAll(viewModel.listObject.map { it.id }.toSet())
                viewModel.listObject = arrayListOf()
            } else {
                it.categories.remove(cat.id)
            }
            viewModel.removeCategory(cat)
            // The price and answers are recomputed after every removal, including the -2 bulk
            // case.
            viewModel.updatePriceAndAnswers()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not kept alive; later reads of bind would
        // throw.
        _bind = null
    }

    override fun onResume() {
        super.onResume()
        // Restores whichever of the two lists was active before leaving.
        bind.rvCategoriesSub.visibility = if (!showParent) View.VISIBLE else View.GONE
        bind.rvCategoriesParent.visibility = if (showParent) View.VISIBLE else View.GONE
        bind.layoutSelectCat.visibility = if (showParent) View.VISIBLE else View.GONE
        // Replaces the navigation handler set in onCreateView so the toolbar arrow asks about
        // unsaved changes directly.
        bind.appBar.setNavigationOnClickListener {
            backNoForceStandard()
        }
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(onBack)
        // Hide the keyboard shortly after resuming, if the view still exists
        myTimer(50) { if (_bind != null) Keyboard.hide(bind.root) }
    }

    companion object {
        @JvmStatic
        fun create() = SubscriptionsFragment()

        /**
         * Parcelable so it can travel in intents, as the Premier update path does with a real
         * selectionId in place of the default -1.
         */
        @Parcelize
        data class SubscriptionsFragData(
            val selectionType: Selection.Type = Selection.Type.Standard,
            var selectionId: Long = -1,
            val searchId: Long = 0,
            val additionalCategory: Int = 0,
            val chargebeeSubscriptionId: String? = null,
            val convert: Boolean = false,
            val radius: Int? = null,
            val selectedCategoriesList: String? = null,
        ) : Parcelable
    }
}
