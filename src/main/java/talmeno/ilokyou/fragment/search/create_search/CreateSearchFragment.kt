/*
 * Runs the form that posts a search. A search is public when it has no recipients and private when
 * params.userInfo holds the users it goes to. CreateSearchFragment reads its
 * CreateSearchFDestination in onCreate and copies it into the activity-scoped
 * CreateSearchViewModel in onCreateView, then sets up views, listeners and LiveData observers.
 * Description, category, address, photos and budget flow into the view model, some through
 * activities launched for a result and some through fragments added over this one. Three
 * completion flags are checked by validConditions before the post button calls createSearch or
 * createPrivateSearch. Back presses and the app bar both go through beSure, which either pops a
 * fragment added on top or asks before quitting.
 */
package talmeno.ilokyou.fragment.search.create_search

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.create_search.CreateSearchBudgetSelected
import talmeno.ilokyou.activity.create_search.CreateSearchSelectedSuggestion
import talmeno.ilokyou.activity.create_search.CreateSearchViewModel
import talmeno.ilokyou.activity.pick.PickCategoriesActivity
import talmeno.ilokyou.api.services.SearchApi
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.base.fragment.storeParams
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.databinding.FragmentCreateSearchBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.api.DurationType
import talmeno.ilokyou.entity.api.SearchType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.fragment.search.create_search.budget.CreateSearchBudget
import talmeno.ilokyou.fragment.search.create_search.categories.CreateSearchCategories
import talmeno.ilokyou.fragment.search.create_search.photo_viewer.SinglePhotoFromFile
import talmeno.ilokyou.fragment.utils.MapSelectAddressDestination
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.hide
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setMargins
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.tryMap

/**
 * Builds its views in onCreateView in a fixed order: view model setup, then the description field,
 * then listeners, then observers, then the description text. Several steps read state set by
 * earlier ones, such as viewModel.availableNow and isPublicSearch.
 */
class CreateSearchFragment : BaseFragment() {

    /**
     * Inflated in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: FragmentCreateSearchBinding
    /**
     * Scoped to the hosting activity through activityViewModels, so its LiveData and fields
     * outlive this fragment's view. Any fragment in the same activity that asks for it the same
     * way gets the same instance.
     */
    internal val viewModel: CreateSearchViewModel by activityViewModels()
    /**
     * Read from the arguments in onCreate and never reassigned afterwards.
     */
    lateinit var params: CreateSearchFDestination
    /**
     * True once the checked description reaches 25 characters. onResume sets it from a separate
     * rule based on the prefix length, and validConditions blocks posting while it is false.
     */
    private var isDescriptionDone = false
    /**
     * Follows lDataBudgetSelected: true for any non-null budget, false for null.
     */
    private var isBudgetDone = false
    /**
     * Follows lDataSelectedSuggestion: true while a suggestion is selected.
     */
    private var isCategoryDone = false
    /**
     * Reset to true at the start of each validConditions call. While it is false after a failed
     * attempt, the text listener clears the description error as soon as the length threshold is
     * crossed.
     */
    private var isValid = true
    /**
     * Starts as the generic greeting resource and becomes a greeting with the recipient's name in
     * onCreate when there is exactly one recipient. The description field keeps this text at its
     * start.
     */
    private var prefix = string(R.string.search_publication_public_search_hello)
    /**
     * Description length at the last restart of the description timer. Starting at 0, the first
     * time the text reaches the threshold always restarts the timer.
     */
    private var lastDescSize = 0

    /**
     * Enabled from construction. It is added to the dispatcher in onResume and removed in onPause,
     * so it only catches back presses while this fragment is resumed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            beSure()
        }
    }

    companion object {
        /**
         * Extras key under which the category picker result is read in actRes.
         */
        const val SELECTED_CAT = "resultForFilter"
        /**
         * Stores params through storeParams. onCreate reads them back from the arguments under
         * "PARAMS" and fails with a NullPointerException if they are missing.
         */
        fun create(params: CreateSearchFDestination): CreateSearchFragment {
            val fragment = CreateSearchFragment()
            fragment.storeParams(params)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // From API 33 the typed getParcelable overload is used, and older versions fall back to
        // the untyped, deprecated one. Both are forced non-null with !!.
        params = if (SDK_INT >= 33) {
            arguments!!.getParcelable(
                "PARAMS",
                CreateSearchFDestination::class.java
            )!!
        } else {
            @Suppress("DEPRECATION")
            arguments!!.getParcelable("PARAMS")!!
        }

        // Public and private searches get different screen names; both this and prefix are set
        // before super.onCreate runs.
        matomoScreen = if (params.userInfo.isEmpty()) "SearchPostPublic" else "SearchPostPrivate"
        // Only a single recipient gets a personal greeting; two or more recipients keep the
        // generic greeting resource.
        if (params.userInfo.size == 1) {
            prefix = "Bonjour ${params.userInfo[0].name}, "
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = FragmentCreateSearchBinding.inflate(inflater, container, false)
        // Copied every time the view is created, since the view model outlives the view.
        viewModel.fromAbendoned = params.fromMulti
        viewModel.isPublicSearch = params.userInfo.isEmpty()
        // A public search shows the A/B-test variant of the only-pro row and the category row
        // right away, and hides the "more criteria" link.
        if (viewModel.isPublicSearch) {
            bind.layoutOnlyPro.ensureGone()
            bind.layoutOnlyProAbTest.ensureVisible()
            bind.tvMoreCriteria.ensureGone()
            bind.layoutSelectCategory.ensureVisible()
        }
        if (!viewModel.isPublicSearch) {
            // Private searches log a different event label depending on whether the user falls in
            // the conversion test group computed by abTestPrivateToPublicConversion.
            if (abTestPrivateToPublicConversion) {
                matomoTracker.trackEvent(
                    "Post Search",
                    "Show - Control",
                    "Form"
                )
            } else {
                matomoTracker.trackEvent(
                    "Post Search",
                    "Show - Test",
                    "Form"
                )
            }
        }

        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (viewModel.isPublicSearch) {
            bind.appBar.setTitle(getString(R.string.public_search))
            bind.appBar.startDrawable = R.drawable.ic_earth_americas_dp16_regular
            matomoTracker.trackEvent(
                "Search post",
                "Open form public",
                "Public"
            )
        } else {
            // Private searches set blockOnlyPro up front; public searches only set it when the
            // user touches one of the switches.
            viewModel.blockOnlyPro = true
            bind.appBar.setTitle(getString(R.string.private_search))
            matomoTracker.trackEvent(
                "Search post",
                "Open form private",
                "Private"
            )
            bind.appBar.startDrawable = R.drawable.ic_lock_keyhole_dp16_regular
            // A private search takes its address from params when one is given; the
            // lNewDataAddress observer then shows it in place of the user's address set below.
            params.searchAddress?.address?.let { address ->
                viewModel.lNewDataAddress.value = address
            }
        }
        // Default shown address. It is replaced once the observer registered later receives a
        // non-null lNewDataAddress.
        bind.tvSelectedPlace.setText(dataHolder().currentUser.address.fullAddress)

        if (viewModel.isPublicSearch) {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.ScreenCreateSearchPublic)
        } else {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.ScreenCreateSearchPrivate)
        }
        // The generic screen event is logged in addition to the public or private one.
        FireBaseConfig.logFireBaseEvent(FireBaseEvents.ScreenCreateSearch)


        viewModel.description = params.description
        viewModel.privateObjectId = params.objectId
        viewModel.categoryId = params.categoryId
        // Stored on the companion, so the value is shared by every instance rather than held per
        // view model.
        CreateSearchViewModel.prefix = prefix
        viewModel.startContext = params.startContext

        // Lets the view model bring the form back when a request ends. The lambda calls this
        // fragment's stopLoad.
        viewModel.stopLoad = { stopLoad() }

        // The view model's availableNow is true only if params ask for it and every recipient is
        // available now. With no recipients (a public search), all returns true, so the params
        // flag alone decides.
        viewModel.availableNow = if (params.availableNow) {
            params.userInfo.all { it.isAvailableNow }
        } else false


        // A budget is preset only when duration type, price and search type are all given. In that
        // case argusDone is set so that the preset stands in for a computed one.
        val durationType = params.durationType
        val price = params.price
        val searchType = params.searchType
        if (durationType != null && price != null && searchType != null) {
            viewModel.argusDone = true
            viewModel.lDataBudgetSelected.value = CreateSearchBudgetSelected(
                price.toInt().toString(),
                searchType,
                durationType,
                params.durationTime?.toString(),
            )
        }
        // Rebuilds the field as prefix plus the stored checked text with the generic greeting
        // removed. This keeps the greeting from appearing twice after the single-recipient step in
        // the text listener.
        bind.edtDescriptionTxt.setTextWithSelection(prefix + viewModel.descToCheck.removePrefix(getString(R.string.search_publication_public_search_hello)))

        bind.appBar.setNavigationOnClickListener { beSure() }

        // Pro users and everyone else see different wording on both the regular and the A/B-test
        // only-pro rows.
        if (dataHolder().currentUser.pro.isPro) {
            bind.textView21.text =
                getString(R.string.search_publication_public_search_only_pro_pro_search)
            bind.textView23.text =
                getString(R.string.search_publication_public_search_only_pro_pro_search)
            bind.tvOnlyPro.text =
                getString(R.string.search_publication_public_search_only_pro_looking_for_peer)
            bind.tvOnlyProAbTest.text =
                getString(R.string.search_publication_public_search_only_pro_looking_for_peer)
        } else {
            bind.textView21.text =
                getString(R.string.search_publication_public_search_only_pro_reserved_for_pro)
            bind.textView23.text =
                getString(R.string.search_publication_public_search_only_pro_reserved_for_pro)
            bind.tvOnlyPro.text =
                getString(R.string.search_publication_public_search_only_pro_pro_guarantees)
            bind.tvOnlyProAbTest.text =
                getString(R.string.search_publication_public_search_only_pro_pro_guarantees)
        }
        configureViewForPrivateSearch()
        setUpTvDescription()
        setUpListeners()
        setUpObservers()
        // Runs after setUpTvDescription, so the text listener registered there is already attached
        // when params.description is set.
        bind.edtDescriptionTxt.setText(params.description)
        // Available-now styling replaces the public-search visibility toggles; the two are never
        // applied together here.
        if (viewModel.availableNow) {
            updateViewForAvailableNow()
        } else {
            updateViewForPublicSearch()
        }
        return bind.root
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the addCallback in onResume, so the callback is registered at most once per
        // resume.
        backPressedCallback.remove()
    }

    override fun onResume() {
        // Marks the description as done only when its length is between prefix + 25 and prefix +
        // 1000. For example, a 20-character prefix needs 45 to 1020 characters. A null text counts
        // as not done.
        isDescriptionDone =
            bind.edtDescriptionTxt.text?.let { !it.isBlank() && it.length >= prefix.length + 25 && it.length <= prefix.length + 1000 }
                ?: false
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        if (!isDescriptionDone)
            // After the delay, the keyboard opens only if the field still holds nothing beyond the
            // prefix, so text typed meanwhile is left alone. The cursor is then placed at the end.
            myTimer(1000) {
                if ((bind.edtDescriptionTxt.text?.length
                        ?: 0) <= prefix.length
                ) {
                    bind.edtDescriptionTxt.showKeyBoard()
                    bind.edtDescriptionTxt.setSelection(bind.edtDescriptionTxt.text?.length ?: 0)
                }
            }
        super.onResume()

    }

    /**
     * Result of the map address picker. Only RESULT_OK with a non-null "address_selected" extra
     * updates lNewDataAddress; cancels and empty results leave the address as it was.
     */
    private var actResAddress =
        activityForResult {
            if (it.resultCode == Activity.RESULT_OK) {
                val resultAddress: ResourceUserAddressModel? =
                    if (SDK_INT >= 33) {
                        it.data?.extras?.getParcelable(
                            "address_selected",
                            ResourceUserAddressModel::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.data?.extras?.getParcelable("address_selected")
                    }
                resultAddress?.let { address ->
                    viewModel.lNewDataAddress.value = address
                }
            }
        }

    /**
     * Undoes the loading state set by the post button: hides the loading view and shows the form
     * again.
     */
    fun stopLoad() {
        bind.popLoading.ensureGone()
        bind.mainLayout.ensureVisible()
    }

    /**
     * Handles both kinds of search. Public makes the place row tappable and shows the budget row.
     * Private fixes the place, hides the budget and shows the recipient row.
     */
    private fun configureViewForPrivateSearch() {
        if (viewModel.isPublicSearch) {
            bind.layoutRecipient.ensureGone()
            bind.shadowLayoutRecipient.ensureGone()

            // The margin and colour differences below are tied to whether the place row can be
            // tapped.
            bind.layoutSelectPlace.isEnabled = true
            bind.imgSelectPlace.ensureVisible()
            bind.tvSelectedPlace.setMargins(
                dimenPx(R.dimen.gu_3),
                0,
                dimenPx(R.dimen.gu_1),
                0,
            )
            bind.tvSelectedPlace.setTextColor(color(R.color.text_color_secondary))

            bind.divierBudget.ensureVisible()
            bind.layoutSelectBudget.ensureVisible()
            bind.divierConvertToPublic.ensureGone()
            bind.layoutConvertToPublic.ensureGone()
        } else {
            // Disabled so the debounced click listener on the place row cannot open the map for a
            // private search.
            bind.layoutSelectPlace.isEnabled = false
            bind.imgSelectPlace.ensureGone()
            bind.tvSelectedPlace.setMargins(
                dimenPx(R.dimen.gu_3),
                0,
                dimenPx(R.dimen.gu_2),
                0,
            )
            bind.tvSelectedPlace.setTextColor(color(R.color.neutral_50))

            bind.divierBudget.ensureGone()
            bind.layoutSelectBudget.ensureGone()
            bind.tvMoreCriteria.ensureGone()

            bind.layoutRecipient.ensureVisible()
            bind.shadowLayoutRecipient.ensureVisible()

            // Outside the test group, a private search offers conversion to public with the option
            // preselected. Inside the group the row stays hidden and convertToPublic keeps its
            // previous value.
            if (!abTestPrivateToPublicConversion) {
                viewModel.convertToPublic = true
                bind.divierConvertToPublic.ensureVisible()
                bind.layoutConvertToPublic.ensureVisible()
            }

            // Uses userInfo[0], so this start context expects at least one recipient.
            if (params.startContext == CreateSearchActivity.Companion.StartContext.RecommendedProfile) {
                bind.tvRecipient.text =
                    "${params.userInfo[0].name} recevra cette demande en privé."
            } else {
                bind.tvRecipient.text =
                    getString(R.string.offerer_menu_home_selection_only_selected)
            }
            val avatarRecipient = bind.avatarRecipient
            // Recipients without an avatar URI are passed as "noAvatar", so the list keeps one
            // entry per recipient.
            avatarRecipient.configure(params.userInfo.map { it.avatarUri?.toString() ?: "noAvatar" })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUpObservers() {

        // Shows the response delay from the view model and hides the spinner that the text
        // listener shows for public searches.
        viewModel.lDataResponseDelay.observe(viewLifecycleOwner) { delay ->
            bind.tvSearchTime.text = delay
            bind.progressData.ensureGone()
        }

        // Clearing the selection dims the budget row to 30% opacity and disables it, so a budget
        // can only be chosen once a category exists.
        viewModel.lDataSelectedSuggestion.observe(viewLifecycleOwner) { selection ->
            if (selection == null) {
                isCategoryDone = false
                bind.layoutSelectBudget.alpha = 0.3f
                bind.layoutSelectBudget.isEnabled = false
            } else {
                isCategoryDone = true
                bind.layoutSelectBudget.alpha = 1f
                bind.layoutSelectBudget.isEnabled = true
                // Only OBJECT and SERVICE get a label. Any other type leaves loc empty, so the
                // text reads " : " followed by the name.
                val loc = when (selection.suggestion.suggestionType) {
                    SearchApi.SuggestionType.OBJECT -> getString(R.string.`object`)
                    SearchApi.SuggestionType.SERVICE -> getString(R.string.service)
                    else -> ""
                }
                bind.tvSelectedCategory.text = loc + " : " + selection.suggestion.name
            }
            // Private searches never show either only-pro row once a selection arrives, whatever
            // it is.
            if (!viewModel.isPublicSearch) {
                bind.layoutOnlyPro.ensureGone()
                bind.layoutOnlyProAbTest.ensureGone()
            }

        }
        // Null addresses are ignored, so the last shown address stays on screen.
        viewModel.lNewDataAddress.observe(viewLifecycleOwner) { address ->
            if (address != null) bind.tvSelectedPlace.text = address.fullAddress
        }

        viewModel.lDataPictureList.observe(viewLifecycleOwner) { pictures ->
            updatePictureView(pictures)
        }

        // Any non-null budget marks the budget done, whatever its type, including UNKNOWN, which
        // shows an empty text.
        viewModel.lDataBudgetSelected.observe(viewLifecycleOwner) {
            if (it != null) {
                isBudgetDone = true
                bind.tvSelectedBudget.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_secondary
                    )
                )
                when (it.durationType) {

                    DurationType.DAY -> {
                        if (it.searchType == SearchType.SERVICE) {
                            // Services are priced per day. Objects show the rental length and the
                            // price, e.g. durationTime "3" and budget "40" give "3 jours - 40€",
                            // "1" gives "1 jour - 40€", and null gives " - 40€".
                            bind.tvSelectedBudget.text = "${it.budget} € / jour"
                        } else {
                            bind.tvSelectedBudget.text =
                                (if (it.durationTime != null && Integer.parseInt(it.durationTime!!) > 1) "${it.durationTime} jours"
                                else if (it.durationTime != null) "${it.durationTime} jour" else "") +
                                    " - ${it.budget}€"
                        }
                    }
                    DurationType.ESTIMATE -> {
                        // The estimate wording depends on lDataOnlyPro. The switch listeners
                        // rewrite the same text when the switch changes, because this observer
                        // only runs when the budget changes.
                        bind.tvSelectedBudget.text =
                            if (viewModel.lDataOnlyPro.value == true)
                                string(R.string.search_publication_public_search_budget_on_quote)
                            else
                                getString(R.string.search_publication_public_search_budget_to_be_agreed)
                    }
                    DurationType.HOUR -> {
                        bind.tvSelectedBudget.text = "${it.budget} € / heure"
                    }
                    DurationType.PACKAGE -> {
                        bind.tvSelectedBudget.text = " ${it.budget} €"
                    }
                    DurationType.FREE -> {
                        bind.tvSelectedBudget.text = it.durationType.textValue
                    }
                    DurationType.UNKNOWN -> {
                        bind.tvSelectedBudget.text = ""
                    }
                }
            } else {
                isBudgetDone = false
            }
        }

        // The checks stop a loop. The switch listeners write lDataOnlyPro, which triggers this
        // observer, and with both switches already matching nothing is set again. The two switches
        // stay in step with each other.
        viewModel.lDataOnlyPro.observe(viewLifecycleOwner) { enabled ->
            if (bind.switchOnlyPro.isChecked != enabled)
                bind.switchOnlyPro.isChecked = enabled
            if (bind.switchOnlyProAbTest.isChecked != enabled)
                bind.switchOnlyProAbTest.isChecked = enabled
        }
    }

    /**
     * Opens the category picker for both categories and services with nothing preselected. The
     * result arrives in actRes.
     */
    fun pickCategory() {
        actRes.launch(
            PickCategoriesActivity.newIntent(
                requireContext(),
                CategoryType.BOTH,
                IntArray(0),
                ArrayList(),
                AccentColor.GREEN,
                PickCategoriesActivity.Configuration(false, true, true)
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpListeners() {
        // In available-now mode neither only-pro switch gets a listener, so toggling them does not
        // reach the view model.
        if (!viewModel.availableNow) {
            // Returning false leaves the touch unconsumed, so the switch still toggles. A touch
            // only marks that the user, not code, has taken control of the only-pro choice.
            bind.switchOnlyPro.setOnTouchListener { _, _ ->
                viewModel.blockOnlyPro = true
                false
            }
            bind.switchOnlyProAbTest.setOnTouchListener { _, _ ->
                viewModel.blockOnlyPro = true
                false
            }

            // Besides updating the view model, the regular switch reveals the category row the
            // same way the "more criteria" link does.
            bind.switchOnlyPro.setOnCheckedChangeListener { _, enabled ->
                bind.tvMoreCriteria.ensureGone()
                bind.layoutSelectCategory.ensureVisible()
                viewModel.lDataOnlyPro.value = enabled
                // A missing budget is treated as ESTIMATE, so the placeholder text follows the
                // switch until a priced budget is chosen.
                if ((viewModel.lDataBudgetSelected.value?.durationType ?: DurationType.ESTIMATE) == DurationType.ESTIMATE)
                bind.tvSelectedBudget.text =
                    if (viewModel.lDataOnlyPro.value == true)
                        getString(R.string.search_publication_public_search_budget_on_quote)
                    else
                        getString(R.string.search_publication_public_search_budget_to_be_agreed)
            }

            bind.switchOnlyProAbTest.setOnCheckedChangeListener { _, enabled ->
                viewModel.lDataOnlyPro.value = enabled
                if ((viewModel.lDataBudgetSelected.value?.durationType ?: DurationType.ESTIMATE) == DurationType.ESTIMATE)
                bind.tvSelectedBudget.text =
                    if (viewModel.lDataOnlyPro.value == true)
                        getString(R.string.search_publication_public_search_budget_on_quote)
                    else
                        getString(R.string.search_publication_public_search_budget_to_be_agreed)
            }
        }
        // A visible delete icon is the sign that the slot holds a photo, as set by
        // updatePictureView. A filled slot opens the photo, an empty one starts adding. Filled
        // slots rely on lDataPictureList having that index.
        bind.img1.cspPhoto.setOnDebouncedClickListener {
            if (bind.img1.cspDelete.isVisible) {
                showPicture(viewModel.lDataPictureList.value!![0], 0)
            } else {
                addPicture()
            }
        }
        bind.img2.cspPhoto.setOnDebouncedClickListener {
            if (bind.img2.cspDelete.isVisible) {
                showPicture(viewModel.lDataPictureList.value!![1], 1)
            } else {
                addPicture()
            }
        }
        bind.img3.cspPhoto.setOnDebouncedClickListener {
            if (bind.img3.cspDelete.isVisible) {
                showPicture(viewModel.lDataPictureList.value!![2], 2)
            } else {
                addPicture()
            }
        }
        // Flips the checkbox from the view model's value and then copies the checkbox back, so the
        // two agree after each tap.
        bind.layoutConvertToPublic.setOnDebouncedClickListener {
            bind.checkBoxConvertToPublic.isChecked = !viewModel.convertToPublic
            viewModel.convertToPublic = bind.checkBoxConvertToPublic.isChecked
        }
        bind.img1.cspDelete.setOnDebouncedClickListener {
            beSurePicture(0)
        }
        bind.img2.cspDelete.setOnDebouncedClickListener {
            beSurePicture(1)
        }
        bind.img3.cspDelete.setOnDebouncedClickListener {
            beSurePicture(2)
        }
        bind.layoutSelectCategory.setOnDebouncedClickListener {
            bind.root.hide()
            // With no suggestions the picker opens directly. Otherwise the suggestions fragment is
            // added on top, with pickCategory passed in as its fallback. The !! expects the
            // suggestion list to be initialised.
            if (viewModel.lDataSuggestionList.value!!.isEmpty()) {
                pickCategory()
            } else {
                parentFragmentManager.addFragment(
                    CreateSearchCategories.create { pickCategory() }
                )
            }
        }

        // The map opens at the address already chosen if there is one, otherwise at the current
        // user's address.
        bind.layoutSelectPlace.setOnDebouncedClickListener {
            bind.root.hide()
            viewModel.lNewDataAddress.value?.let { address ->
                actResAddress.launch(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        MapSelectAddressDestination(address.longitude, address.latitude)
                    )
                )
            } ?: run {
                dataHolder().currentUser.address.let { address ->
                    actResAddress.launch(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            MapSelectAddressDestination(address.longitude, address.latitude)
                        )
                    )
                }
            }
        }

        bind.layoutSelectBudget.setOnDebouncedClickListener {
            bind.root.hide()
            // Added over this fragment, so a back press goes through beSure and pops it instead of
            // asking to quit.
            parentFragmentManager.addFragment(CreateSearchBudget.create())
        }

        // Also triggered by validConditions when no category is chosen, which makes the category
        // row visible.
        bind.tvMoreCriteria.setOnDebouncedClickListener {
            bind.root.hide()
            bind.tvMoreCriteria.ensureGone()
            bind.layoutSelectCategory.ensureVisible()
        }

        // On failure either path restores the form and the button, then tells why (a search of the
        // same category asks first). On success the created-search handler shows what follows.
        bind.btnValidAndPostSearch.setOnDebouncedClickListener { btn ->
            if (validConditions()) {
                // Swapped back by stopLoad; the existing comment above covers which handler does
                // it for each path.
                bind.mainLayout.ensureGone()
                bind.popLoading.ensureVisible()
                if (viewModel.isPublicSearch) {
                    viewModel.createSearch(
                        onSuccess = SearchCreatedHandler(this),
                        onError = ErrorWithButtonHandler(this, btn)
                    )
                } else {
                    // Recipients are sent as id and name pairs in the same order as
                    // params.userInfo.
                    val users = params.userInfo.map { Pair(it.id, it.name) }
                    viewModel.createPrivateSearch(
                        users,
                        onSuccess = PrivateSearchCreatedHandler(this),
                        onError = ErrorHandler(btn, this)
                    )
                }
            } else {
                // A failed validation only stops the button's loading state; the messages come
                // from validConditions.
                btn.isLoading(false)
            }
        }
    }

    /**
     * Category picker result. Only RESULT_OK with exactly one category is accepted; zero or
     * several are ignored.
     */
    private val actRes =
        activityForResult { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val list: Array<out Parcelable>? = if (android.os.Build.VERSION.SDK_INT >= 33) {
                    result.data?.extras?.getParcelableArray(
                        SELECTED_CAT,
                        SubCategory::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.extras?.getParcelableArray(SELECTED_CAT)
                }
                if (list != null && list.size == 1) {
                    // The category type maps one to one onto the suggestion type, and the
                    // category's objectId and id become the suggestion's id and categoryId.
                    val category = list[0] as SubCategory
                    val suggestionType = when (category.type) {
                        CategoryType.BOTH -> SearchApi.SuggestionType.BOTH
                        CategoryType.OBJECT -> SearchApi.SuggestionType.OBJECT
                        CategoryType.SERVICE -> SearchApi.SuggestionType.SERVICE
                    }
                    val sug = SearchApi.Suggestion(
                        id = category.objectId,
                        name = category.name,
                        categoryId = category.id,
                        suggestionType = suggestionType,
                        isOnlyProAvailable = category.isOnlyProAvailable
                    )
                    // A new category clears argusDone and replaces the selection, then getArgus is
                    // called so the budget data is recomputed for it.
                    viewModel.userSelectedCategory = true
                    viewModel.argusDone = false
                    viewModel.lDataSelectedSuggestion.value =
                        CreateSearchSelectedSuggestion(sug, suggestionType, null)
                    viewModel.getArgus()
                }
            }
        }

    private fun addPicture() {
        // At most three photos. Once the list holds three, tapping an empty slot does nothing. A
        // null file from the dialog is ignored.
        if (viewModel.lDataPictureList.value!!.size < 3) {
            val dialogPhoto = SelectPhotoDialogFragment()
            dialogPhoto.onFile = {
                if (it != null) {
                    CoroutineScope(Dispatchers.Main).launch {
                        addPictureToViewModel(it)
                    }
                }
            }
            dialogPhoto.show(parentFragmentManager, null)
        }
    }

    private fun showPicture(photo: Uri, pos: Int) {
        parentFragmentManager.addFragment(
            SinglePhotoFromFile.create(photo, pos)
        )
    }

    /**
     * Confirmation for the same-category case described at the post button. Cancel restores the
     * form and the button. Continue repeats the create call, with an error path that restores the
     * form and closes the popup.
     */
    fun showDoubleTextPopup() {
        // The callback can arrive after the fragment is detached; without this check, getString
        // and childFragmentManager would fail.
        if (!isAdded) return
        val popUp = GenericPopUpDialog()
        popUp.setTitle(getString(R.string.create_search_error_double_title))
        popUp.setMessage(getString(R.string.create_search_error_double))
        popUp.addTextViewButton(getString(R.string.cancel_cta), null) {
            stopLoad()
            bind.btnValidAndPostSearch.setLoading(false)
        }

        popUp.addTextViewButton("Continuer", null) {
            if (viewModel.isPublicSearch) {
                viewModel.createSearch(
                    null,
                    false,
                    SearchCreatedCallback(this),
                    {
                        stopLoad()
                        popUp.dismiss()
                    }
                )
            } else {
                val users = params.userInfo.map { Pair(it.id, it.name) }
                viewModel.createPrivateSearch(
                    users,
                    false,
                    PrivateSearchCreatedCallback(popUp, this),
                    {
                        stopLoad()
                        popUp.dismiss()
                    }
                )
            }
        }
        popUp.show(childFragmentManager, null)
    }

    /**
     * Offers two ways out: open the offer-services screen and finish this activity, or a button
     * with an empty action that leaves the form as it is.
     */
    fun showInvalidTextPopup() {
        val popUp = GenericPopUpDialog()
        popUp.setTitle(getString(R.string.oups))
        popUp.setMessage(getString(R.string.search_publication_is_service_suggestion_message))
        popUp.addTextViewButton(
            getString(R.string.search_publication_is_service_offer_my_services_cta),
            null
        ) {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    OfferMyServicesDestination(true)
                )
            )
            requireActivity().finish()
        }
        popUp.addTextViewButton(
            getString(R.string.search_publication_is_service_rephrase_my_search_cta),
            null
        ) {}
        popUp.show(childFragmentManager, null)
    }

    /**
     * Photos fill the slots in order. A slot's delete icon is shown exactly when it holds a photo,
     * and more than three photos show only the first three.
     */
    private fun updatePictureView(pictures: List<Uri>) {
        when (pictures.size) {
            0 -> {
                bind.img1.cspPhoto.setImageDrawable(null)
                bind.img2.cspPhoto.setImageDrawable(null)
                bind.img3.cspPhoto.setImageDrawable(null)
                bind.img1.cspDelete.ensureGone()
                bind.img2.cspDelete.ensureGone()
                bind.img3.cspDelete.ensureGone()
            }
            1 -> {
                bind.img1.cspPhoto.load(pictures[0]) { }
                bind.img2.cspPhoto.setImageDrawable(null)
                bind.img3.cspPhoto.setImageDrawable(null)
                bind.img1.cspDelete.ensureVisible()
                bind.img2.cspDelete.ensureGone()
                bind.img3.cspDelete.ensureGone()
            }
            2 -> {
                bind.img1.cspPhoto.load(pictures[0]) { }
                bind.img2.cspPhoto.load(pictures[1]) { }
                bind.img3.cspPhoto.setImageDrawable(null)
                bind.img1.cspDelete.ensureVisible()
                bind.img2.cspDelete.ensureVisible()
                bind.img3.cspDelete.ensureGone()
            }
            else -> {
                bind.img1.cspPhoto.load(pictures[0]) { }
                bind.img2.cspPhoto.load(pictures[1]) { }
                bind.img3.cspPhoto.load(pictures[2]) { }
                bind.img1.cspDelete.ensureVisible()
                bind.img2.cspDelete.ensureVisible()
                bind.img3.cspDelete.ensureVisible()
            }
        }
        // Clips each image to its view's outline so the picture follows the view's shape.
        bind.img1.cspPhoto.clipToOutline = true
        bind.img2.cspPhoto.clipToOutline = true
        bind.img3.cspPhoto.clipToOutline = true
    }

    /**
     * Removal needs confirmation; only the delete button calls deletePicture with the slot index.
     */
    private fun beSurePicture(pos: Int) {
        val popUp = GenericPopUpDialog()
        popUp.setTitle(getString(R.string.search_publication_warning_confirm_remove_photo_cta))
        popUp.setMessage(getString(R.string.search_publication_warning_confirm_remove_photo))
        popUp.addTextViewButton(getString(R.string.cancel_cta), null) {}

        popUp.addTextViewButton(getString(R.string.delete_cta), R.color.green_50) {
            viewModel.deletePicture(pos)
        }
        popUp.show(parentFragmentManager)
    }

    /**
     * If another fragment (budget, categories, photo) sits above this one, back just pops it. Only
     * when this fragment is on top does it ask before quitting.
     */
    private fun beSure() {
        val back = parentFragmentManager.fragments
        if (back.last() == this) {
            val popUp = GenericPopUpDialog()
            popUp.setTitle(getString(R.string.quit_cta))
            popUp.setMessage(getString(R.string.lost_informations_if_quit))
            popUp.addTextViewButton(getString(R.string.cancel_cta), null) {}

            popUp.addTextViewButton(
                getString(R.string.quit_cta),
                R.color.red_60
            ) {
                // Quitting records the abandoned search before finishing the activity; the isAdded
                // check skips the finish if the fragment was detached meanwhile.
                viewModel.postAbandoned()
                if (isAdded) {
                    requireActivity().finish()
                }
            }
            popUp.show(parentFragmentManager)
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpTvDescription() {
        // Losing focus calls hide on the field. Gaining focus with the prefix gone rebuilds the
        // text from prefix plus the checked text, so the greeting is always present when typing
        // starts.
        bind.edtDescriptionTxt.setOnFocusChangeListener { view, isFocus ->
            if (!isFocus) {
                view.hide()
            } else {
                if (!bind.edtDescriptionTxt.text!!.startsWith(prefix)) {
                    viewModel.description
                    bind.edtDescriptionTxt.setTextWithSelection(prefix + viewModel.descToCheck.removePrefix(getString(R.string.search_publication_public_search_hello)))
                }
            }
        }
        // The field is told which leading text is the prefix, the same value used by every length
        // check in this listener.
        bind.edtDescriptionTxt.setPrefix(prefix)

        bind.edtDescriptionTxt.doAfterTextChanged {
            if (it != null) {
                // The view model keeps the raw text, prefix included. descToCheck holds the
                // trimmed text after the prefix and is only updated while there is text beyond the
                // prefix.
                viewModel.description = it
                if (it.isNotEmpty() && it.length > prefix.length) {
                    viewModel.descToCheck =
                        it
                            .removePrefix(prefix)
                            .trim()
                            .toString()
                }
                // With a single recipient, the checked text includes the greeting string, so that
                // counts toward the 25 characters; the restores above take it off again.
                if (params.userInfo.size == 1 && it.length > prefix.length) {
                    // With a prefix of length 9, typing "Need a plumber" gives descToCheck "Need a
                    // plumber" (14 characters), and a single recipient adds the greeting's length
                    // on top.
                    viewModel.descToCheck =
                        getString(R.string.search_publication_public_search_hello) + viewModel.descToCheck
                }
                // The error is cleared only when the threshold is first crossed after a failed
                // validation. Otherwise an error shown by validConditions stays until then.
                if (viewModel.descToCheck.length >= 25) {
                    if (!isDescriptionDone && !isValid) bind.edtDescriptionTxt.setErrorText(null)
                    isDescriptionDone = true
                } else isDescriptionDone = false
                if (viewModel.descToCheck.length >= 25) {
                    // Restart the description check only when the length changed by more than one character
                    if (lastDescSize - 1 > it.length || lastDescSize + 1 < it.length) {
                        // With lastDescSize 40, lengths 39 to 41 leave the timer running, while 38
                        // or 42, or a paste, restart it. Public searches also show the delay
                        // spinner.
                        viewModel.timerDescription.cancel()
                        viewModel.timerDescription.start()
                        if (viewModel.isPublicSearch) {
                            bind.progressData.ensureVisible()
                        }
                        lastDescSize = it.length
                    }
                } else {
                    // Dropping below 25 characters stops any pending check, so no delay is fetched
                    // for text too short to post.
                    isDescriptionDone = false
                    viewModel.timerDescription.cancel()
                }
                // Keep the cursor after the greeting prefix
                if (bind.edtDescriptionTxt.bind.edtContentText.selectionStart < prefix.length) {
                    // Only moves the cursor when the text is long enough, since setSelection
                    // beyond the text length would throw.
                    if (bind.edtDescriptionTxt.text!!.length >= prefix.length) {
                        bind.edtDescriptionTxt.bind.edtContentText.setSelection(prefix.length)
                    }
                }
            } else {
                isDescriptionDone = false
                viewModel.timerDescription.cancel()
            }
        }
    }

    /**
     * Checks all three flags on every call, so every missing part is reported together. A missing
     * budget blocks posting with no message of its own.
     */
    private fun validConditions(): Boolean {
        isValid = true
        if (!isDescriptionDone) {
            bind.edtDescriptionTxt.onError("25 caractères minimum")
            PimpMyToast(requireContext()).orangeTopToast(string(R.string.text_to_short))
            isValid = false
        }
        if (!isCategoryDone) {
            PimpMyToast(requireContext()).redTopToast("Sélectionnez une catégorie")
            bind.tvSelectCategory.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.negative
                )
            )
            isValid = false
            // Clicking the link shows the category row so the user can see what is missing.
            bind.tvMoreCriteria.performClick()
        }
        if (!isBudgetDone) {
            isValid = false
        }

        return isValid
    }

    /**
     * Recomputed on every read: the user's id modulo 10 must be among the ints under "activated"
     * in the remote configuration. For example, id 137 gives 7, so a list holding 7 puts the user
     * in the group.
     */
    internal val abTestPrivateToPublicConversion: Boolean
        get() {
            DebugLandActivity.getForceAbTest(requireContext())
            val activated = FireBaseConfig.getJsonConfiguration(
                FireBaseConfig.RemoteConfigValues.CfgAbPrivateToPublicConversion
            ).tryMap("activated") { value -> value.asInt() }
            // The user's id decides the test group
            return activated.contains(dataHolder().currentUser.id % 10)
        }

    /**
     * Hides the delay rows and spinner and turns the recipient row and post button yellow with a
     * lightning icon. Together with the listeners skipped in setUpListeners, this sets
     * available-now mode apart.
     */
    private fun updateViewForAvailableNow() {
        val btn = bind.btnValidAndPostSearch.btn
        bind.progressData.ensureGone()
        bind.textView3.ensureGone()
        bind.tvSearchTime.ensureGone()

        bind.layoutRecipient.background = ContextCompat.getDrawable(
            bind.root.context,
            R.drawable.background_rounded_top_8dp_yellow20
        )
        bind.tvRecipient.setTextColor(ContextCompat.getColor(requireContext(), R.color.yellow_80))
        bind.tvRecipient.text =
            "Vous sollicitez les offreurs sélectionnés pour une intervention immédiate auprès de vous."

        btn.setIcon(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_bolt_lightning_dp16_solid)
        )
        btn.setMainColor(R.color.yellow_50)
    }

    /**
     * Delay rows show only for public searches; private searches hide them.
     */
    private fun updateViewForPublicSearch() {
        bind.tvSearchTime.visibility = if (viewModel.isPublicSearch) VISIBLE else GONE
        bind.textView3.visibility = if (viewModel.isPublicSearch) VISIBLE else GONE
    }
}
