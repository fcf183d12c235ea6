/*
 * Shows a list of neighbours offering a chosen service category, lets the user search and filter
 * it, pick up to ten of them and start a request with those picked. The fragment holds the views
 * and hands all data and the selection to an activity-scoped NeighborTrendViewModel. Every reload
 * goes through resetFetch, which the filter and sort sheets, the autocompletion picks, address
 * changes and the first setup all call. The order in onCreateView matters: the view model's slug
 * or id and address are set before setUpListeners and setUpObservers, and the last step of
 * setUpObservers starts the first fetch. A local broadcast receiver, registered only while the
 * fragment is resumed, keeps favourite flags in the list in step with changes made on other
 * screens.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.pick.PickCategoriesActivity
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.databinding.MyNetworkNeighborTrendFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.FavoriteItem
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.fragment.main_fragments.my_network.MySearchAutocompletionAdapter
import talmeno.ilokyou.fragment.profile.view_profile.AbandonedSearchData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.multiple_profile.MultipleProfileDestination
import talmeno.ilokyou.fragment.utils.MapSelectAddressDestination
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.addAfterTextChangedListener
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.setDrawableColor
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.extensions.setStartDrawable
import talmeno.ilokyou.util.extensions.shareTextPlainTracking
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.lengthWithoutSpace
import talmeno.ilokyou.util.recyclerview.ScrollListener
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setMargins

@AndroidEntryPoint
class NeighborTrendFragment : Hilt_NeighborTrendFragment() {

    /**
     * Binding for the fragment's layout, assigned in onCreateView; any code that reads it before
     * that, or after the view is gone, throws.
     */
    lateinit var bind: MyNetworkNeighborTrendFragmentBinding

    /**
     * Category being shown, set by create or by SelectedCatAction. resetFetch fills its name and
     * parentName from the server result when they are empty, and the search field falls back to
     * its name when it loses focus.
     */
    var cat: TrendInfo? = null

    /**
     * Address passed to create; onCreateView copies it into the view model only when it is not
     * null.
     */
    private var searchAddress: AddressModel? = null
    /**
     * Text handed to viewModel.reset with each fetch. SelectedCatAction sets it to the typed text,
     * or to null when the pick came from a list position.
     */
    var searchValue: String? = null

    /**
     * Neighbour whose profile opens once the first non-empty result arrives; the result observer
     * clears it afterwards so the profile opens only once.
     */
    private var seeUserId: NewsfeedItems.NeighborTrendList.NeighborTrendItem? = null

    /**
     * Context forwarded to the request screen when the user confirms the selection.
     */
    var startContext: CreateSearchActivity.Companion.StartContext =
        CreateSearchActivity.Companion.StartContext.Unknown

    /**
     * Receiver for local favourite broadcasts, registered in onResume and unregistered in onPause.
     */
    private val listener = MyBroadcastReceiver()

    /**
     * True while updateBannerLayout is animating, so a second scroll event cannot start an
     * overlapping banner animation.
     */
    private var isAnimating = false
    /**
     * Lock shared by collapseLayout and expandLayout: each clears it when it starts and gets it
     * back when its animator ends, so only one of them runs at a time.
     */
    private var canUpdateVisibility = true
    /**
     * Height of the "available now" description, measured by collapseLayout and used by
     * expandLayout as the height to grow back to.
     */
    private var storeHeight = 0
    private val visibilityHandler = Handler(Looper.getMainLooper())

    /**
     * Scoped to the activity, so the filter and sort sheets and later fragments in the same
     * activity see the same filters, selection and results.
     */
    internal val viewModel by activityViewModels<NeighborTrendViewModel>()
    /**
     * Back handler that asks for confirmation before leaving with a non-empty selection; it is
     * registered against the view lifecycle in onCreateView.
     */
    private val onBackPressDispatcher = BackPressCallback(this)

    /**
     * Built lazily, so cat must already be set when the adapter is first used; its startContext is
     * read once from cat and does not follow later changes to cat.
     */
    internal val adapter: NeighborTrendFragAdapter by lazy {
        NeighborTrendFragAdapter(
            startContext = cat?.startContext ?: CreateSearchActivity.Companion.StartContext.Unknown
        )
    }

    /**
     * Adapter for the suggestions shown under the search field (history, trends and live matches);
     * its click and delete callbacks are set in onCreateView.
     */
    private val adapterSearchAutocompletion by lazy {
        MySearchAutocompletionAdapter(matomoTracker)
    }

    /**
     * Vertical scroll distance in pixels that dy must exceed before a scroll counts as up or down
     * in the list's scroll listener.
     */
    private val scrollThreshold = 1

    /**
     * Handles the result of the category picker started by pickCategory, and does nothing unless
     * the result is RESULT_OK.
     */
    private val actRes = activityForResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Android 13 added the typed getParcelableArray overload; older versions need the
            // deprecated untyped call.
            val resultObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.extras?.getParcelableArray(
                        SELECTED_CAT,
                        SubCategory::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.extras?.getParcelableArray(SELECTED_CAT)
                }

            // An empty or missing array means nothing was picked, so nothing happens; otherwise
            // only the first element is used.
            if (!resultObject.isNullOrEmpty()) {
                val category = resultObject[0] as SubCategory
                // The parent category name is passed as a separate string extra next to the array.
                val parentName = result.data?.extras?.getString("resultParentName")

                // The picked category becomes a new TrendInfo with no slug, so the screen that
                // opens looks it up by categoryId.
                val info = TrendInfo(
                    categoryId = category.id,
                    slug = null,
                    name = category.name,
                    parentName = "dans $parentName",
                    isPart = null,
                    isAvailableNow = null,
                    startContext = CreateSearchActivity.Companion.StartContext.OfferersSearch
                )

                // The pick is saved to the search history first, so it shows up under recent
                // searches on the next visit.
                viewModel.addSearchHistory(
                    MyNetworkAutocompletionItem(
                        info.categoryId,
                        info.name,
                        info.parentName ?: "",
                        info.slug ?: ""
                    )
                )
                matomoTracker.trackEvent("SearchEngine", "CategoriesTree", "click")
                matomoTracker.trackEvent("Offerers", "Search category", "Click")

                // Opens the results for the picked category in a new NavigatorActivity; the
                // current screen stays underneath.
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        NeighborTrendDestination(info)
                    )
                )
            }
        }
    }

    /**
     * Handles the address chosen on the map screen that btnChangeAddress starts, and does nothing
     * unless RESULT_OK comes back with an address.
     */
    private val actResAddress = activityForResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.extras?.getParcelable(
                        "address_selected",
                        ResourceUserAddressModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.extras?.getParcelable<ResourceUserAddressModel>("address_selected")
                }
            if (resultObject != null) {
                // The update work is wrapped in an action so it can run at once or later from the
                // confirmation dialog.
                val cb = OnSelectAddressAction(this)

                // The view model takes the new address before the user is asked anything, so the
                // dialog only decides whether the reload happens.
                viewModel.addressSelected.privateSearchAddressText = resultObject.fullAddress
                viewModel.addressSelected.address = resultObject

                // With no neighbours selected nothing can be lost, so the reload runs straight
                // away; otherwise the user must confirm, since OnSelectAddressAction clears the
                // selection.
                if (viewModel.selectedUser.value.isEmpty()) {
                    cb.invoke()
                } else {
                    // Cancel runs a no-op; Quit runs the stored address action.
                    GenericPopUpDialog().apply {
                        setTitle(this@NeighborTrendFragment.getString(R.string.quit_cta))
                        setMessage(this@NeighborTrendFragment.getString(R.string.confirm_exit_no_save))
                        addTextViewButton(
                            this@NeighborTrendFragment.getString(R.string.cancel_cta),
                            null,
                            CancelAddressAction
                        )
                        addTextViewButton(
                            this@NeighborTrendFragment.getString(R.string.quit_cta),
                            R.color.negative,
                            QuitAddressAction(cb)
                        )
                        show(this@NeighborTrendFragment.childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Back handler active only while the search field has focus; the focus listener adds it and it
     * removes itself after running.
     */
    private val clearFocusEditText = ClearFocusCallback(this)

    /**
     * Animates the "available now" description from its current height down to zero over 750 ms
     * and then marks it GONE. Example: a height of 300 px at fraction 0.5 gives 150 px.
     */
    private fun collapseLayout() {
        if (!canUpdateVisibility) return
        canUpdateVisibility = false

        // The height is measured now, while the view is still fully shown, so expandLayout can
        // later grow it back to the same size.
        storeHeight = bind.layoutAvailableNowDescription.height

        val h = storeHeight
        val collapseAnimator = ValueAnimator.ofFloat(1f, 0f)
        collapseAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            val layoutParams =
                bind.layoutAvailableNowDescription.layoutParams as ConstraintLayout.LayoutParams
            // Height falls linearly with the animator fraction and is rounded down by toInt.
            layoutParams.height = (h * (1 - fraction)).toInt()
            bind.layoutAvailableNowDescription.layoutParams = layoutParams

            // The view is hidden as soon as the height reaches one pixel or less, since rounding
            // can keep it at one pixel just before the end.
            if (layoutParams.height <= 1) {
                bind.layoutAvailableNowDescription.visibility = View.GONE
            }
        }
        collapseAnimator.duration = 750
        collapseAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The lock is released only when the animation ends, so scroll events that arrive
                // during the 750 ms are ignored.
                canUpdateVisibility = true
            }
        })
        collapseAnimator.start()
    }

    /**
     * Grows the description from zero back to the height stored by the last collapse. With no
     * earlier collapse storeHeight is 0 and the height stays at 0.
     */
    private fun expandLayout() {
        if (!canUpdateVisibility) return
        canUpdateVisibility = false

        // Only collapseLayout writes storeHeight, so expanding relies on an earlier collapse
        // having measured the view.
        val h = storeHeight
        val collapseAnimator = ValueAnimator.ofFloat(0f, 1f)
        collapseAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            val layoutParams =
                bind.layoutAvailableNowDescription.layoutParams as ConstraintLayout.LayoutParams
            // Linear growth from 0 to h. Example: h = 300 and fraction 0.25 give 75 px.
            layoutParams.height = (0 + fraction * (h - 0)).toInt()
            bind.layoutAvailableNowDescription.layoutParams = layoutParams

            // The view becomes visible again once it is more than one pixel tall.
            if (layoutParams.height > 1) {
                bind.layoutAvailableNowDescription.visibility = View.VISIBLE
            }
        }
        collapseAnimator.duration = 750
        collapseAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                canUpdateVisibility = true
            }
        })
        collapseAnimator.start()
    }

    /**
     * Updates favourite flags in the list when another screen sends the "CHANGED_FAV" action with
     * a ToChangeItem extra.
     */
    inner class MyBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "CHANGED_FAV" -> {
                    // Android 13 added the typed getParcelableExtra overload; older versions use
                    // the deprecated one.
                    val toChange = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "toChange",
                            ToChangeItem::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<ToChangeItem>("toChange")
                    }
                    val isFav: Boolean? = toChange?.isFav
                    val user: FavoriteItem? = toChange?.user
                    // Both the new flag and the user are needed; a broadcast missing either is
                    // ignored.
                    if (isFav != null && user != null) {
                        // Picks the last row whose userId matches; other rows for the same user
                        // keep their old flag.
                        val l = adapter.items.lastOrNull {
                            (it is NewsfeedItems.NeighborTrendList.NeighborTrendItem) && it.userId == user.userId
                        }

                        // List work is wrapped so that any exception thrown while updating the row
                        // is logged instead of crashing the receiver.
                        try {
                            if (l != null) {
                                val index = adapter.items.indexOf(l)

                                // The row and its headerItem each carry their own isFav, so both
                                // are set to keep them in agreement.
                                if (adapter.items[index] is NewsfeedItems.NeighborTrendList.NeighborTrendItem) {
                                    (adapter.items[index] as NewsfeedItems.NeighborTrendList.NeighborTrendItem).isFav =
                                        isFav
                                    (adapter.items[index] as NewsfeedItems.NeighborTrendList.NeighborTrendItem).headerItem.isFav =
                                        isFav

                                    // Only the changed row is rebound, which keeps the scroll
                                    // position.
                                    adapter.notifyItemChanged(index)
                                }
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the category picker with the blue accent and no preselected categories; actRes handles
     * the result.
     */
    private fun pickCategory() {
        matomoTracker.trackEvent("Offerers", "Search all categories", "Click")
        actRes.launch(
            PickCategoriesActivity.newIntent(
                requireContext(),
                CategoryType.BOTH,
                intArrayOf(),
                arrayListOf(),
                AccentColor.BLUE,
                PickCategoriesActivity.Configuration(false, false, false, "Sélectionnez une catégorie")
            )
        )
    }

    /**
     * Clears the list and asks the view model for the first page again. With resetFilter true it
     * first puts the sort order back to Date and turns off the pro-only, favourites-only and
     * available-now filters.
     */
    internal fun resetFetch(resetFilter: Boolean = false) {
        bind.loadingView.ensureVisible()
        bind.layoutNoResults.root.ensureGone()
        bind.layoutNoResultAvailableNow.ensureGone()

        // The adapter is emptied before the request, so rows from the earlier search never mix
        // with the new ones.
        adapter.reset()

        if (resetFilter) {
            viewModel.sortBy = NeighborTrendSortByBts.SortOfferByEnum.Date
            viewModel.onlyPro = false
            viewModel.onlyFavorite = false
            viewModel.onlyAvailableNow.value = false
        }

        // On success the subtitle and category are applied, the loader is hidden for an empty
        // page, the empty state is chosen, and any missing name or context on cat is filled from
        // the response.
        viewModel.reset(searchValue, {
            bind.tvNumberOfferor.text = it.subtitle
            adapter.category = viewModel.categoryId

            // With a non-empty page the loader stays up here; the result observer hides it once
            // the items reach the list.
            if (it.items.isEmpty()) {
                bind.loadingView.ensureGone()
            }

            setUpEmptyState(it)

            if (cat?.name.isNullOrEmpty()) {
                cat?.name = it.searchResultText
            }

            if (cat?.parentName.isNullOrEmpty()) {
                cat?.parentName = it.searchResultContext
            }

            // The search text is left alone while the field has focus, so a reply arriving during
            // typing does not overwrite what the user entered.
            if (!bind.edtSearch.isFocused) {
                updateSearchText()
            }
        }, {
            // On error the user is told the category was not found and the screen is closed.
            PimpMyToast(context).redTopToast("Nous n'avons pas trouvé votre catégorie")
            try {
                // A back stack pop after the state has been saved would throw, so it is skipped in
                // that case and any IllegalStateException is only logged.
                if (!parentFragmentManager.isStateSaved) {
                    parentFragmentManager.popBackStack()
                }
            } catch (exception: IllegalStateException) {
                Timber.e(exception)
            }
        })
    }

    /**
     * Chooses between the two empty layouts. An empty result with the available-now filter on gets
     * its own message; any other empty result gets the generic no-results layout.
     */
    private fun setUpEmptyState(res: NewsfeedItems.NeighborSearchResult) {
        if (res.items.isEmpty() && viewModel.onlyAvailableNow.value) {
            bind.layoutNoResultAvailableNow.ensureVisible()
            bind.tvNoResultAvailableNowTitle.text =
                "Aucun offreur n’est actuellement disponible pour intervenir immédiatement auprès de vous."
            bind.tvNoResultAvailableNow.text =
                "Mais rien n’est perdu ! Les autres offreurs répondent rapidement aux demandes postées. Contactez-les !"
        } else {
            // The generic layout follows the emptiness of the result, and the available-now layout
            // is always hidden on this branch.
            bind.layoutNoResults.root.isVisible = res.items.isEmpty()
            bind.layoutNoResultAvailableNow.isVisible = false
        }
    }

    /**
     * Wires every control on the screen. It runs once per view from onCreateView, before
     * setUpObservers starts the first fetch.
     */
    private fun setUpListeners() {
        // The filter sheet's onValid reloads the list without resetting filters, so the filters
        // chosen in the sheet stay in effect.
        bind.btnFilter.setOnDebouncedClickListener {
            NeighborTrendFilterBts.create()
                // The sheet writes the chosen filters into the shared view model itself.
                .apply { this.onValid = {
                    resetFetch(false)
                } }
                .also {
                    matomoTracker.trackEvent("OfferersCategory", "Open filter", "Click")
                    it.show(childFragmentManager, null)
                }
        }

        // Local copy of the available-now flag, written by the observer below and read by the
        // scroll listener to decide whether the description may collapse.
        var isDDLChecked = false

        // Restyles the screen whenever the available-now filter changes: a filled yellow button
        // with a bolt icon when on, an outlined neutral button when off.
        viewModel.onlyAvailableNow.observe(viewLifecycleOwner) { isChecked ->
            isDDLChecked = isChecked
            if (isChecked) {
                bind.btnValid.setOutlined(false)
                bind.btnValid.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.yellow_50)
                bind.btnValid.setStartDrawable(R.drawable.ic_bolt_lightning_dp16_solid)
                bind.btnValid.setDrawableColor(R.color.neutral_00)
            } else {
                bind.btnValid.color(R.color.neutral_100)
                bind.btnValid.removeDrawable()
                bind.btnValid.setOutlined(true)
            }

            // The adapter gets the flag too, so rows can be drawn for the available-now mode.
            adapter.isAvailableNowActive = isChecked
            bind.layoutAvailableNowDescription.isVisible = isChecked

            // The description and the three-offerer banner replace each other, and the list is
            // anchored below whichever one is visible.
            bind.layout3Offerer.isVisible = !isChecked

            (bind.coordinatorLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (isChecked) {
                    topToBottom = R.id.layout_available_now_description
                } else {
                    topToBottom = R.id.layout_3_offerer
                }
            }.apply {
                bind.coordinatorLayout.layoutParams = this
            }

            // Firing the selection again makes its observer redraw the avatars and the counter for
            // the new mode.
            viewModel.selectedUser.notifyDataChanged()
        }

        // Scroll state shared across calls of the listener: whether the banner is reduced and
        // whether the description is collapsed.
        var isStickyReducted = false
        var isDDLReducted = false
        // Drives two animations from the list's scroll: the available-now description and the
        // three-offerer banner.
        bind.rvFavorite.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Check the scroll direction
                if (dy != 0) {
                    // A downward scroll of more than one pixel collapses the description once, and
                    // only when available-now is on and no animation is running.
                    if (dy > scrollThreshold && !isDDLReducted) {
                        if (isDDLChecked && canUpdateVisibility) {
                            collapseLayout()
                            isDDLReducted = true
                        }
                    } else if (!recyclerView.canScrollVertically(-1)) {
                        // The description grows back only when the list can no longer scroll up,
                        // that is when it is at the very top.
                        if (isDDLChecked && canUpdateVisibility && isDDLReducted) {
                            expandLayout()
                            isDDLReducted = false
                        }
                    }

                    // Scrolling down
                    if (dy > scrollThreshold && !isStickyReducted) {
                        // The first downward scroll of more than one pixel shrinks the banner;
                        // later downward scrolls do nothing until it has been restored.
                        updateBannerLayout(true)
                        isStickyReducted = true
                    } else if (dy < -scrollThreshold) {
                        // Scrolling up
                        if (firstVisibleItemPosition == 0 && isStickyReducted) {
                            // An upward scroll restores the banner only once the first row is
                            // visible. Example: scrolling up with row 3 at the top leaves it
                            // reduced.
                            updateBannerLayout(false)
                            isStickyReducted = false
                        }
                    }
                }
            }
        })


        // These writes come after the observer is registered, so the button and layout are set up
        // at once from cat, or from the defaults when cat is null.
        viewModel.onlyAvailableNow.value = cat?.isAvailableNow ?: false
        viewModel.sortBy = cat?.sortBy ?: NeighborTrendSortByBts.SortOfferByEnum.Date

        // Switches the header between display mode and search mode as the field gains or loses
        // focus.
        bind.edtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                this@NeighborTrendFragment.matomoTracker.trackEvent(
                    "SearchEngine",
                    "Start",
                    "click"
                )
                this@NeighborTrendFragment.matomoTracker.trackEvent(
                    "Offerers",
                    "Open search",
                    "Click"
                )

                // On focus the field empties so the user starts a new query, and the address line
                // and share button make room for the suggestion panel.
                bind.edtSearch.text.clear()
                bind.edtSearch.setMargins(dimenPx(R.dimen.gu_0_5), 0, dimenPx(R.dimen.gu_2), 0)
                bind.edtParentSearch.ensureGone()
                bind.actionShare.ensureGone()
                bind.layoutSearchAutocompletion.ensureVisible()

                // The clear-focus back handler is added for each focus gain because it removes
                // itself after it runs.
                activity?.onBackPressedDispatcher?.addCallback(
                    viewLifecycleOwner,
                    clearFocusEditText
                )

                // The last-search label is visible only when the text is empty, so history is
                // requested only for an empty field.
                if (bind.tvLastSearch.isVisible) {
                    viewModel.searchHistoryFetch()
                }
            } else {
                // On blur the address line returns only when it has text; the extra top margin
                // then leaves room for it above the search text.
                if (bind.edtParentSearch.text.isNotEmpty()) {
                    bind.edtParentSearch.ensureVisible()
                    bind.edtSearch.setMargins(
                        dimenPx(R.dimen.gu_0_5),
                        dimenPx(R.dimen.gu_1),
                        dimenPx(R.dimen.gu_2),
                        0
                    )
                }

                bind.actionShare.ensureVisible()
            }

            // The filter button is hidden while searching and shown again when the field loses
            // focus.
            bind.btnFilter.isVisible = !hasFocus
        }

        bind.layoutSearchBar.setOnDebouncedClickListener {
            Keyboard.showAndFocusOn(bind.edtSearch)
        }

        bind.tvSortOfferorBy.setOnDebouncedClickListener {
            NeighborTrendSortByBts.create()
                .apply {
                    onValid = {
                        resetFetch(false)
                    }
                }
                .also { it.show(parentFragmentManager, null) }
        }

        bind.btnDeleteTxt.setOnDebouncedClickListener {
            bind.edtSearch.text.clear()
        }

        bind.tvSearchByCategory.setOnDebouncedClickListener {
            pickCategory()
        }

        bind.btnUnableAvailableNow.setOnDebouncedClickListener {
            viewModel.onlyAvailableNow.value = false

            resetFetch(false)
        }

        // With no address picked, privateSearchAddressText is empty and both labels fall back to
        // the current user's address.
        viewModel.addressSelected.let { resource ->
            bind.edtParentSearch.text =
                resource.privateSearchAddressText.ifEmpty { dataHolder().currentUser.fullAddress }
            bind.tvSearchAddress.text =
                resource.privateSearchAddressText.ifEmpty { dataHolder().currentUser.fullAddress }
        }

        // The map opens centred on the current address, or with null coordinates when none is set;
        // actResAddress handles the answer.
        bind.btnChangeAddress.setOnDebouncedClickListener(true) {
            matomoTracker.trackEvent("Offerers", "Search address", "Click")
            val address = viewModel.addressSelected.address

            // The map screen is opened in a NavigatorActivity, and its result comes back through
            // actResAddress.
            actResAddress.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    MapSelectAddressDestination(
                        address?.longitude,
                        address?.latitude
                    )
                )
            )
        }

        // The back arrow goes through the dispatcher, so the same callbacks as a system back press
        // decide what happens.
        bind.imgBack.setOnDebouncedClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Shares viewModel.shareUrl as plain text.
        bind.actionShare.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Offerers search", "Share", "Click")
            shareTextPlainTracking(viewModel.shareUrl)
        }

        // Reacts to every edit of the search field: the category entry, divider and last-search
        // label show only while the text is empty.
        bind.edtSearch.addAfterTextChangedListener {

            bind.tvSearchByCategory.isVisible = it.isEmpty()

            bind.divider.isVisible = it.isEmpty()
            bind.tvLastSearch.isVisible = it.isEmpty()

            // The clear button is shown only when there is text and the field has focus; otherwise
            // it is made invisible, so it keeps its space in the layout.
            var showDeleteIcon = false

            bind.layoutEmptyStateNoOfferor.ensureGone()

            if (it.isNotEmpty() && bind.edtSearch.hasFocus()) {
                showDeleteIcon = true
                bind.btnDeleteTxt.ensureVisible()
            }

            if (!showDeleteIcon) {
                bind.btnDeleteTxt.ensureInvisible()
            }

            // Two or more non-space characters restart the debounce timer. A shorter non-empty
            // text clears the suggestions, and an empty text brings history back. Example: "a"
            // gives an empty list; "ab" restarts the timer.
            if (it.lengthWithoutSpace() >= 2) {
                timerSearch.cancel()
                timerSearch.start()
            } else if (it.isNotEmpty()) {
                // Posting an empty list goes through the autocompletion observer, which clears the
                // adapter and shows the category entry.
                viewModel.searchAutocompletion.value = emptyList()
            } else {
                adapterSearchAutocompletion.clear()
                viewModel.searchHistoryFetch()
            }
        }

        // The keyboard's search key hides the keyboard. An empty field closes search mode like a
        // back press; otherwise the first suggestion is opened if there is one.
        bind.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Keyboard.hide(bind.edtSearch)

                if (bind.edtSearch.text.isNullOrEmpty()) {
                    clearFocusEditText.handleOnBackPressed()
                } else if (!adapterSearchAutocompletion.openFirstSearch()) {
                    // When no suggestion can be opened, the category entry is replaced by an
                    // empty-state message that quotes the typed text.
                    bind.tvSearchByCategory.ensureGone()
                    bind.layoutEmptyStateNoOfferor.ensureVisible()
                    bind.tvEmptyStateSearch.text =
                        string(R.string.search_offerers_empty_state, bind.edtSearch.text)
                }

                // Returning true consumes the search action; other actions go on to the default
                // handling.
                true
            } else false
        }

        // Checks the selection size before starting the request: zero or more than ten selected
        // shows an error toast and an inline message.
        bind.btnValid.setOnDebouncedClickListener {
            if (viewModel.getSelectedUser().isEmpty()) {
                PimpMyToast(requireContext()).orangeTopToast(string(R.string.offerer_menu_home_selection_min_offerers_error))
                bind.tvError.isVisible = true
                bind.tvError.text = string(R.string.offerer_menu_home_selection_min_offerers_error)
            } else if (viewModel.getSelectedUser().size in 11..Int.MAX_VALUE) {
                // Example: 11 selected falls in 11..Int.MAX_VALUE and is rejected; 1 to 10 go on
                // to the request screen.
                PimpMyToast(requireContext()).orangeTopToast("Vous pouvez sélectionner 10 offreurs maximum")

                bind.tvError.isVisible = true
                bind.tvError.text = "Vous pouvez sélectionner 10 offreurs maximum"
            } else {
                // The request screen receives the selection, the address, the available-now flag
                // and the category; onlyPro is true only when every selected neighbour is pro.
                startActivity(
                    CreateSearchActiDestination(
                        userInfo = viewModel.getSelectedUser(),
                        startContext = startContext,
                        onlyPro = viewModel.getSelectedUser().all { it.isPro == true },
                        categoryId = viewModel.categoryId,
                        fromAbandoned = AbandonedSearchData(
                            categoryId = if (viewModel.categoryId != -1) {
                                // A categoryId of -1 is sent as null in the abandoned-search data,
                                // so "no category" is not reported as a real id.
                                viewModel.categoryId
                            } else null,
                            from = "neighbors"
                        ),
                        searchAddress = viewModel.addressSelected,
                        availableNow = viewModel.onlyAvailableNow.value
                    ).toIntent(requireContext())
                )
            }
        }
    }

    // Delays the autocompletion request until typing pauses.
    private val timerSearch = object : CountDownTimer(500, 1000) {

        override fun onTick(millisUntilFinished: Long) {}
        // Runs 500 ms after the last restart. The query goes out only if the text, spaces
        // included, is at least three characters long at that moment.
        override fun onFinish() {
            // Example: " ab" has two non-space characters, which starts the timer, and a length of
            // three, which sends the query; "ab" starts the timer but sends nothing.
            if (bind.edtSearch.text.length >= 3) {
                viewModel.searchAutoCompletion("all_services_objects", bind.edtSearch.text.toString())
            }
        }
    }

    /**
     * Binds view model data to the views, and as its last step starts the first fetch.
     */
    private fun setUpObservers() {
        // Every new result list is pushed to the adapter; the loader is hidden only once there are
        // items to show.
        viewModel.result.observe(viewLifecycleOwner) {
            adapter.updateItem(it)

            if (it.isNotEmpty()) bind.loadingView.ensureGone()

            // Opens the profile of the neighbour passed to create once results are in. If that
            // neighbour is not in the list, it is inserted at index 0 before the profile opens.
            if (seeUserId != null && it.isNotEmpty()) {
                val user = it.filterIsInstance<NewsfeedItems.NeighborTrendList.NeighborTrendItem>()
                    .find { item -> item.userId == seeUserId!!.userId }

                if (user != null) {
                    parentFragmentManager.addFragment(
                        MultipleProfileDestination(
                            seeUserId?.userId ?: -1L,
                            ProfileData(
                                null,
                                -1,
                                true,
                                null,
                                false,
                                sourceContext = Pair("neighbors", viewModel.id.toString()),
                            )
                        ).toFragment()
                    )
                } else {
                    // The insert changes the list in place and is then announced, so this observer
                    // runs again; by then seeUserId is null and it skips this block.
                    viewModel.result.value.add(0, seeUserId!!)
                    viewModel.result.notifyDataChanged()
                    parentFragmentManager.addFragment(
                        MultipleProfileDestination(
                            seeUserId?.userId ?: -1L,
                            ProfileData(
                                null,
                                -1,
                                true,
                                null,
                                false,
                                sourceContext = Pair("neighbors", viewModel.id.toString()),
                            )
                        ).toFragment()
                    )
                }

                // Clearing seeUserId makes the profile open only on the first non-empty result.
                seeUserId = null
            }
        }

        // Popular searches replace the suggestions only when the list is non-empty, and they come
        // with their own heading.
        viewModel.searchServiceTrend.observe(viewLifecycleOwner) {
            if (it != null && it.isNotEmpty()) {
                bind.tvLastSearch.ensureVisible()
                bind.tvLastSearch.text = "Recherches les plus populaires"
                adapterSearchAutocompletion.updateDataTrends(it)
            }
        }

        // History shows under its own heading; an empty history triggers a trends fetch instead,
        // so the panel always has something to show. A null value only hides the label.
        viewModel.searchHistory.observe(viewLifecycleOwner) {
            bind.tvLastSearch.isVisible = it != null && it.isNotEmpty()

            if (it != null && it.isNotEmpty()) {
                bind.tvLastSearch.text = "Mes dernières recherches"
                adapterSearchAutocompletion.updateDataHistory(it)
            } else if (it != null && it.isEmpty()) {
                viewModel.neighborsTrendFetch()
            }
        }

        // Live matches replace the suggestions; an empty list clears them and shows the category
        // entry again.
        viewModel.searchAutocompletion.observe(viewLifecycleOwner) {
            bind.tvSearchByCategory.isVisible = it.isEmpty()

            if (it.isNotEmpty()) {
                adapterSearchAutocompletion.updateData(it, bind.edtSearch.text.toString())
            } else {
                adapterSearchAutocompletion.clear()
            }
        }

        // Triggered by selectedUser but reads getSelectedUser() for the avatars and the counter. The
        // avatar view is made invisible rather than gone when nothing is selected.
        viewModel.selectedUser.observe(viewLifecycleOwner) {
            val images = viewModel.getSelectedUser().map { it.avatarUri.toString() }
            bind.viewMultipleAvatar.isInvisible = images.isEmpty()
            bind.viewMultipleAvatar.configure(images)

            bind.tvNbrAsker.text =
                requireContext().plurals(
                    R.plurals.offerer_menu_home_selection_contacted,
                    viewModel.getSelectedUser().size, viewModel.getSelectedUser().size
                )

            if (viewModel.getSelectedUser().isNotEmpty()) {
                bind.tvError.isGone = true
            }
        }

        // Called last, after every observer is registered, so the first results and empty states
        // reach views that are already listening.
        resetFetch(false)
    }

    /**
     * Puts cat's name in the search field. Equal text is skipped, because setting it would fire
     * the text listener again for no change.
     */
    private fun updateSearchText() {
        if (!cat?.name.isNullOrEmpty() && bind.edtSearch.text.toString() != cat?.name) {
            bind.edtSearch.text = cat?.name!!.toEditable()
        }
    }

    /**
     * The screen name for analytics is set before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "OfferersCategory"

        super.onCreate(savedInstanceState)
    }

    /**
     * Builds the screen. It inflates the binding, registers the back handler, applies the address
     * and category to the view model, sets up both lists, wires listeners and observers, and shows
     * the first-run tooltip.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = MyNetworkNeighborTrendFragmentBinding.inflate(layoutInflater, container, false)

        // Tied to the view lifecycle, so the handler goes away with the view and is added again
        // when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, onBackPressDispatcher)

        // A null address leaves the view model's current address as it is.
        if (searchAddress != null) {
            viewModel.addressSelected = searchAddress!!
        }

        FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickNetworkTrend)

        // Fills the field before the listeners exist, so this write does not reach the text
        // listener.
        updateSearchText()

        // A slug takes precedence over categoryId. -1 is used when there is no cat, except on a
        // restore, where the view model keeps its id.
        if (!cat?.slug.isNullOrEmpty()) {
            viewModel.slug = cat?.slug ?: ""
        } else if (cat != null || savedInstanceState == null) {
            viewModel.id = cat?.categoryId ?: -1
        }

        // Results list with paging: when the scroll listener asks for more, the next page is
        // fetched and added to the adapter, and errors are ignored.
        bind.rvFavorite.layoutManager = LinearLayoutManager(requireContext())
        bind.rvFavorite.adapter = adapter
        bind.rvFavorite.addOnScrollListener(
            ScrollListener(
                {
                    viewModel.fetch(
                        onSuccess = { res -> adapter.updateItem(res.items) },
                        onError = {},
                    )
                },
                { true },
                10,
                19,
            )
        )

        // The available-now text includes a response time taken from remote configuration.
        bind.tvAvailableNowContent.text = string(
            R.string.offerer_menu_home_available_now_informations,
            FireBaseConfig.getIntConfiguration(FireBaseConfig.RemoteConfigValues.ConfigAvailableNowRespondTime)
        )

        // Listeners go first, because setUpObservers ends with resetFetch, whose result handling
        // updates views these listeners watch.
        setUpListeners()
        setUpObservers()

        // Nested scrolling is off for the suggestion list, so it scrolls with its container.
        with(bind.rvSearchAutocompletion) {
            layoutManager = LinearLayoutManager(this@NeighborTrendFragment.context)
            adapter = adapterSearchAutocompletion
            isNestedScrollingEnabled = false
        }

        // A suggestion tap builds a SelectedCatAction; hasPosition decides whether the pick is
        // saved to history. With neighbours selected, a dialog must confirm first, because the
        // action clears the selection.
        adapterSearchAutocompletion.onClick = { newSearch, hasPosition ->
            val cb = SelectedCatAction(this, hasPosition, newSearch)

            if (viewModel.selectedUser.value.isEmpty()) {
                cb.invoke()
            } else {
                GenericPopUpDialog().apply {
                    setTitle(this@NeighborTrendFragment.getString(R.string.quit_cta))
                    setMessage(this@NeighborTrendFragment.getString(R.string.confirm_exit_no_save))
                    addTextViewButton(
                        this@NeighborTrendFragment.getString(R.string.cancel_cta),
                        null,
                        CancelSelectedCatAction
                    )
                    addTextViewButton(
                        this@NeighborTrendFragment.getString(R.string.quit_cta),
                        R.color.negative,
                        QuitSelectedCatAction(cb)
                    )
                    show(this@NeighborTrendFragment.childFragmentManager)
                }
            }
        }

        // After a history entry is deleted, history is fetched again so the list shows the change.
        adapterSearchAutocompletion.onDelete = {
            viewModel.deleteSearchHistory(it)
            viewModel.searchHistoryFetch()
        }

        // The tooltip appears only on the first visit. The flag is written before the tooltip
        // shows, so it will not appear again even if the screen closes at once.
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (sharedPref.getBoolean("firstTimeShowTooltipAvailableNow", true)) {
            FireBaseConfig.logFireBaseEvent(FireBaseEvents.NavClickNetworkTrendFirstTime)

            PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                .putBoolean("firstTimeShowTooltipAvailableNow", false).apply()

            // Tapping the tooltip hides it.
            bind.layoutTooltipAvailableNow.ensureVisible()
            bind.layoutTooltipAvailableNow.setOnDebouncedClickListener {
                bind.layoutTooltipAvailableNow.ensureGone()
            }
        }

        return bind.root
    }

    /**
     * Animates the three-offerer banner between full and reduced layouts over 200 ms: margins,
     * padding, text size, background and icon size all move together. Calls made while an
     * animation runs are dropped.
     */
    private fun updateBannerLayout(reduced: Boolean) {
        if (isAnimating) return
        isAnimating = true

        // Density turns dp into pixels. Example: at density 2, 8 dp becomes 16 px.
        val scale = resources.displayMetrics.density
        val layoutParams = bind.layout3Offerer.layoutParams as ConstraintLayout.LayoutParams

        val startBottomMargin = layoutParams.bottomMargin
        // The banner's bottom margin goes to 0 when reduced and to 8 dp when restored.
        val targetBottomMargin = if (reduced) 0 else (8 * scale).toInt()

        val startMargins = bind.tvInfo3Offerer.layoutParams as ViewGroup.MarginLayoutParams
        val targetMargins = if (reduced) {
            ViewGroup.MarginLayoutParams(0, 0).apply {
                marginStart = 0
                marginEnd = 0
                topMargin = 0
                bottomMargin = 0
            }
        } else {
            val m16 = (16 * scale).toInt() // Convert dp to pixels
            val m8 = (8 * scale).toInt()  // Convert dp to pixels
            ViewGroup.MarginLayoutParams(m16, m8).apply { // Use converted values
                marginStart = m16
                marginEnd = m16
                topMargin = m8
                bottomMargin = m8
            }
        }

        // ImageView (ivAmpoule) margins - Start
        val ivAmpouleLP = bind.ivAmpoule.layoutParams as ViewGroup.MarginLayoutParams
        val startIvAmpouleMarginStart = ivAmpouleLP.marginStart
        // The bulb icon's start margin moves to 8 dp when reduced and to 32 dp when restored.
        val targetIvAmpouleMarginStart = if (reduced) (8 * scale).toInt() else (32 * scale).toInt()

        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 200
        valueAnimator.interpolator = DecelerateInterpolator()
        // Each margin moves linearly from its start value to its target. Example: start 0, target
        // 16 px and fraction 0.5 give 8 px.
        valueAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            val currentBottomMargin =
                startBottomMargin + (targetBottomMargin - startBottomMargin) * fraction
            val currentMarginStart =
                startMargins.marginStart + (targetMargins.marginStart - startMargins.marginStart) * fraction
            val currentMarginEnd =
                startMargins.marginEnd + (targetMargins.marginEnd - startMargins.marginEnd) * fraction
            val currentTopMargin =
                startMargins.topMargin + (targetMargins.topMargin - startMargins.topMargin) * fraction
            val currentBottomMargin1 =
                startMargins.bottomMargin + (targetMargins.bottomMargin - startMargins.bottomMargin) * fraction
            val currentIvAmpouleMarginStart =
                startIvAmpouleMarginStart + (targetIvAmpouleMarginStart - startIvAmpouleMarginStart) * fraction

            // Update bottom margin of layout3Offerer
            val updatedLayoutParams = bind.layout3Offerer.layoutParams as ConstraintLayout.LayoutParams
            updatedLayoutParams.bottomMargin = currentBottomMargin.toInt()
            bind.layout3Offerer.layoutParams = updatedLayoutParams

            val updatedTvInfoLP = bind.tvInfo3Offerer.layoutParams as ViewGroup.MarginLayoutParams
            updatedTvInfoLP.marginStart = currentMarginStart.toInt()
            updatedTvInfoLP.marginEnd = currentMarginEnd.toInt()
            updatedTvInfoLP.topMargin = currentTopMargin.toInt()
            updatedTvInfoLP.bottomMargin = currentBottomMargin1.toInt()
            bind.tvInfo3Offerer.layoutParams = updatedTvInfoLP

            // Padding is the target times the fraction, so it always starts from zero. Example at
            // density 2 when reduced: the start padding goes from 0 to 64 px.
            bind.tvInfo3Offerer.setPadding(
                ((if (reduced) 32 * scale else (32 * scale + 22 * scale)) * fraction).toInt(),
                ((if (reduced) 8 * scale else (8 * scale + 8 * scale)) * fraction).toInt(),
                ((if (reduced) 8 * scale else (8 * scale + 8 * scale)) * fraction).toInt(),
                ((if (reduced) 8 * scale else (8 * scale + 8 * scale)) * fraction).toInt()
            )

            // Text size shrinks from 16 to 13 sp when reduced and grows from 13 to 16 sp when
            // restored.
            bind.tvInfo3Offerer.textSize = if (reduced) {
                16f - 3f * fraction
            } else {
                13f + 3f * fraction
            }

            // A flat green background in the reduced form, a rounded green one in the full form;
            // it is set again on every frame.
            bind.tvInfo3Offerer.background = ContextCompat.getDrawable(requireContext(),
                if (reduced) R.color.green_20 else R.drawable.background_rounded_8dp_green_20
            )

            // Update ivAmpoule marginStart
            val updatedIvAmpouleLP = bind.ivAmpoule.layoutParams as ViewGroup.MarginLayoutParams
            updatedIvAmpouleLP.marginStart = currentIvAmpouleMarginStart.toInt()
            bind.ivAmpoule.layoutParams = updatedIvAmpouleLP

            // Icon size also grows from zero: 20 by 16 dp reduced, 30 by 24 dp full. requestLayout
            // below applies the change.
            bind.ivAmpoule.layoutParams.width = ((if (reduced) 20 * scale else (20 * scale + 10 * scale)) * fraction).toInt()
            bind.ivAmpoule.layoutParams.height = ((if (reduced) 16 * scale else (16 * scale + 8 * scale)) * fraction).toInt()

            bind.ivAmpoule.requestLayout()
        }

        // The guard is released only when the animation ends, so scroll events during the 200 ms
        // cannot start a second one.
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                isAnimating = false
            }
        })

        valueAnimator.start()
    }

    /**
     * Fills the banner text with a number taken from remote configuration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rocketPrice = FireBaseConfig.getIntConfiguration(
            FireBaseConfig.RemoteConfigValues.CfgNeighborsSearchBanner
        )

        bind.tvInfo3Offerer.text = string(
            R.string.offerer_menu_home_selection_recommendation,
            rocketPrice
        )
    }

    /**
     * The search back handler is removed and the receiver unregistered, so neither acts while the
     * fragment is not in the foreground.
     */
    override fun onPause() {
        clearFocusEditText.remove()

        super.onPause()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(listener)
    }

    /**
     * Registers the favourite receiver for the two local actions while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()

        val intentFilter = IntentFilter().apply {
            addAction("CHANGED_FAV")
            addAction("ADD_FAV_LIST")
        }

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(listener, intentFilter)
    }

    /**
     * Replaces this fragment with a new one for the given autocompletion item, keeping the address
     * the view model holds now.
     */
    inner class OnSelectCat(private val search: MyNetworkAutocompletionItem, private val hasPosition: Boolean) : Function0<Unit> {
        override fun invoke() {
            parentFragmentManager.replace(
                create(
                    TrendInfo(
                        categoryId = search.id,
                        slug = null,
                        name = search.searchResultText,
                        parentName = search.searchResultContext,
                        isPart = null,
                        isAvailableNow = null,
                        startContext = CreateSearchActivity.Companion.StartContext.OfferersSearch
                    ),
                    searchAddress = viewModel.addressSelected,
                    searchValue = search.searchResultText,
                )
            )
        }
    }

    /**
     * Cancel button action for the suggestion dialog; it leaves everything as it is.
     */
    object CancelSelectedCatAction : Function0<Unit> {
        override fun invoke() {}
    }

    /**
     * Quit button action for the suggestion dialog; it runs the wrapped callback.
     */
    class QuitSelectedCatAction(private val cb: Function0<Unit>) : Function0<Unit> {
        override fun invoke() {
            cb.invoke()
        }
    }

    /**
     * Replaces this fragment with a new one for the same category and search text and the view
     * model's current address. It needs cat to be set, because of the !! on it.
     */
    inner class OnSelectAddress : Function0<Unit> {
        override fun invoke() {
            parentFragmentManager.replace(
                create(
                    this@NeighborTrendFragment.cat!!,
                    this@NeighborTrendFragment.searchValue,
                    seeUserId = null,
                    searchAddress = viewModel.addressSelected
                )
            )
        }
    }

    /**
     * Cancel button action for the address dialog; it does nothing.
     */
    object CancelAddressAction : Function0<Unit> {
        override fun invoke() {}
    }

    /**
     * Quit button action for the address dialog; it runs the wrapped address callback.
     */
    class QuitAddressAction(private val cb: Function0<Unit>) : Function0<Unit> {
        override fun invoke() {
            cb.invoke()
        }
    }

    /**
     * Back handler that disables itself, then clears both the focus and the text of the search
     * field.
     */
    inner class ClearFocusEditTextCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            isEnabled = false
            bind.edtSearch.clearFocus()
            bind.edtSearch.text = null
        }
    }

    /**
     * Action that reloads the list with resetFetch's default, keeping the current filters.
     */
    private class ResetFetchAction(
        private val fragment: NeighborTrendFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.resetFetch()
        }
    }

    /**
     * Action that reloads the list with resetFetch's default, keeping the current filters.
     */
    private class ResetFetchAltAction(
            private val fragment: NeighborTrendFragment
    ) : () -> Unit {
        override fun invoke() {
            fragment.resetFetch()
        }
    }

    /**
     * Handles back presses for the screen: with more than one back-stack entry it pops straight
     * away; with exactly one it asks for confirmation only if neighbours are selected.
     */
    private class BackPressCallback(
        private val fragment: NeighborTrendFragment
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With one entry, popping would leave this screen, so an unsaved selection has to be
            // confirmed first.
            if (fragment.activity?.supportFragmentManager?.backStackEntryCount == 1) {
                if (fragment.viewModel.selectedUser.value.isEmpty()) {
                    remove()
                    fragment.activity?.supportFragmentManager?.popBackStack()
                    return
                }
                // Cancel closes the dialog. Quit removes this handler and pops the back stack.
                GenericPopUpDialog().apply {
                    setTitle(fragment.getString(R.string.quit_cta))
                    setMessage(fragment.getString(R.string.confirm_exit_no_save))
                    addTextViewButton(fragment.getString(R.string.cancel_cta), null){}
                    addTextViewButton(fragment.getString(R.string.quit_cta), R.color.negative) {
                        remove()
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }.show(fragment.childFragmentManager)
            } else {
                // With any other count the top entry is popped without a dialog.
                fragment.activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Leaves search mode: it clears focus, hides the keyboard and the suggestions, and puts cat's
     * name back in the field. It is also called directly after a pick or an address change.
     */
    private class ClearFocusCallback(
        private val fragment: NeighborTrendFragment
    ) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            fragment.bind.edtSearch.clearFocus()
            Keyboard.hide(fragment.bind.edtSearch)
            ViewUtils.ensureGone(fragment.bind.layoutSearchAutocompletion)
            // An empty string is used when there is no cat, so the field is cleared instead of
            // getting null.
            fragment.bind.edtSearch.text = (fragment.cat?.name ?: "").toEditable()
            // Removes itself, so the next focus gain on the field registers it again.
            remove()
        }
    }

    /**
     * Result callback that only copies the view model's categoryId into the adapter.
     */
    private class SearchResultListener(
        private val fragment: NeighborTrendFragment
    ) : (NewsfeedItems.NeighborSearchResult) -> Unit {
        override fun invoke(it: NewsfeedItems.NeighborSearchResult) {
            fragment.adapter.category = fragment.viewModel.categoryId
        }
    }

    /**
     * Applies a newly chosen address. It returns the address to the calling activity as its
     * result, updates both address labels, leaves search mode, clears the selection and reloads.
     */
    class OnSelectAddressAction(private val fragment: NeighborTrendFragment) : () -> Unit {

        override fun invoke() {
            // The activity's result holds the address under "network_address", so the screen that
            // opened it can pick it up.
            val intent = Intent().apply {
                putExtra("network_address", fragment.viewModel.addressSelected)
            }
            fragment.activity?.setResult(Activity.RESULT_OK, intent)

            fragment.bind.apply {
                edtParentSearch.setText(fragment.viewModel.addressSelected.privateSearchAddressText.ifEmpty {
                    dataHolder().currentUser.fullAddress
                })
                tvSearchAddress.text = fragment.viewModel.addressSelected.privateSearchAddressText.ifEmpty {
                    dataHolder().currentUser.fullAddress
                }
            }

            // Leaving search mode here also restores cat's name in the field.
            fragment.clearFocusEditText.handleOnBackPressed()

            // The selection is cleared in place and then announced, so the avatars and the counter
            // go back to empty.
            fragment.viewModel.selectedUser.value.clear()
            fragment.viewModel.selectedUser.notifyDataChanged()

            fragment.resetFetch()
        }

    }

    /**
     * Switches the screen to the picked suggestion in place, without a new fragment. When
     * saveSearch is true the pick is saved to history and the typed text is kept as searchValue.
     */
    private class SelectedCatAction(
        private val fragment: NeighborTrendFragment,
        private val saveSearch: Boolean,
        private val newSearch: MyNetworkAutocompletionItem
    ) : () -> Unit {
        override fun invoke() {

            fragment.matomoTracker.trackEvent("Offerers", "Last search", "Click")
            if (saveSearch) {
                fragment.viewModel.addSearchHistory(newSearch)
            }

            // cat is replaced before leaving search mode, because ClearFocusCallback writes cat's
            // name into the field.
            fragment.cat = TrendInfo(
                newSearch.id,
                newSearch.subcategorySlug,
                newSearch.searchResultText,
                newSearch.searchResultContext,
                startContext = CreateSearchActivity.Companion.StartContext.OfferersSearch
            )

            fragment.viewModel.slug = newSearch.subcategorySlug
            fragment.viewModel.id = newSearch.id

            // The typed text is kept only for picks that are saved; other picks send no search
            // value with the fetch.
            fragment.searchValue = if(saveSearch) fragment.bind.edtSearch.text.toString() else null

            // Leaves search mode first, so the new category name shows while the list reloads.
            fragment.clearFocusEditText.handleOnBackPressed()
            Keyboard.hide(fragment.bind.edtSearch)

            fragment.viewModel.selectedUser.value.clear()
            fragment.viewModel.selectedUser.notifyDataChanged()

            // Passing true also puts the filters back to their defaults, as for a new category.
            fragment.resetFetch(true)

        }
    }

    /**
     * Callback that does nothing.
     */
    private class CategoryNoOp : () -> Unit {
        override fun invoke() {
            // noop
        }
    }

    /**
     * Forwards to the given callback.
     */
    private class CategorySelectedAction(private val onSelectedCat: () -> Unit) : () -> Unit {

        override fun invoke() {
            onSelectedCat.invoke()
        }

    }

    /**
     * Callback that does nothing.
     */
    private class ResultNoOp : () -> Unit {

        override fun invoke() {
            // noop
        }

    }

    /**
     * Forwards to the given address callback.
     */
    private class ResultSelectedAction(private val onSelectAddress: () -> Unit) : () -> Unit {

        override fun invoke() {
            onSelectAddress.invoke()
        }

    }

    /**
     * Boolean callback that ignores its argument.
     */
    private class BooleanNoOp : (Boolean) -> Unit {

        override fun invoke(p1: Boolean) {
            //Noop
        }

    }

    /**
     * Callback that does nothing.
     */
    private class NeighborResultNoOp : () -> Unit {

        override fun invoke() {
            //Noop
        }

    }

    /**
     * Factories for the fragment, plus the extra key and the data that describe a category view.
     */
    companion object {
        /**
         * Key under which the category picker returns the array of chosen subcategories.
         */
        private const val SELECTED_CAT = "resultForFilter"

        @JvmStatic
        fun create() = NeighborTrendFragment()

        /**
         * Fields are set directly on the new instance, not through arguments. After the system
         * recreates the fragment they are null, which is why onCreateView checks
         * savedInstanceState.
         */
        @JvmStatic
        fun create(
            cat: TrendInfo,
            searchValue: String? = null,
            seeUserId: NewsfeedItems.NeighborTrendList.NeighborTrendItem? = null,
            searchAddress: AddressModel? = null
        ) = NeighborTrendFragment().also {
            it.cat = cat
            it.searchValue = searchValue
            it.searchAddress = searchAddress
            it.seeUserId = seeUserId
        }

        /**
         * Parcelable so it can travel inside destinations and intents. name and parentName are var
         * because resetFetch fills them from the server when they are empty.
         */
        @Parcelize
        data class TrendInfo(
            val categoryId: Int,
            val slug: String? = null,
            var name: String,
            var parentName: String? = null,
            var isPart: Boolean? = null,
            var isAvailableNow: Boolean? = null,
            var sortBy: NeighborTrendSortByBts.SortOfferByEnum = NeighborTrendSortByBts.SortOfferByEnum.Date,
            val startContext: CreateSearchActivity.Companion.StartContext
        ) : Parcelable
    }
}
