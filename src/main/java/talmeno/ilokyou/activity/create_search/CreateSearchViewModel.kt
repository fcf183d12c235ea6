/*
 * Holds the state of a search-creation screen and posts the finished search. A short timer turns
 * the typed description into an initiateSearch request, which returns category suggestions, a
 * response delay and whether only professionals may answer. The first suggestion is selected
 * automatically unless a category was already fixed through categoryId or privateObjectId. A
 * selected object category then loads price estimates from getArgus, which fill
 * lDataBudgetSelected. The posting methods read the budget, suggestion, address, pictures and
 * description and dereference most of them with !!, so a budget and a suggestion or
 * privateObjectId must be set first. Busy flags keep overlapping requests of the same kind from
 * starting.
 */
package talmeno.ilokyou.activity.create_search

import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchActivity.Companion.StartContext
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.ArgusEntity
import talmeno.ilokyou.entity.ThematicCard
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.api.DurationType
import talmeno.ilokyou.entity.api.SearchType
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems.NeighborTrendList.NeighborTrendItem
import talmeno.ilokyou.fragment.profile.view_profile.AbandonedSearchData
import talmeno.ilokyou.util.CategoryUtil
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.lifecycle.NonNullLiveData
import talmeno.ilokyou.util.string

/**
 * Hilt injects the search API, the analytics tracker and the category lookup used by the two
 * category setters.
 */
@HiltViewModel
class CreateSearchViewModel @Inject constructor(
        private val searchApi: SearchApi,
        private val matomoTracker: MatomoTracker,
        private val categoryUtil: CategoryUtil
) : CoroutineViewModel() {
    /**
     * fetchDescription clears and refills this same list in place rather than assigning a new one.
     */
    val lDataSuggestionList = NonNullLiveData<MutableList<SearchApi.Suggestion>>(mutableListOf())
    val lDataSelectedSuggestion = MutableLiveData<CreateSearchSelectedSuggestion?>(null)
    /**
     * Must be assigned before createSearch or createPrivateSearch meets a CallError, since both
     * call it there and an unassigned lateinit throws.
     */
    lateinit var stopLoad: () -> Unit
    /**
     * createSearch formats this date into both of its date arguments, so both are null while
     * selectedDate is null.
     */
    private val lDataSelectedDate = MutableLiveData<CreateSearchDateSelected>(CreateSearchDateSelected(null))
    val lNewDataAddress = MutableLiveData<ResourceUserAddressModel?>(null)
    val lDataPictureList = NonNullLiveData<List<Uri>>(emptyList())
    val lDataArgus = MutableLiveData<List<ArgusEntity>>(null)
    val lDataBudgetSelected = MutableLiveData<CreateSearchBudgetSelected?>(null)
    /**
     * Passed as the convertToPublic argument of both private posting calls.
     */
    var convertToPublic = false

    private var isCreatingSearch = false

    /**
     * The countdown lasts 500 ms and the 1000 ms interval exceeds that, so once started only
     * onFinish does work; it sends the description as it is when the timer ends, not when it
     * started.
     */
    val timerDescription: CountDownTimer = object : CountDownTimer(500, 1000) {
        override fun onFinish() {
            if (description != null) fetchDescription(description!!)
        }

        override fun onTick(millisUntilFinished: Long) {}
    }
    var availableNow = false
    /**
     * When true, server responses no longer overwrite lDataOnlyPro, so the user's own choice is
     * kept.
     */
    var blockOnlyPro = false

    private val picList = mutableListOf<Uri>()
    /**
     * When set, postAbandoned takes its source and category from here before any fallback.
     */
    var fromAbendoned: AbandonedSearchData? = null
    var description: String? = null
    // Resolves the category to its object id; the value itself is not stored here.
    var categoryId: Int? = null
        set(value) {
            // Null, zero and negative ids are ignored and the old value stays. For each emission,
            // a found subcategory's objectId goes through the privateObjectId setter, which runs
            // its own lookup; an empty result clears this field.
            if (value != null && value > 0) {
                uiScope.launch {
                    categoryUtil.filterIdsToSubcategories(mutableSetOf(value)).collect {
                        if (it.isNotEmpty()) {
                            privateObjectId = it[0].objectId
                        } else {
                            field = null
                        }
                    }
                }
            }
        }
    var descToCheck = ""
    /**
     * sendPublicSearchInPrivateFav searches this list by userId to greet the recipient by first
     * name.
     */
    var relatedFavorites: List<NeighborTrendItem> = listOf()

    private var isPosting = false
    var isPublicSearch: Boolean = true
    var startContext = StartContext.Unknown
    /**
     * Sent as the only-pro flag of createSearch.
     */
    val lDataOnlyPro = NonNullLiveData<Boolean>(false)
    val lDataResponseDelay = NonNullLiveData<String>("-")
    /**
     * The field is stored only after the lookup confirms the id; null or non-positive values clear
     * it at once. A confirmed id becomes the selected suggestion and starts either the argus
     * lookup or a default service budget.
     */
    var privateObjectId: Int? = null
        set(value) {
            if (value != null && value > 0) {
                // Stays false until the lookup confirms, so a fetchDescription that runs meanwhile
                // treats the category as not chosen and may auto-select.
                userSelectedCategory = false
                uiScope.launch {
                    categoryUtil.filterObjectIdsToSubcategories(mutableSetOf(value)).collect {
                        if (it.isNotEmpty()) {
                            userSelectedCategory = true
                            field = value
                            val cat = it[0]
                            val type = when(cat.type) {
                                CategoryType.OBJECT -> SearchApi.SuggestionType.OBJECT
                                CategoryType.SERVICE -> SearchApi.SuggestionType.SERVICE
                                CategoryType.BOTH -> SearchApi.SuggestionType.BOTH
                            }

                            // pos is null here, while a suggestion picked automatically from the
                            // server list gets pos 1.
                            lDataSelectedSuggestion.value = CreateSearchSelectedSuggestion(
                                    SearchApi.Suggestion(
                                            categoryId = cat.id,
                                            name = cat.name,
                                            id = cat.objectId,
                                            suggestionType = type,
                                            isOnlyProAvailable = false
                                    ),
                                    type = type,
                                    pos = null
                            )
                            // Only OBJECT categories fetch price estimates; SERVICE and BOTH get a
                            // service budget with no amount or duration.
                            if (type == SearchApi.SuggestionType.OBJECT) {
                                getArgus()
                            } else {
                                lDataBudgetSelected.value = CreateSearchBudgetSelected(
                                        budget = null,
                                        searchType = SearchType.SERVICE,
                                        durationType = DurationType.ESTIMATE,
                                        durationTime = null
                                )
                            }
                        } else {
                            field = null
                        }
                    }
                }
            } else {
                field = null
            }
        }

    var userSelectedCategory = false

    var argusDone = false
    var setup = false

    companion object {
        /**
         * Kept in the companion, so it is read once and shared by every instance; posting uses it
         * to strip and re-add the greeting.
         */
        var prefix = string(R.string.search_publication_public_search_hello)
    }

    fun addPicture(picFile: Uri) {
        // Only file: URIs are kept; any other scheme is dropped, yet the list is still posted
        // again.
        if (picFile.scheme == "file") picList.add(picFile)
        lDataPictureList.value = picList
    }

    fun deletePicture(pos: Int) {
        // pos must not be negative; positions at or past the end are ignored.
        if (pos >= picList.size) return
        picList.removeAt(pos)
        lDataPictureList.value = picList
    }

    fun fetchDescription(desc: String) {
        // No request while one is running or while a category is fixed; lDataResponseDelay is
        // notified instead so its observers still react.
        if (isPosting || privateObjectId != null) {
            lDataResponseDelay.notifyDataChanged()
            return
        }
        // The new address's position is preferred; otherwise the current user's address is used.
        val lng: LatLng = lNewDataAddress.value?.lng
                ?: dataHolder().currentUser.address.lng
        isPosting = true
        uiScope.launch {
            try {
                val resp = searchApi.initiateSearch(
                        description = desc,
                        lng = lng,
                        selectedObjectId = if (userSelectedCategory) lDataSelectedSuggestion.value?.suggestion?.id else null
                )
                lDataSuggestionList.value!!.clear()
                lDataSuggestionList.value!!.addAll(resp.sugg)
                lDataResponseDelay.value = resp.averageDelay
                if (!blockOnlyPro) lDataOnlyPro.value = resp.isRequiredPro
                if (resp.sugg.isNotEmpty()) {
                    // The first suggestion is taken only when no category was confirmed; its
                    // suggestionType must not be null.
                    if (!userSelectedCategory) {
                        lDataSelectedSuggestion.value = CreateSearchSelectedSuggestion(
                                resp.sugg[0],
                                type = resp.sugg[0].suggestionType!!,
                                pos = 1
                        )
                    }
                    // Loads price estimates for whichever suggestion is now selected, unless
                    // argusDone is set.
                    if (lDataSelectedSuggestion.value != null) {
                        getArgus()
                    }
                }
            } catch (e: CallError) {
                Timber.i(e)
            } finally {
                isPosting = false
            }

        }
    }

    fun getArgus() {
        if (argusDone) return
        uiScope.launch {
            try {
                // Needs a selected suggestion; getArgus throws if lDataSelectedSuggestion is null.
                val argus2 = searchApi.getArgus(objectId = lDataSelectedSuggestion.value!!.suggestion.id)

                // Only the first estimate is used. BUY maps to PACKAGE, RENT to DAY and any other
                // type to ESTIMATE; budgetAverage becomes a whole-number string and dayAverage the
                // duration.
                if (argus2.isNotEmpty() && lDataSelectedSuggestion.value!!.type != SearchApi.SuggestionType.SERVICE) {
                    lDataBudgetSelected.value = CreateSearchBudgetSelected(
                            budget = argus2[0].budgetAverage.toInt().toString(),
                            searchType = argus2[0].searchType,
                            durationType = when (argus2[0].searchType) {
                                SearchType.BUY -> DurationType.PACKAGE
                                SearchType.RENT -> DurationType.DAY
                                else -> DurationType.ESTIMATE
                            }, durationTime = argus2[0].dayAverage.toString()
                    )
                } else {
                    // With no estimates, or for a SERVICE suggestion, the budget is reset to a
                    // service default with no amount.
                    lDataBudgetSelected.value = CreateSearchBudgetSelected(
                            budget = null,
                            searchType = SearchType.SERVICE,
                            durationType = DurationType.ESTIMATE,
                            durationTime = null
                    )

                }
                // Set after the budget, so argus observers already see the matching budget.
                lDataArgus.value = argus2
            } catch (e: CallError) {
                Timber.i(e)
            }
        }
    }

    fun createSearch(
            userId: Int? = null,
            checkDuplicate: Boolean = true,
            onSuccess: (CreatedSearchModel) -> Unit,
            onError: (Int?) -> Unit,
    ) {
        // createPrivateSearch shares this flag, so only one of the two posts runs at a time; a
        // second tap is dropped.
        if (isCreatingSearch) return
        if (description == null) return
        isCreatingSearch = true
        uiScope.launch {
            try {
                // Strips an existing greeting, trims and adds it again, so a repeated call never
                // doubles it: with prefix P, "P  need a drill " becomes "Pneed a drill".
                description = prefix + description!!.removePrefix(prefix).trim()
                val res = searchApi.postNewSearch(
                        description!!,
                        lDataBudgetSelected.value!!.searchType.apiValue,
                        lDataOnlyPro.value!!,
                        privateObjectId ?: lDataSelectedSuggestion.value!!.suggestion.id,
                        lDataBudgetSelected.value!!.durationType,
                        lDataBudgetSelected.value!!.budget,
                        lNewDataAddress.value,
                        lDataBudgetSelected.value!!.durationTime,
                        lDataSelectedDate.value?.selectedDate?.let { Formatter.api_yyyyMMdd.print(it.time) },
                        lDataSelectedDate.value?.selectedDate?.let { Formatter.api_yyyyMMdd.print(it.time) },
                        picList,
                        userId,
                        checkDuplicate)
                // Analytics are recorded only when the screen was opened from a known context.
                if (startContext !in listOf(StartContext.Unknown, StartContext.None))
                    matomoTracker.trackEvent(startContext.category, startContext.actionDone, "click")
                onSuccess(res)
            } catch (e: CallError) {
                // The API error code may be null; the caller's handler runs before stopLoad.
                onError(e.apiError?.code)
                stopLoad()
            } finally {
                isCreatingSearch = false
            }

        }
    }

    private var sending = false
    /**
     * Has its own sending flag, separate from isCreatingSearch, and always sends with
     * checkDuplicate false to a single recipient.
     */
    fun sendPublicSearchInPrivateFav(id: Long, onSuccess: () -> Unit, onError: (CallError) -> Unit) {
        if (sending) return
        if (description == null) return
        sending = true
        uiScope.launch {
            try {
                val user = relatedFavorites.find {
                    it.userId == id
                }
                // A matching favourite with a first name gets a personal greeting; otherwise the
                // generic greeting string is used. The description's own prefix is removed first.
                val message = "${user?.headerItem?.firstName?.let { "Bonjour $it, " } ?: string(R.string.search_publication_public_search_hello)}" + description!!.removePrefix(prefix).trim()
                searchApi.postPrivateSearch(
                        message, lDataBudgetSelected.value!!.searchType.apiValue, privateObjectId
                        ?: lDataSelectedSuggestion.value!!.suggestion.id,
                        lDataBudgetSelected.value!!.durationType, lDataBudgetSelected.value!!.budget, lNewDataAddress.value, lDataBudgetSelected.value!!.durationTime,
                        picList, listOf(id), availableNow, checkDuplicate = false, convertToPublic = convertToPublic
                )
                onSuccess()
            } catch (e: CallError) {
                onError(e)
            } finally {
                sending = false
            }
        }
    }

    fun createPrivateSearch(users: List<Pair<Long, String>>,
                            checkDuplicate: Boolean = true,
                            onSuccess: (Pair<String, List<ThematicCard>>) -> Unit,
                            onError: (Int?) -> Unit) {
        // Entries with id -1 are dropped before the checks, and nothing is sent when no recipient
        // is left.
        var formattedList = users.toMutableList()
        formattedList.removeAll { it.first == -1L }
        if (isCreatingSearch) return
        if (description == null) return
        if(formattedList.isEmpty()) return
        isCreatingSearch = true
        uiScope.launch {
            try {
                // A single recipient is greeted by the name in the pair's second value; several
                // recipients get the generic greeting.
                val message = "${if(formattedList.size == 1) "Bonjour ${formattedList[0].second}, " else string(R.string.search_publication_public_search_hello)}" + description!!.removePrefix(prefix).trim()
                val res = searchApi.postPrivateSearch(
                        message,
                        lDataBudgetSelected.value!!.searchType.apiValue,
                        privateObjectId ?: lDataSelectedSuggestion.value!!.suggestion.id,
                        lDataBudgetSelected.value!!.durationType,
                        lDataBudgetSelected.value!!.budget,
                        lNewDataAddress.value,
                        lDataBudgetSelected.value!!.durationTime,
                        picList,
                        formattedList.map { it.first } as ArrayList<Long>,
                        availableNow,
                        checkDuplicate,
                        convertToPublic
                )
                if (startContext !in listOf(StartContext.Unknown, StartContext.None))
                    matomoTracker.trackEvent(startContext.category, startContext.actionDone, "click")
                onSuccess(res)
            } catch (e: CallError) {
                onError(e.apiError?.code)
                stopLoad()
            } finally {
                isCreatingSearch = false
            }
        }
    }

    /**
     * Runs on GlobalScope rather than uiScope, so the report is not tied to this ViewModel's
     * coroutine scope, and failures are only logged.
     */
    fun postAbandoned() {
        GlobalScope.launch {
            try {
                // The source defaults to "public_search"; the category comes from fromAbendoned,
                // else the selected suggestion, and may end up null.
                searchApi.abandonSearch(fromAbendoned?.from
                        ?: "public_search", fromAbendoned?.categoryId?.toLong() ?: lDataSelectedSuggestion.value?.suggestion?.categoryId?.toLong())
            } catch (e: CallError) {
                Timber.d(e)
            }
        }
    }

    /**
     * onSuccess runs only after the server call returns; a CallError is logged and passed to
     * onError.
     */
    fun scheduleToPublic(uuid: String, onError: (CallError) -> Unit, onSuccess: () -> Unit) {
        uiScope.launch {
            try {
                searchApi.scheduleToPublic(uuid)
                onSuccess()

            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Resets setup so a later screen starts its initialisation again.
        setup = false
    }

}
