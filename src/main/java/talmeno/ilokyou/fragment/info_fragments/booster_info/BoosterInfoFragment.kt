/*
 * Presents three booster tiers as tappable cards, animates the chosen card and its badges, and
 * starts the booster payment for the chosen tier. The entry mode stored in the view model decides
 * which setup runs, how the current-option and free-month labels move, and which payment call the
 * validate button makes. The modes are basic subscribe, modify subscription and termination try.
 * Every selection goes through updateItemSelected, which restyles the cards and passes the card to
 * onItemClicked for the size and margin animations; isAnimating blocks new taps until the size
 * animation ends. Payment and offer results come back through activityForResult launchers, which
 * show the success screen or reopen this screen in modify mode.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentBoosterInfoBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.subscription.BoosterInitOption
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoFragment.BoosterSubscriptionSelected.*
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeViewModel
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import androidx.core.widget.NestedScrollView

/**
 * Scrolls to the full height of the first child, so the scroll view is expected to hold a child at
 * index 0; a child 1800 px tall gives a target y of 1800.
 */
internal fun NestedScrollView.smoothScrollToBottom() = this.smoothScrollTo(0, getChildAt(0).height)

class BoosterInfoFragment : BaseFragment() {

    /**
     * Async callbacks use _bind?. because the binding is null after onDestroyView, and bind would
     * throw there.
     */
    private var _bind: FragmentBoosterInfoBinding? = null
    // Non-null accessor for the binding; it throws when read outside the view lifecycle, so only
    // synchronous view code uses it.
    internal val bind get() = _bind!!
    // Scoped to this fragment, so it keeps the entry mode, price and selection across a
    // configuration change, while the fields set by create() do not survive recreation.
    internal val viewModel: BoosterViewModel by viewModels()
    // Shared with the activity, so the termination flow reads the same cancellation data and offer
    // index as the screens around it.
    private val viewModelUnsub: UnsubscribeViewModel by activityViewModels()
    // Set through create() and copied to the view model in onViewCreated; the termination flow
    // reads it with a non-null assertion.
    private var userHadOneFreeMonthBooster: Boolean? = true
    // Entry mode passed to create(); onViewCreated copies it to viewModel.from only when it is
    // non-null, and all later code reads the view model copy.
    private var from: fromWhichAction? = null
    internal var existingSubscriptionId: Int? = null
    // Forwarded to the booster payment calls and, when non-null, to fetchBoosterInfo.
    private var forcEvenIfInTrial: Boolean? = null
    // Runs when the cancellation button is tapped in the termination flow, before the next offer
    // is shown.
    private var onClickNext: (() -> Unit)? = null
    internal var errorDialog: GenericPopUpDialog? = null

    // Tier currently highlighted; starts at THREE_DAY and changes only through the card listeners
    // or setupViewModifySubscribe, each followed by updateItemSelected.
    private var itemSelected: BoosterSubscriptionSelected = THREE_DAY
    // Tier selected before the current one, so that only the badge being shrunk and the badge
    // being grown are animated.
    private var lastSelectedItem: BoosterSubscriptionSelected? = null

    // Swaps the decimal point for a comma and fills the monthly price string; proStatus 2 picks
    // the price_month_ht variant. For example "9.99" becomes "9,99" inside the chosen template.
    internal fun formatPrice(input: String): String {
        val formatted = input.replace('.', ',')
        val string = if (dataHolder().currentUser.proStatus == 2)
            R.string.price_month_ht
        else R.string.price_month
        return getString(string, formatted)
    }

    // Card currently enlarged; resetSize shrinks it back before the next card grows.
    private var selectedView: View? = null

    // Measured size of the last clicked card before it grew, written inside the posted block of
    // onItemClicked and read by resetSize.
    private var initialWidth: Int = 0
    private var initialHeight: Int = 0
    // True from updateItemSelected until the size animation ends or is cancelled; card taps are
    // ignored meanwhile.
    internal var isAnimating = false
    // Tier of the existing subscription in modify mode, null otherwise; drives the current-option
    // label and the downgrade check.
    private var actualOption: BoosterSubscriptionSelected? = null
    // While true, the next selection sets layoutAbo to the grown card height; onResume sets it
    // back to true.
    internal var isFirstTime = true

    // Animates one horizontal margin of view from fromMargin to toMargin. itemSelected is read on
    // every frame, so the value goes to the left margin for ONE_DAY and to the right margin for
    // EVERY_DAY, while for THREE_DAY both margins stay 0 whatever the value.
    private fun animateMargin(view: View, fromMargin: Int, toMargin: Int, duration: Long = 350) {
        val animator = ValueAnimator.ofInt(fromMargin, toMargin)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            when (itemSelected) {
                ONE_DAY -> {
                    layoutParams.leftMargin = value
                    layoutParams.rightMargin = 0
                }
                THREE_DAY -> {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = 0
                }
                EVERY_DAY -> {
                    layoutParams.rightMargin = value
                    layoutParams.leftMargin = 0
                }
            }
            view.layoutParams = layoutParams
        }

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = duration
        animator.start()
    }

    // Blends start and end margins on each frame: each margin is start + (end − start) × fraction,
    // truncated, so start 0 and end 100 at fraction 0.5 gives 50. Only marginStart, marginEnd and
    // bottomMargin change.
    private fun animateMargins(
        view: View,
        startParams: LinearLayout.LayoutParams,
        endParams: LinearLayout.LayoutParams,
        duration: Long = 800
    ) {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                // Interpolation margin end and start
                val currentParams = view.layoutParams as LinearLayout.LayoutParams
                currentParams.marginEnd =
                    startParams.marginEnd + ((endParams.marginEnd - startParams.marginEnd) * fraction).toInt()
                currentParams.marginStart =
                    startParams.marginStart + ((endParams.marginStart - startParams.marginStart) * fraction).toInt()
                // Interpolation margin bottom
                currentParams.bottomMargin =
                    startParams.bottomMargin + ((endParams.bottomMargin - startParams.bottomMargin) * fraction).toInt()
                view.layoutParams = currentParams
            }
            this.duration = duration
        }
        animator.start()
    }

    // The three tiers; btnValid maps them to the keys "1_day", "3_days" and "7_days" sent to the
    // payment calls.
    enum class BoosterSubscriptionSelected {
        ONE_DAY,
        THREE_DAY,
        EVERY_DAY
    }

    // Ranks ONE_DAY < THREE_DAY < EVERY_DAY and returns true when the selected tier ranks below
    // actualOption; current EVERY_DAY with ONE_DAY selected gives true. With actualOption null
    // every case gives false.
    private fun isOptionSelectedDowngrade(): Boolean {
        return when (itemSelected) {
            ONE_DAY -> actualOption == THREE_DAY || actualOption == EVERY_DAY
            THREE_DAY -> actualOption == EVERY_DAY
            EVERY_DAY -> false
        }
    }

    // Converts the pixel growth to dp by dividing by density, truncated toward zero: widths 200
    // and 256 at density 2 give 28.
    private fun calculateHorizontalShiftDp(
        initialWidth: Int,
        newWidth: Int,
        density: Float
    ): Int {
        val horizontalShiftPx = (newWidth - initialWidth) / density
        return horizontalShiftPx.toInt()
    }

    // Same conversion for height: 240 and 279 at density 2 give 19, truncated from 19.5.
    private fun calculateVerticalShiftDp(
        initialHeight: Int,
        newHeight: Int,
        density: Float
    ): Int {
        val verticalShiftPx = (newHeight - initialHeight) / density
        return verticalShiftPx.toInt()
    }

    // Shrinks the previously enlarged card, then enlarges clickedView and animates the labels and
    // corner badges according to itemSelected, actualOption and the entry mode. Callers set
    // itemSelected first, since the posted block reads it.
    private fun onItemClicked(clickedView: View) {

        selectedView?.let {
            resetSize(it)
        }

        selectedView = clickedView

        // Posted so that the card's width and height are read after layout; before the first
        // layout they are still 0.
        clickedView.post {
            initialWidth = clickedView.width
            initialHeight = clickedView.height

            // Grown size: a 100 × 120 px card becomes 128 × 139 px.
            val newWidth = (initialWidth * 1.28).toInt()
            val newHeight = (initialHeight * 1.166).toInt()

            val density = resources.displayMetrics.density

            val horizontalShiftDp = calculateHorizontalShiftDp(initialWidth, newWidth, density)
            val verticalShiftDp = calculateVerticalShiftDp(initialHeight, newHeight, density)

            // Moves the "current option" label according to the selected and the current option
            if (viewModel.from == fromWhichAction.MODIFY_SUBSCRIBE) {
                when (itemSelected) {
                    ONE_DAY -> when (actualOption) {
                        ONE_DAY -> {
                            val currentParams =
                                bind.tvActualOption.layoutParams as LinearLayout.LayoutParams
                            val tempParams = LinearLayout.LayoutParams(currentParams)
                            tempParams.apply {
                                this.marginEnd = (newWidth * 1.65).toInt()
                                this.bottomMargin =
                                    (verticalShiftDp * 0.55).toInt()
                                this.marginStart = 0
                            }
                            animateMargins(bind.tvActualOption, currentParams, tempParams)
                        }
                        THREE_DAY -> {
                            val currentParams =
                                bind.tvActualOption.layoutParams as LinearLayout.LayoutParams
                            val tempParams = LinearLayout.LayoutParams(currentParams)
                            tempParams.apply {
                                this.marginEnd = 0
                                this.marginStart =
                                    (initialWidth * 0.20).toInt()
                                this.bottomMargin = (-verticalShiftDp * 1.75).toInt()
                            }
                            animateMargins(bind.tvActualOption, currentParams, tempParams)
                        }
                        EVERY_DAY -> {
                            val currentParams =
                                bind.tvActualOption.layoutParams as LinearLayout.LayoutParams
                            val tempParams = LinearLayout.LayoutParams(currentParams)
                            tempParams.apply {
                                this.marginEnd = 0
                                this.marginStart = (newWidth * 1.83).toInt()
                                this.bottomMargin = (-verticalShiftDp * 1.75).toInt()
                            }
                            animateMargins(bind.tvActualOption, currentParams, tempParams)
                        }
                        null -> {}
                    }
                    THREE_DAY -> when (actualOption) {
                        ONE_DAY -> {
                            val currentParams =
                                bind.tvActualOption.layoutParams as LinearLayout.LayoutParams
                            val tempParams = LinearLayout.LayoutParams(currentParams)
                            tempParams.apply {
                                this.marginEnd = (newWidth * 1.86).toInt()
                                this.marginStart = 0
                                this.bottomMargin = (-verticalShiftDp * 1.75).toInt()
                            }
                            animateMargins(bind.tvActualOption, currentParams, tempParams)
                        }
                        THREE_DAY -> {
                            val currentParams =
                                bind.tvActualOption.layoutParams as LinearLayout.LayoutParams
                            val tempParams = LinearLayout.LayoutParams(currentParams)
                            tempParams.apply {
                                this.marginEnd = 0
                                this.bottomMargin = (verticalShiftDp * 0.55).toInt()
                                this.marginStart = 0
                            }
                            animateMargins(bind.tvActualOption, currentParams, tempParams)
                        }
                        EVERY_DAY -> {
                            val currentParams =
                                bind.tvActualOption.layoutParams as LinearLayout.LayoutParams
                            val tempParams = LinearLayout.LayoutParams(currentParams)
                            tempParams.apply {
                                this.marginEnd = 0
                                this.marginStart = (newWidth * 1.83).toInt()
                                this.bottomMargin = (-verticalShiftDp * 1.75).toInt()
                            }
                            animateMargins(bind.tvActualOption, currentParams, tempParams)
                        }
                        null -> {}
                    }
                    EVERY_DAY -> when (actualOption) {
                        ONE_DAY -> {
                            val currentParams =
                                bind.tvActualOption.layoutParams as LinearLayout.LayoutParams
                            val tempParams = LinearLayout.LayoutParams(currentParams)
                            tempParams.apply {
                                this.marginEnd = (newWidth * 1.86).toInt()
                                this.marginStart = 0
                                this.bottomMargin = (-verticalShiftDp * 1.75).toInt()
                            }
                            animateMargins(bind.tvActualOption, currentParams, tempParams)
                        }
                        THREE_DAY -> {
                            val currentParams =
                                bind.tvActualOption.layoutParams as LinearLayout.LayoutParams
                            val tempParams = LinearLayout.LayoutParams(currentParams)
                            tempParams.apply {
                                this.marginEnd = 0
                                this.marginStart = (-initialWidth * 0.36).toInt()
                                this.bottomMargin = (-verticalShiftDp * 1.75).toInt()
                            }
                            animateMargins(bind.tvActualOption, currentParams, tempParams)
                        }
                        EVERY_DAY -> {
                            val currentParams =
                                bind.tvActualOption.layoutParams as LinearLayout.LayoutParams
                            val tempParams = LinearLayout.LayoutParams(currentParams)
                            tempParams.apply {
                                this.marginStart = (newWidth * 1.58).toInt()
                                this.bottomMargin = (verticalShiftDp * 0.57).toInt()
                                this.marginEnd = 0
                            }
                            animateMargins(bind.tvActualOption, currentParams, tempParams)
                        }
                        null -> {}
                    }
                }
            }

            // In the termination flow the free-month label moves by half the width growth,
            // converted back to px: a 28 dp shift at density 2 gives a 28 px margin. For
            // THREE_DAY, or outside this flow, it goes back to 0.
            if (viewModel.from == fromWhichAction.TERMINATION_TRY && itemSelected != THREE_DAY) {
                val layoutParams = bind.tv1FreeMonth.layoutParams as ViewGroup.MarginLayoutParams
                val rightMargin = layoutParams.rightMargin
                animateMargin(bind.tv1FreeMonth, rightMargin, (horizontalShiftDp * density / 2).toInt(), 500)
            } else {
                val layoutParams = bind.tv1FreeMonth.layoutParams as ViewGroup.MarginLayoutParams
                val rightMargin = layoutParams.rightMargin
                animateMargin(bind.tv1FreeMonth, rightMargin, 0, 500)
            }



            // Grows the card width from initialWidth to newWidth; the height follows as width ×
            // newHeight / newWidth, so it ends at newHeight.
            val sizeAnimator = ValueAnimator.ofInt(initialWidth, newWidth).apply {
                addUpdateListener { animator ->
                    val progress = animator.animatedValue as Int
                    clickedView.layoutParams = clickedView.layoutParams.apply {
                        width = progress
                        height = (progress.toFloat() * newHeight / newWidth).toInt()
                    }
                }
            }

            // While isFirstTime is true, the container layoutAbo takes the grown card height in
            // one step, with no animation.
            if (isFirstTime) {
                bind.layoutAbo.layoutParams = bind.layoutAbo.layoutParams.apply {
                    this.height = newHeight
                }
            }

            // The badge of the selected tier grows from dp_30 to dp_50, and every other badge is
            // set up to shrink from dp_50 to dp_30.
            val greenLargeSize = resources.getDimensionPixelSize(R.dimen.dp_50)
            val greenSmallSize = resources.getDimensionPixelSize(R.dimen.dp_30)
            val animatedBigOneDay = if (itemSelected == ONE_DAY) {
                ValueAnimator.ofInt(greenSmallSize, greenLargeSize).apply {
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Int
                        val ivCorner = _bind?.ivCorner ?: return@addUpdateListener
                        ivCorner.layoutParams = ivCorner.layoutParams.apply {
                            width = progress
                            height = progress
                        }
                    }
                }
            } else {
                ValueAnimator.ofInt(greenLargeSize, greenSmallSize).apply {
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Int
                        val ivCorner = _bind?.ivCorner ?: return@addUpdateListener
                        ivCorner.layoutParams = ivCorner.layoutParams.apply {
                            width = progress
                            height = progress
                        }
                    }
                }
            }

            val animatedBigThreeDay = if (itemSelected == THREE_DAY) {
                ValueAnimator.ofInt(greenSmallSize, greenLargeSize).apply {
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Int
                        val ivCornerThreeDay = _bind?.ivCornerThreeDay ?: return@addUpdateListener
                        ivCornerThreeDay.layoutParams =
                            ivCornerThreeDay.layoutParams.apply {
                                width = progress
                                height = progress
                            }
                    }
                }
            } else {
                ValueAnimator.ofInt(greenLargeSize, greenSmallSize).apply {
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Int
                        val ivCornerThreeDay = _bind?.ivCornerThreeDay ?: return@addUpdateListener
                        ivCornerThreeDay.layoutParams =
                            ivCornerThreeDay.layoutParams.apply {
                                width = progress
                                height = progress
                            }
                    }
                }
            }

            val animatedBigEveryDay = if (itemSelected == EVERY_DAY) {
                ValueAnimator.ofInt(greenSmallSize, greenLargeSize).apply {
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Int
                        val ivCornerEveryDay = _bind?.ivCornerEveryDay ?: return@addUpdateListener
                        ivCornerEveryDay.layoutParams =
                            ivCornerEveryDay.layoutParams.apply {
                                width = progress
                                height = progress
                            }
                    }
                }
            } else {
                ValueAnimator.ofInt(greenLargeSize, greenSmallSize).apply {
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Int
                        val ivCornerEveryDay = _bind?.ivCornerEveryDay ?: return@addUpdateListener
                        ivCornerEveryDay.layoutParams =
                            ivCornerEveryDay.layoutParams.apply {
                                width = progress
                                height = progress
                            }
                    }
                }
            }

            // Only the badge of the newly selected tier and that of the previous one are started;
            // the third animator is built but never run, so its badge keeps its size.
            if (itemSelected == ONE_DAY || lastSelectedItem == ONE_DAY) {
                animatedBigOneDay.duration = 350
                animatedBigOneDay.start()
            }

            if (itemSelected == THREE_DAY || lastSelectedItem == THREE_DAY) {
                animatedBigThreeDay.duration = 350
                animatedBigThreeDay.start()
            }

            if (itemSelected == EVERY_DAY || lastSelectedItem == EVERY_DAY) {
                animatedBigEveryDay.duration = 350
                animatedBigEveryDay.start()
            }


            // Recorded only after the badge checks above, which need the previous value.
            lastSelectedItem = itemSelected

            // Clears isAnimating when the size animation stops, which lets card taps through
            // again; the margin and badge animators do not touch the flag.
            sizeAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    isAnimating = false
                }

                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })

            sizeAnimator.duration = 350
            sizeAnimator.start()
        }
    }

    // Shrinks view back to the stored initialWidth × initialHeight. The fields are copied into
    // locals first, because the posted block of the next onItemClicked overwrites them with the
    // new card's size while this animation runs.
    private fun resetSize(view: View) {
        val initialWidth = initialWidth
        val initialHeight = initialHeight
        ValueAnimator.ofInt(view.width, initialWidth).apply {
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Int
                view.layoutParams = view.layoutParams.apply {
                    width = progress
                    height = (progress.toFloat() * initialHeight / initialWidth).toInt()
                }
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Sets the exact size at the end, since the per-frame height was truncated
                    // from the width ratio.
                    view.layoutParams = view.layoutParams.apply {
                        width = initialWidth
                        height = initialHeight
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            duration = 350
            start()
        }
    }

    // Wires the three tier cards, the know-more link and the validate button. A card tap does
    // nothing while an animation runs or when that tier is already selected.
    internal fun setupListener() {
        bind.layoutOneDay.setOnDebouncedClickListener {
            if (!isAnimating && itemSelected != ONE_DAY) {
                itemSelected = ONE_DAY
                updateItemSelected()
                bind.nsvGlobal.smoothScrollToBottom()
            }
        }
        bind.layoutThreeDay.setOnDebouncedClickListener {
            if (!isAnimating && itemSelected != THREE_DAY) {
                itemSelected = THREE_DAY
                updateItemSelected()
                bind.nsvGlobal.smoothScrollToBottom()
            }
        }
        bind.layoutEveryDay.setOnDebouncedClickListener {
            if (!isAnimating && itemSelected != EVERY_DAY) {
                itemSelected = EVERY_DAY
                updateItemSelected()
                bind.nsvGlobal.smoothScrollToBottom()
            }
        }
        bind.tvKnowMore.setOnDebouncedClickListener(true) {
            parentFragmentManager.addFragment(BoosterKnowMoreFragment.create())
        }

        // Shows loading, records the price of the chosen tier in the view model, then picks the
        // payment path by entry mode. The price is null when that option has not been assigned.
        bind.btnValid.setOnDebouncedClickListener {
            bind.btnValid.setLoading(true)
            val selectedOption = when (itemSelected) {
                ONE_DAY -> {
                    viewModel.price = oneDayOption?.price
                    "1_day"
                }
                THREE_DAY -> {
                    viewModel.price = threeDayOption?.price
                    "3_days"
                }
                EVERY_DAY -> {
                    viewModel.price = everyDayOption?.price
                    "7_days"
                }
            }
            // payBoosterResult asserts this is non-null when it builds the success screen.
            viewModel.lastSelectedItem = itemSelected
            // In Full deploy mode no payment call is made: a dialog says the subscription is
            // unavailable, and its OK button only resets the loading state.
            if (Global.depMode == Global.DepMode.Full) {
            GenericPopUpDialog().apply {
                title = "Action impossible"
                message =
                    "L'abonnement Booster n'est actuellement pas disponible sur l'application Android."+
                            " Pour toute assistance, merci de contacter notre Service Client."
                addTextViewButton(this@BoosterInfoFragment.getString(R.string.ok), null) {
                    _bind?.btnValid?.setLoading(false)
                }
            }.show(parentFragmentManager)
        } else {
                when (viewModel.from) {
                    // A downgrade needs confirmation first: cancel resets loading and closes the
                    // dialog, and validate hands the dialog to PostBoosterOpenPayment. Any other
                    // change calls the modify endpoint directly with the existing subscription id
                    // as text, where a null id becomes the string "null".
                    fromWhichAction.MODIFY_SUBSCRIBE -> if (isOptionSelectedDowngrade()) {
                        GenericPopUpDialog().apply {
                            hideCloseButton = true
                            title =
                                this@BoosterInfoFragment.getString(R.string.booster_modal_presentation_title_popup_update_option)
                            message =
                                this@BoosterInfoFragment.getString(R.string.booster_modal_presentation_popup_update_content_option)
                            addTextViewButton(
                                this@BoosterInfoFragment.getString(R.string.cancel_cta).capitalize(),
                                null
                            ) {
                                _bind?.btnValid?.setLoading(false)
                                dismiss()
                            }
                            addTextViewButton(
                                this@BoosterInfoFragment.getString(R.string.validate).capitalize(),
                                R.color.information,
                                PostBoosterOpenPayment(this@BoosterInfoFragment, selectedOption, this)
                            )
                        }.show(parentFragmentManager)
                    } else viewModel.postModifyBoosterOpenPayment(
                        subscriptionPremierIdStored,
                        selectedOption,
                        arrayListOf(),
                        existingSubscriptionId.toString(),
                        ShowErrorAndStopLoading(this@BoosterInfoFragment),
                        HandlePayResult(this@BoosterInfoFragment))
                    fromWhichAction.TERMINATION_TRY -> {
                        // The analytics label depends on whether the shared cancellation data has
                        // a trial end date.
                        val trialEnd = viewModelUnsub.initiateCancelData.value?.subscription?.trialEnd
                        matomoTracker.trackEvent("PromotionFreeBooster", "Click", if (trialEnd != null) "Get free booster (Trial)" else "Get free booster")
                        // The free-month code is sent only for THREE_DAY when the user has not had
                        // the free month, and userHadOneFreeMonthBooster must be non-null here.
                        // Every other case sends an empty code list.
                        if (itemSelected == THREE_DAY && !userHadOneFreeMonthBooster!!) {
                            matomoTracker.trackEvent("Booster", "Free month", "Click")
                            viewModel.postBoosterOpenPayment(
                                subscriptionPremierIdStored,
                                selectedOption,
                                arrayListOf("booster_one_free_month_during_sp_cancellation"), forcEvenIfInTrial,
                                ShowErrorAndStopLoading2(this@BoosterInfoFragment),
                                LaunchPayBooster(this@BoosterInfoFragment)
                            )
                        } else {
                            viewModel.postBoosterOpenPayment(
                                subscriptionPremierIdStored,
                                selectedOption,
                                arrayListOf(),
                                forcEvenIfInTrial,
                                ShowErrorAndStopLoading3(this@BoosterInfoFragment),
                                LaunchPayBooster2(this@BoosterInfoFragment)
                            )
                        }
                    }
                    else -> {
                        // Basic subscribe and every other mode start a new booster with no codes.
                        matomoTracker.trackEvent("Booster", "Start booster", "Click")
                        viewModel.postBoosterOpenPayment(
                            subscriptionPremierIdStored,
                            selectedOption,
                            arrayListOf(),
                            forcEvenIfInTrial,
                            ShowErrorAndStopLoading4(this@BoosterInfoFragment),
                            PayBoosterLauncherAction(this@BoosterInfoFragment))
                    }
                }
            }
        }
    }

    // Launcher for the offer screen opened by the non-premier button. On any of the three listed
    // result codes it reopens this screen in modify mode through NavigatorActivity and finishes
    // the current activity; other results are ignored.
    private val actResult = activityForResult {
        if (it.resultCode == RESULT_OK || it.resultCode == 1550 || it.resultCode == 666) {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    BoosterInfoDestination(
                        fromWhichAction.MODIFY_SUBSCRIBE,
                        existingSubscriptionId = existingSubscriptionId
                    )
                )
            )
            requireActivity().finish()
        }
    }

    // Basic subscribe needs only the default THREE_DAY highlight.
    private fun setupViewBasicSubscribe() {
        updateItemSelected()
    }

    // Setup for users without premier: the subscribe button opens the offer screen for a result,
    // the upsell block is shown and validate is disabled, so no payment starts from this mode.
    internal fun setupViewModifyNoPremier() {
        bind.tvKnowMore.setOnDebouncedClickListener(true) {
            parentFragmentManager.addFragment(BoosterKnowMoreFragment.create())
        }
        bind.btnSubscribePremierPro.setOnDebouncedClickListener(true) {
            if (!dataHolder().currentUser.isPremierUser && !dataHolder().currentUser.isBooster) matomoTracker.trackEvent("Booster", "Discover subscription", "Subscribe")
            actResult.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    OfferMyServicesDestination(false, 1, 0L)
                )
            )
        }
        bind.layoutBecomePremierPro.ensureVisible()
        bind.tvSp.ensureVisible()
        bind.btnValid.enableContent(false)
        updateItemSelected()
    }

    // On result code 1000 the user is marked as booster, the whole back stack is popped and the
    // success screen replaces it. Price, userHadOneFreeMonthBooster, lastSelectedItem and from are
    // read from the view model with non-null assertions; any other code is ignored.
    internal val payBoosterResult = activityForResult {
        if (it.resultCode == 1000) {
            dataHolder().currentUser.isBooster = true
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            matomoTracker.trackEvent("Subscription", "Booster", "create Booster")
            parentFragmentManager.replace(
                SuccesBoosterSubscriptionFragment.create(
                    price = viewModel.price!!,
                    userHadOneFreeMonthBooster = viewModel.userHadOneFreeMonthBooster!!,
                    lastSelectedItem = viewModel.lastSelectedItem!!,
                    from = viewModel.from!!
                )
            )
        }
    }

    // Preselects the option of the current booster subscription
    internal fun setupViewModifySubscribe() {
        // The first option flagged current wins, checked from ONE_DAY to EVERY_DAY; when none is
        // flagged, actualOption stays null and the selection falls back to THREE_DAY.
        val selectedOption: BoosterSubscriptionSelected? = when {
            oneDayOption?.current == true -> ONE_DAY
            threeDayOption?.current == true -> THREE_DAY
            everyDayOption?.current == true -> EVERY_DAY
            else -> null
        }
        actualOption = selectedOption
        itemSelected = actualOption ?: THREE_DAY
        bind.tvActualOption.ensureVisible()
        updateItemSelected()
    }

    // Tier options with their price and current flag; each stays null until assigned.
    internal var oneDayOption: BoosterInitOption? = null
    internal var threeDayOption: BoosterInitOption? = null
    internal var everyDayOption: BoosterInitOption? = null
    // Premier subscription id passed to every payment call; empty until assigned.
    internal var subscriptionPremierIdStored = ""

    // Termination-flow setup: restyles the bar and title, shows the free-month labels, moves
    // validate above the cancellation button and routes back presses through the shared
    // unsubscribe view model.
    private fun setupViewTerminationTry() {
        // The cancellation button restores the neutral status bar colour, runs onClickNext, then
        // moves on to the next offer.
        bind.tvResiliation.setOnDebouncedClickListener {
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.neutral_00)
            onClickNext?.invoke()
            viewModelUnsub.nextOffer()
        }
        matomoScreen = "PromotionFreeBooster"
        bind.tvResiliation.btn.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.royal_60
            )
        )


        bind.tv1FreeMonth.ensureVisible()
        bind.tv1FreeMonthDesc.ensureVisible()


        // Places the validate button above the cancellation button
        val constraintLayout = bind.parentLayout
        // clone copies the layout's current constraints, so applying the set changes only the
        // bottom link of the validate button.
        val constraintSet = ConstraintSet().apply {
            clone(constraintLayout)
            connect(R.id.btn_valid, ConstraintSet.BOTTOM, R.id.tv_resiliation, ConstraintSet.TOP)
        }
        constraintSet.applyTo(constraintLayout)
        // The navigation icon goes through the dispatcher, so the callback below handles it as
        // well.
        bind.appBar.bind.vabNavigation.setOnClickListener {
            this@BoosterInfoFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Tied to the view lifecycle, so it is removed with the view. When offerShow is 1 it pops
        // twice, once here and once below; in every case it steps back one offer.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireContext(), R.color.neutral_00)
            if (viewModelUnsub.offerShow == 1) parentFragmentManager.popBackStack()
            viewModelUnsub.previousOffer()
            parentFragmentManager.popBackStack()
        }
        bind.appBar.setTitle(R.string.booster_modal_presentation_dont_leave.string())
        bind.appBar.bind.vabTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.neutral_00
            )
        )

        bind.tvBigTitle.text =
            R.string.booster_modal_presentation_one_month_booster_free.string()
        updateItemSelected()
    }

    // Sets isAnimating before onItemClicked posts its work, so taps in the gap before the size
    // animation starts are ignored. It highlights the selected card, dims the others to 0.5, and
    // per mode updates the free-month label and button text or the current-option label. In modify
    // mode, validate is disabled when the selection equals the current tier.
    private fun updateItemSelected() {
        isAnimating = true
        when (itemSelected) {
            ONE_DAY -> {
                bind.layoutOneDay.setBackgroundResource(R.drawable.background_rounded_8dp_gradient_royal_purple_lined)
                bind.layoutThreeDay.setBackgroundResource(R.drawable.background_rounded_8dp_royal40_lined)
                bind.layoutEveryDay.setBackgroundResource(R.drawable.background_rounded_8dp_royal40_lined)
                bind.layoutOneDay.alpha = 1f
                bind.layoutEveryDay.alpha = 0.5f
                bind.layoutThreeDay.alpha = 0.5f
                onItemClicked(bind.layoutOneDay)
                if (viewModel.from == fromWhichAction.TERMINATION_TRY) {
                    bind.tv1FreeMonth.setTextSize(14f)
                    bind.tv1FreeMonth.alpha = 0.5f
                    bind.btnValid.text =
                        R.string.booster_modal_confirmation_subscription_ready_to_go.string()
                }
                if (viewModel.from == fromWhichAction.MODIFY_SUBSCRIBE) {
                    when (actualOption) {
                        ONE_DAY -> {
                            bind.tvActualOption.alpha = 1f
                            bind.tvActualOption.setTextSize(16f)
                            bind.btnValid.isEnabled = false
                        }

                        THREE_DAY, EVERY_DAY -> {
                            bind.tvActualOption.alpha = 0.5f
                            bind.tvActualOption.setTextSize(14f)
                            bind.btnValid.btn.isEnabled = true
                        }

                        null -> {}
                    }

                }
            }

            THREE_DAY -> {
                bind.layoutOneDay.setBackgroundResource(R.drawable.background_rounded_8dp_royal40_lined)
                bind.layoutThreeDay.setBackgroundResource(R.drawable.background_rounded_8dp_gradient_royal_purple_lined)
                bind.layoutEveryDay.setBackgroundResource(R.drawable.background_rounded_8dp_royal40_lined)
                bind.layoutThreeDay.alpha = 1f
                bind.layoutOneDay.alpha = 0.5f
                bind.layoutEveryDay.alpha = 0.5f
                onItemClicked(bind.layoutThreeDay)
                if (viewModel.from == fromWhichAction.TERMINATION_TRY) {
                    bind.tv1FreeMonth.setTextSize(16f)
                    bind.tv1FreeMonth.alpha = 1f
                    bind.btnValid.text =
                        R.string.booster_modal_presentation_popup_one_month_booster_free.string()
                }

                if (viewModel.from == fromWhichAction.MODIFY_SUBSCRIBE) {
                    when (actualOption) {
                        ONE_DAY -> {
                            bind.tvActualOption.alpha = 0.5f
                            bind.tvActualOption.setTextSize(14f)
                            bind.btnValid.btn.isEnabled = true
                        }

                        THREE_DAY -> {
                            bind.tvActualOption.alpha = 1f
                            bind.tvActualOption.setTextSize(16f)
                            bind.btnValid.isEnabled = false
                        }

                        EVERY_DAY -> {
                            bind.tvActualOption.alpha = 0.5f
                            bind.tvActualOption.setTextSize(14f)
                            bind.btnValid.btn.isEnabled = true
                        }

                        null -> {}
                    }
                }
            }

            EVERY_DAY -> {
                bind.layoutOneDay.setBackgroundResource(R.drawable.background_rounded_8dp_royal40_lined)
                bind.layoutThreeDay.setBackgroundResource(R.drawable.background_rounded_8dp_royal40_lined)
                bind.layoutEveryDay.setBackgroundResource(R.drawable.background_rounded_8dp_gradient_royal_purple_lined)
                bind.layoutThreeDay.alpha = 0.5f
                bind.layoutOneDay.alpha = 0.5f
                bind.layoutEveryDay.alpha = 1f
                onItemClicked(bind.layoutEveryDay)
                if (viewModel.from == fromWhichAction.TERMINATION_TRY) {
                    bind.tv1FreeMonth.setTextSize(14f)
                    bind.tv1FreeMonth.alpha = 0.5f
                    bind.btnValid.text =
                        R.string.booster_modal_confirmation_subscription_ready_to_go.string()
                }
                if (viewModel.from == fromWhichAction.MODIFY_SUBSCRIBE) {
                    when (actualOption) {
                        ONE_DAY -> {
                            bind.tvActualOption.alpha = 0.5f
                            bind.tvActualOption.setTextSize(14f)
                            bind.btnValid.btn.isEnabled = true
                        }

                        THREE_DAY -> {
                            bind.tvActualOption.alpha = 0.5f
                            bind.tvActualOption.setTextSize(14f)
                            bind.btnValid.btn.isEnabled = true
                        }

                        EVERY_DAY -> {
                            bind.tvActualOption.alpha = 1f
                            bind.tvActualOption.setTextSize(16f)
                            bind.btnValid.isEnabled = false
                        }

                        null -> {}
                    }

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentBoosterInfoBinding.inflate(inflater, container, false)
        // Royal status bar while this screen shows; the termination handlers set it back to
        // neutral.
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.royal_60)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding; async callbacks then see null through _bind.
        _bind = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onResume() {
        super.onResume()
        // Lets the next selection resize layoutAbo again after the screen resumes.
        isFirstTime = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Analytics event for users who are neither premier nor booster.
        if (!dataHolder().currentUser.isPremierUser && !dataHolder().currentUser.isBooster) matomoTracker.trackEvent("Booster", "Restricted", "Consult")
        // from is set only on an instance built by create(); after recreation it is null and the
        // view model keeps its earlier values.
        if (from != null) {
            viewModel.from = from
            viewModel.userHadOneFreeMonthBooster = userHadOneFreeMonthBooster
        }
        when (viewModel.from) {
            // Basic setup runs only when the user is premier, may subscribe to booster and has no
            // unpaid subscription; otherwise nothing is selected here.
            fromWhichAction.BASIC_SUBSCRIBE ->
                if (dataHolder().currentUser.isPremierUser && dataHolder().currentUser.canSubscribeBooster && !dataHolder().currentUser.hasUnpaidSubscription) setupViewBasicSubscribe()

            fromWhichAction.TERMINATION_TRY ->
                setupViewTerminationTry()

            else -> {}
        }
        bind.appBar.bind.vabNavigation.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.neutral_00)
        )
        bind.tvThreeDay.text =
            getString(R.string.booster_modal_presentation_booster_types_some_days, 3)
        // Underlines the whole link text, from 0 to its length.
        bind.tvKnowMore.text =
            SpannableString(bind.tvKnowMore.text).apply {
                setSpan(
                    UnderlineSpan(),
                    0,
                    length,
                    0
                )
            }

        bind.loadingEveryDay.setProgressBarColor(R.color.neutral_00)
        bind.loadingOneDays.setProgressBarColor(R.color.neutral_00)
        bind.loadingThreeDays.setProgressBarColor(R.color.neutral_00)
        bind.loadingEvaluation.setProgressBarColor(R.color.royal_60)
        bind.loadingPrivateAsk.setProgressBarColor(R.color.royal_60)
        bind.loadingFav.setProgressBarColor(R.color.royal_60)

        // Each booster info state goes to BoosterInfoStateHandler; collectLatest cancels handling
        // of a state once a newer one arrives.
        observeOnCreate {
            viewModel.boosterInfo.collectLatest(BoosterInfoStateHandler(this@BoosterInfoFragment)::invoke)
        }

        // Premier users fetch booster info, with forcEvenIfInTrial passed only when it is
        // non-null; other users get the non-premier setup with the percentage block hidden.
        if (dataHolder().currentUser.isPremierUser) {
            if (forcEvenIfInTrial != null)
                viewModel.fetchBoosterInfo(existingSubscriptionId, forcEvenIfInTrial)
            else
                viewModel.fetchBoosterInfo(existingSubscriptionId)
        } else {
            bind.layoutPercentage.ensureGone()
            this.setupViewModifyNoPremier()
        }
    }

    /**
     * bind throws once the binding is released in onDestroyView, so this must be called while the view
     * exists.
     */
    fun setResiliationButtonLoading(isLoading: Boolean) {
        bind.tvResiliation.setLoading(isLoading)
    }

    // create stores its arguments in fields rather than in a Bundle, so they reach only this
    // instance; onViewCreated copies them to the view model.
    companion object {
        @JvmStatic
        fun create(
            from: fromWhichAction,
            userHadOneFreeMonthBooster: Boolean? = true,
            existingSubscriptionId: Int? = null,
            forcEvenIfInTrial: Boolean? = false,
            onClickNext: (() -> Unit)? = null,
        ) = BoosterInfoFragment().also {
            it.from = from
            it.userHadOneFreeMonthBooster = userHadOneFreeMonthBooster
            it.existingSubscriptionId = existingSubscriptionId
            it.onClickNext = onClickNext
            it.forcEvenIfInTrial = forcEvenIfInTrial
        }
    }

}
