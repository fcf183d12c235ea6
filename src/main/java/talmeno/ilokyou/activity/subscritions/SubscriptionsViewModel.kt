/*
 * Holds the state behind a screen that creates, edits or resumes a subscription selection, loading
 * form data from SubscriptionsApi and pushing results to the view through LiveData fields and
 * optional callback lambdas. fetchFormData picks one of three loaders from the selection type,
 * isUpdating and resumeFragData; each loader fills formData only while it is still null, and most
 * of them then resolve category ids into catSelected and request price and matching-search counts.
 * Category edits through onChangeCat rewrite the form's categories and title and rerun that chain,
 * which ends by enabling or disabling the validate button. validateSubscription then updates or
 * creates the selection and reports the outcome as a string in resultUrl. Each network call has
 * its own boolean guard, so a repeat call while one is pending returns at once. selectionFragData
 * and any callbacks should be set before fetchFormData is called.
 */
package talmeno.ilokyou.activity.subscritions

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ActiveSP
import talmeno.ilokyou.api.services.LoginSignUpApi
import talmeno.ilokyou.api.services.PriceAndMatchingSearches
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.api.services.SelectionFormData
import talmeno.ilokyou.api.services.SubscriptionsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Category
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.pick_cat.PickCategoriesFragment
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.util.CategoryUtil
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

/**
 * resourcesApi is used only to build categoryUtil, so it is not kept as a field.
 */
@HiltViewModel
class SubscriptionsViewModel @Inject constructor(
    private val api: SubscriptionsApi,
    resourcesApi: ResourcesApi,
    private val loginSignUpApi: LoginSignUpApi
) : CoroutineViewModel() {
    /**
     * In-flight guards, one per request: each is set before its coroutine launches and cleared in
     * that coroutine's finally block, so a second call while the first is pending is dropped
     * rather than queued.
     */
    private var creating = false
    private var creatingSelection = false
    private var getting = false
    private var resuming = false
    private var updatingSelection = false

    private var hasSelection = false
    private val categoryUtil = CategoryUtil(resourcesApi)

    var anyChange = false
    /**
     * Baseline of the selection as loaded, compared with formData in upDateValidButton to decide
     * whether an edit changed anything; createNew clears it when a searchId is given, and
     * updatePriceAndAnswers fills in its price when that is 0.0.
     */
    var lastFormData: SelectionFormData? = null
    var priceModel: PriceAndMatchingSearches? = null

    /**
     * When non-null, fetchFormData for a Premier selection resumes from its address, radius and
     * categories instead of editing or creating.
     */
    var resumeFragData: SubscriptionsActivity.Companion.ResumeSelect? = null

    /**
     * View callbacks, all optional; every call site uses a safe call, so an unset callback just
     * skips that UI update.
     */
    var setBottomToGray: ((Boolean) -> Unit)? = null
    var startLoading: (() -> Unit)? = null
    var stopLoading: (() -> Unit)? = null
    var title: String? = null
    var validButton: ((Boolean) -> Unit)? = null
    var showErrorToast: ((String, Boolean) -> Unit)? = null

    var showWarning = false

    var isUpdating = false

    /**
     * Runs once per ViewModel; a CallError is only logged, leaving hasSelection false.
     */
    init {
        uiScope.launch {
            try {
                val perimeters = api.getPerimeters()
                hasSelection = perimeters.isNotEmpty()
            } catch (e: CallError) {
                Timber.e(Exception(e))
            }
        }
    }

    /**
     * Setting this also resets isUpdating: a selectionId of 42 gives true, 0 gives false.
     * getSelectionForEdition and resumeSelection may later turn isUpdating back off.
     */
    var selectionFragData: SubscriptionsFragment.Companion.SubscriptionsFragData =
        SubscriptionsFragment.Companion.SubscriptionsFragData()
        set(value) {
            isUpdating = value.selectionId > 0
            field = value
        }


    /**
     * Null until a loader succeeds; every loader returns early while it is non-null, so form data
     * is fetched once per ViewModel.
     */
    val formData = MutableLiveData<SelectionFormData>(null)

    val catSelected = NonNullLiveData<MutableList<Category>>(mutableListOf())
    /**
     * Matching category ids already added by getMatchingCat; it only grows, so each id is
     * auto-added in one call of onChangeCat and not again.
     */
    private val matchingCatToAvoid = mutableListOf<Int>()

    var selectedAddress = MutableLiveData<ResourceUserAddressModel>(null)
    val underDeletion = NonNullLiveData<Boolean>(false)

    val resultUrl = MutableLiveData<String>(null)

    val otherActiveSp = MutableLiveData(mutableListOf<ActiveSP>())
    val matchingSearchesAmountLD = MutableLiveData(0)
    val priceLD = MutableLiveData(0.0)
    /**
     * Defaults from the current user's pro status at construction; getSelectionForEdition
     * overwrites it with the saved value, or Monthly when that is null.
     */
    var paymentType: PaymentType = if (dataHolder().currentUser.pro.isPro) PaymentType.Yearly
    else PaymentType.Monthly
    var changeRvSpan = MutableLiveData<Boolean>()
    var partPro: StatusPro = dataHolder().currentUser.pro

    /**
     * Builds an empty Standard or Premier form; only the Premier request receives searchId. For
     * either type, a positive searchId titles the form with the address city and drops
     * lastFormData.
     */
    private fun createNew() {
        if (creating) return
        if (formData.value != null) return
        creating = true
        uiScope.launch {
            try {
                val data = if (selectionFragData.selectionType == Selection.Type.Standard)
                    api.getNewStandardSelection()
                else api.getNewPremierSelection(selectionFragData.searchId)

                if (selectionFragData.searchId > 0) {
                    data.title = data.selectionAddress.city
                    lastFormData = null
                }

                // updateCategories launches its own coroutine, so catSelected may fill in after
                // formData has already been published.
                updateCategories(data.categories, true)
                formData.value = data
                if (selectionFragData.selectionType == Selection.Type.Premier)
                    otherActiveSp.value = data.otherActiveSP?.toMutableList()

                updatePriceAndAnswers()
            } catch (e: CallError) {
                // The API error code 10367 is passed to the view as text in resultUrl; other
                // errors are only logged.
                if (e.apiError?.code == 10367)
                    resultUrl.value = "10367"
                Timber.e(e)
            } finally {
                creating = false
            }
        }
    }

    /**
     * How many subcategories catSelected shows directly before updateCategories switches to their
     * parent categories: 7, or 6 once OBJECT entries have been set aside in listObject.
     */
    var maxSize: Int = 7
    var listObject = mutableListOf<SubCategory>()

    /**
     * Returns the ids of matchingCat not yet in matchingCatToAvoid, then records them there; it
     * mutates its argument. Example: avoid list [3] and input [3, 5, 5] return [5, 5] and leave
     * the avoid list as [3, 5, 5].
     */
    private fun getMatchingCat(matchingCat: MutableList<Int>): List<Int> {
        val toAdd = mutableListOf<Int>()
        matchingCat.forEach {
            if (!matchingCatToAvoid.contains(it)) {
                toAdd.add(it)
            }
        }
        matchingCat.removeAll(matchingCatToAvoid)
        matchingCatToAvoid.addAll(matchingCat)
        return toAdd
    }

    /**
     * Loads an existing selection and needs a selectionId of at least 1. When converting a form
     * that has a chargebee subscription id, it becomes Premier and isUpdating is cleared, so
     * validateSubscription creates instead of updating.
     */
    private fun getSelectionForEdition(onError: ((CallError) -> Unit)? = null) {
        if (getting) return
        if (selectionFragData.selectionId < 1) return
        if (formData.value != null) return
        getting = true
        uiScope.launch {
            try {
                val data = api.getSelectionForEdition(
                    selectionFragData.selectionId,
                    0,
                    selectionFragData.searchId,
                    selectionFragData.convert
                )
                updateCategories(data.formData.categories, true)
                if (data.formData.chargebeeSubscriptionId != null && selectionFragData.convert) {
                    isUpdating = false
                    data.formData.type = Selection.Type.Premier
                }
                underDeletion.value = data.isCanceling
                // With a searchId and no conversion the form was seeded from a search, so a second
                // request with searchId 0 fetches the saved selection as the baseline; otherwise a
                // copy of the loaded form is used.
                lastFormData = if (selectionFragData.searchId > 0 && !selectionFragData.convert) {
                    api.getSelectionForEdition(
                        selectionFragData.selectionId,
                        0,
                        0L,
                        false
                    ).formData
                } else {
                    data.formData.copy()
                }
                showWarning = data.formData.showEditWarning
                paymentType = data.formData.paymentType ?: PaymentType.Monthly
                formData.value = data.formData
                updatePriceAndAnswers()
            } catch (e: CallError) {
                Timber.e(e)
                onError?.invoke(e)
            } finally {
                getting = false
            }
        }
    }

    /**
     * Fetches a Premier form for the values in resumeFragData and treats it as new by clearing
     * isUpdating. Unlike the other loaders it does not call updateCategories, so catSelected is
     * left as it was.
     */
    private fun resumeSelection() {
        if (resuming) return
        if (resumeFragData == null) return
        if (formData.value != null) return
        resuming = true
        uiScope.launch {
            try {
                val data = api.getResumePremierSelection(
                    resumeFragData!!.addressRefId, resumeFragData!!.radius,
                    resumeFragData!!.selectedCategoriesList
                )
                isUpdating = false
                formData.value = data
                showWarning = data.showEditWarning
                updatePriceAndAnswers()
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                resuming = false
            }
        }
    }

    /**
     * With no categories it resets price, count and catSelected at once. Otherwise it collects
     * subcategories from categoryUtil; with groupObject, OBJECT entries move to listObject and
     * maxSize drops to 6. Example: 8 remaining subcategories against a maxSize of 7 make
     * catSelected show their parents instead.
     */
    private fun updateCategories(categories: Set<Int>, groupObject: Boolean) {
        if (categories.isEmpty()) {
            setBottomToGray?.invoke(true)
            changeRvSpan.value = true
            matchingSearchesAmountLD.value = 0
            priceLD.value = 0.0
            catSelected.value = mutableListOf()
            return
        }
        uiScope.launch {
            // Each emission replaces catSelected, so the last emission wins.
            categoryUtil.filterIdsToSubcategories(categories).collect {
                var listOfSub = it.toMutableList()
                if (groupObject) {
                    val objects = listOfSub.filter { subCategory ->
                        subCategory.type == CategoryType.OBJECT
                    }
                    listObject.clear()
                    listObject.addAll(objects)
                    maxSize = if (listObject.isEmpty()) 7 else 6
                }
                if (groupObject) {
                    listOfSub = listOfSub.filter { subCategory ->
                        subCategory.type != CategoryType.OBJECT
                    }.toMutableList()
                }
                if (listOfSub.size > maxSize) {
                    updateParentList(listOfSub)
                } else {
                    catSelected.value = listOfSub.toMutableList()
                }
            }
        }
    }

    /**
     * Replaces catSelected with the parent categories of listOfSub as categoryUtil emits them.
     */
    internal fun updateParentList(
        listOfSub: List<SubCategory>,
    ) {
        uiScope.launch {
            categoryUtil.filterSubcategoriesForParents(listOfSub)
                .collect {
                    catSelected.value = it.toMutableList()
                }
        }
    }


    /**
     * Sends the edited form with the selected address and paymentType. A returned url goes to
     * resultUrl, or "valid" when there is none; failures map codes 10356 and 10367 to their text
     * and anything else to "unknown".
     */
    private fun updateSelection() {
        if (formData.value == null) return
        if (updatingSelection) return
        updatingSelection = true
        startLoading?.invoke()
        uiScope.launch {
            try {
                val result = api.updateSelection(
                    formData.value!!.type,
                    formData.value!!.id,
                    formData.value!!.radius,
                    selectedAddress.value,
                    formData.value!!.categories,
                    formData.value!!.isAlerting,
                    formData.value!!.title,
                    paymentType
                )
                resultUrl.value = result.url ?: "valid"
            } catch (e: CallError) {
                Timber.e(Exception(e))
                val code = e.apiError?.code
                resultUrl.value = if (code == 10356 || code == 10367) code.toString()
                else "unknown"
            } finally {
                // In finally, so the loading indicator started above is stopped on success and
                // failure alike.
                stopLoading?.invoke()
                updatingSelection = false
            }
        }
    }

    /**
     * Creates a new selection, taking the chargebee id from selectionFragData rather than the
     * form; unlike updateSelection, every failure sets "unknown" whatever the error code.
     */
    private fun validSelection() {
        if (formData.value == null) return
        if (creatingSelection) return
        creatingSelection = true
        startLoading?.invoke()
        uiScope.launch {
            try {
                val result = api.createSelection(
                    formData.value!!.type,
                    formData.value!!.radius,
                    selectedAddress.value,
                    formData.value!!.categories,
                    formData.value!!.isAlerting,
                    selectionFragData.chargebeeSubscriptionId, formData.value!!.title,
                    paymentType
                )
                resultUrl.value = result.url ?: "valid"
            } catch (e: CallError) {
                resultUrl.value = "unknown"
                Timber.e(e)
            } finally {
                stopLoading?.invoke()
                creatingSelection = false
            }
        }
    }

    /**
     * Standard edits call getSelectionForEdition without onError, so the callback is only used for
     * Premier edits; Premier checks resumeFragData first. Any other type, such as Booster, fetches
     * nothing.
     */
    fun fetchFormData(onError: (CallError) -> Unit) {
        when (selectionFragData.selectionType) {
            Selection.Type.Standard -> {
                if (isUpdating) getSelectionForEdition()
                else createNew()
            }
            Selection.Type.Premier -> {
                if (resumeFragData != null) resumeSelection()
                else if (isUpdating) getSelectionForEdition(onError)
                else createNew()
            }
            else -> {
            }
        }
    }

    /**
     * Needs formData to be loaded. For non-pro users outside Booster, matching categories are
     * added the first time they appear. The picked name becomes the title when the form is new or
     * its title is blank, so an edit keeps its existing title.
     */
    fun onChangeCat(data: PickCategoriesFragment.Companion.PickCategoriesEntity) {
        val cat = data.categorySelected.toMutableSet()
        val useObject = selectionFragData.selectionType != Selection.Type.Booster
        if (!partPro.isPro && useObject) cat.addAll(getMatchingCat(data.matchingCat.toMutableList()))
        formData.value!!.categories = cat
        if (formData.value?.title.isNullOrBlank() || !isUpdating)
            formData.value!!.title = data.name
        updateCategories(cat, useObject)
        updatePriceAndAnswers()
    }

    fun refreshUser() {
        uiScope.launch {
            try {
                loginSignUpApi.loginUpdateUser(dataHolder().token)
            } catch (e: CallError) {
                Timber.e(e)
            }
        }
    }

    /**
     * The list inside catSelected is changed in place, so observers are notified explicitly and
     * only when something was removed.
     */
    fun removeCategory(cat: Category) {
        catSelected.value.remove(cat).also {
            if (it) catSelected.notifyDataChanged()
        }
    }

    private var resumePauseFetching = false
    /**
     * Toggles the pause state of the current selectionId; a call while one is pending is ignored
     * without invoking either callback.
     */
    fun resumePauseFetch(onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        if (resumePauseFetching) return
        resumePauseFetching = true
        uiScope.launch {
            try {
                api.resumePause(selectionFragData.selectionId)
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                resumePauseFetching = false
            }
        }
    }

    /**
     * Does nothing until validButton and formData are set. New forms and Standard forms only need
     * isValid; edits of other types must also differ from lastFormData or the address to enable
     * the button.
     */
    fun upDateValidButton() {
        validButton ?: return
        val data = formData.value ?: return
        val address = selectedAddress.value
        // Standard forms get this fixed title on every check, replacing any title set by
        // onChangeCat.
        if (data.type == Selection.Type.Standard) data.title = "Périmètre Standard"
        if (!isUpdating || data.type == Selection.Type.Standard) validButton?.invoke(data.isValid())
        else {
            if (!data.isValid()) validButton?.invoke(false)
            else {
                validButton?.invoke(data.isDifferentThan(lastFormData, address))
            }
        }
    }

    /**
     * With no categories or an addressRefId of 0 it grays the bar and zeroes price and count
     * without a request. Otherwise it asks for a quote using the radius, the categories and the
     * selected address's lng, falling back to the form's address.
     */
    fun updatePriceAndAnswers() {
        if (formData.value == null) return
        if (formData.value!!.categories.isEmpty() || formData.value!!.selectionAddress.addressRefId == 0L) {
            setBottomToGray?.invoke(true)
            changeRvSpan.value = true
            matchingSearchesAmountLD.value = 0
            priceLD.value = 0.0
            return
        }
        setBottomToGray?.invoke(false)
        changeRvSpan.value = false
        uiScope.launch {
            try {
                val searches = api.getSelectionPremierPrice(
                    formData.value!!.radius,
                    selectedAddress.value?.lng ?: formData.value!!.selectionAddress.lng,
                    formData.value!!.categories
                )
                priceModel = searches
                formData.value!!.price = searches.price
                // A baseline price of 0.0 is filled from the first quote, so upDateValidButton
                // compares the same price on both sides.
                if (lastFormData?.price == 0.0)
                    lastFormData?.price = searches.price
                priceLD.value = searches.price
                matchingSearchesAmountLD.value = searches.matchingSearchesAmout
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                // Runs even when the quote fails, so the button state is always refreshed from the
                // current form.
                upDateValidButton()
            }
        }
    }


    /**
     * Chooses update or create from isUpdating, which the loaders may have changed after
     * selectionFragData was set.
     */
    fun validateSubscription() {
        if (isUpdating) updateSelection()
        else {
            validSelection()
        }
    }
}
