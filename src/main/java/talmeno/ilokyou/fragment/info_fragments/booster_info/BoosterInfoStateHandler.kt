/*
 * Turns each UiState emitted for the booster info screen into changes on BoosterInfoFragment's
 * views and fields, working directly on the fragment's binding, view model and stored options.
 * Loading and Error both show the per-option loaders and put the validate button into loading.
 * Success hides the loaders, fills in prices and multiplier texts, stores the matched options and
 * premier id on the fragment, then sets up views and listeners according to viewModel.from. Three
 * specific API errors raise a non-cancelable popup kept in fragment.errorDialog, and any other
 * error shows a message and pops the activity's back stack.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.subscription.BoosterInfo
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.showError

/**
 * Handles the UI states for [BoosterInfoFragment].
 */
internal class BoosterInfoStateHandler(private val fragment: BoosterInfoFragment) {

    /**
     * Handles an emitted [UiState] carrying the booster info.
     */
    suspend operator fun invoke(state: UiState<BoosterInfo>) {
        when (state) {
            is UiState.Error -> {
                // An error leaves the button loading and every loader visible, the same look as
                // the Loading branch, whichever error case follows.
                fragment.bind.btnValid.setLoading(true)
                fragment.bind.loadingOneDays.ensureVisible()
                fragment.bind.loadingThreeDays.ensureVisible()
                fragment.bind.loadingEveryDay.ensureVisible()
                fragment.bind.loadingFav.ensureVisible()
                fragment.bind.loadingPrivateAsk.ensureVisible()
                fragment.bind.loadingEvaluation.ensureVisible()
                //Erreur spécifique lors d'une mise à jour de subscription
                when (state.error.apiError?.apiErrorEnum) {
                    ApiErrors.CANNOT_UPDATE_RESILIATING_BOOSTER -> {
                        // The guard keeps a popup that is still added, so repeated Error emissions
                        // create no second one, while a dialog that is no longer added (isAdded
                        // false) is replaced by a new one.
                        if (fragment.errorDialog == null || fragment.errorDialog?.isAdded == false) {
                            fragment.errorDialog = GenericPopUpDialog().apply {
                                hideCloseButton = true
                                isCancelable = false
                                setTitle(fragment.getString(R.string.booster_modal_presentation_title_popup_update_option))
                                // The !! holds because this branch is only reached when
                                // apiError?.apiErrorEnum matched a non-null value, which requires
                                // apiError to be non-null.
                                setMessage(state.error.apiError!!.content)
                                // PayBoosterAndDismissAction is not used here;
                                // PopBackAndDismissAction gets both the fragment and this dialog,
                                // so its button can act on each.
                                addTextViewButton(
                                    fragment.getString(R.string.understood),
                                    R.color.information,
                                    PopBackAndDismissAction(
                                        fragment,
                                        this
                                    )
                                )
                            }
                            // The popup goes on the parent fragment manager, whereas the fallback
                            // branch below pops the activity's support fragment manager.
                            fragment.errorDialog?.show(fragment.parentFragmentManager)
                        }
                    }
                    // Same guarded dialog, but its button uses PopBackIfAddedAndDismissAction.
                    ApiErrors.UPDATE_SUBSCRIPTION_NOT_ALLOWED_FOR_NOW -> {
                        if (fragment.errorDialog == null || fragment.errorDialog?.isAdded == false) {
                            fragment.errorDialog = GenericPopUpDialog().apply {
                                hideCloseButton = true
                                isCancelable = false
                                setTitle(fragment.getString(R.string.booster_modal_presentation_title_popup_update_option))
                                setMessage(state.error.apiError!!.content)
                                addTextViewButton(
                                    fragment.getString(R.string.understood),
                                    R.color.information,
                                    PopBackIfAddedAndDismissAction(this, fragment)
                                )
                            }
                            fragment.errorDialog?.show(fragment.parentFragmentManager)
                        }
                    }
                    // Unlike the two booster cases, the button here is labelled for managing
                    // subscriptions and uses OpenManageSubsAndDismissAction.
                    ApiErrors.CANNOT_UPDATE_RESILIATING_PREMIER -> {
                        if (fragment.errorDialog == null || fragment.errorDialog?.isAdded == false) {
                            fragment.errorDialog = GenericPopUpDialog().apply {
                                hideCloseButton = true
                                isCancelable = false
                                setTitle(fragment.getString(R.string.booster_modal_presentation_title_popup_update_option))
                                setMessage(state.error.apiError!!.content)
                                addTextViewButton(
                                    fragment.getString(R.string.subscription_menu_others_manage_subscriptions)
                                        .capitalize(),
                                    R.color.information,
                                    OpenManageSubsAndDismissAction(this, fragment)
                                )
                            }
                            fragment.errorDialog?.show(fragment.parentFragmentManager)
                        }
                    }
                    else -> {
                        // Any other error, including one with no apiError at all, shows a message
                        // on the root view and pops the activity-level fragment back stack.
                        showError(state.error, fragment.bind.root)
                        fragment.requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }
            is UiState.Loading -> {
                // tvResiliation is touched only for TERMINATION_TRY: hidden here and shown again
                // on Success under the same condition.
                if (fragment.viewModel.from == fromWhichAction.TERMINATION_TRY) {
                    fragment.bind.tvResiliation.ensureInvisible()
                }
                fragment.bind.loadingOneDays.ensureVisible()
                fragment.bind.loadingThreeDays.ensureVisible()
                fragment.bind.loadingEveryDay.ensureVisible()
                fragment.bind.loadingFav.ensureVisible()
                fragment.bind.loadingPrivateAsk.ensureVisible()
                fragment.bind.loadingEvaluation.ensureVisible()
                fragment.bind.btnValid.setLoading(true)
            }
            is UiState.Success -> {
                fragment.bind.btnValid.setLoading(false)
                // The tracking event fires only for a premier user who is not already a booster,
                // and again on every Success emission.
                if (dataHolder().currentUser.isPremierUser && !dataHolder().currentUser.isBooster) {
                    fragment.matomoTracker.trackEvent("Booster", "Unlimited", "Consult")
                }
                if (fragment.viewModel.from == fromWhichAction.TERMINATION_TRY) {
                    fragment.bind.tvResiliation.ensureVisible()
                }
                fragment.bind.loadingOneDays.ensureGone()
                fragment.bind.loadingThreeDays.ensureGone()
                fragment.bind.loadingEveryDay.ensureGone()
                fragment.bind.loadingFav.ensureGone()
                fragment.bind.loadingPrivateAsk.ensureGone()
                fragment.bind.loadingEvaluation.ensureGone()
                val uiData = state.data
                // Options are matched by boosterType, so an option missing from the list leaves
                // its field null, and when several share a type the first one wins.
                uiData.let { item ->
                    fragment.oneDayOption =
                        item.options.firstOrNull { it.boosterType == "1_day" }
                    fragment.threeDayOption =
                        item.options.firstOrNull { it.boosterType == "3_days" }
                    fragment.everyDayOption =
                        item.options.firstOrNull { it.boosterType == "7_days" }
                    // The template turns a null option into the text "null", which is what
                    // formatPrice then receives; otherwise it receives the price's string form.
                    fragment.bind.tvOneDayPrice.text = fragment.formatPrice("${fragment.oneDayOption?.price}")
                    fragment.bind.tvOneDayPrice.ensureVisible()
                    fragment.bind.tvThreeDayPrice.text = fragment.formatPrice("${fragment.threeDayOption?.price}")
                    fragment.bind.tvThreeDayPrice.ensureVisible()
                    fragment.bind.tvEveryDayPrice.text = fragment.formatPrice("${fragment.everyDayOption?.price}")
                    fragment.bind.tvEveryDayPrice.ensureVisible()
                    // When dataHolder().stats is null, the safe call yields null and the template
                    // sets the text "null"; the same applies to the two texts below.
                    fragment.bind.tvPercentageFav.text =
                        "${dataHolder().stats?.boosterReinsuranceFavoriteMultiplicator}"
                    fragment.bind.tvPercentageAsk.text =
                        "${dataHolder().stats?.boosterReinsuranceSearchesPrivateMultiplicator}"
                    fragment.bind.tvEvaluationPercentage.text =
                        "${dataHolder().stats?.boosterReinsuranceReviewsMultiplicator}"
                    // Kept in string form, so a null subscriptionPremierId would be stored as
                    // "null".
                    fragment.subscriptionPremierIdStored =
                        "${uiData.subscriptionPremierId}"
                    // BASIC_SUBSCRIBE and TERMINATION_TRY get listeners directly. MODIFY_SUBSCRIBE
                    // sets up the modify view and then listeners for premier users, while
                    // non-premier users only get setupViewModifyNoPremier. Any other value gets no
                    // setup from this handler.
                    when (fragment.viewModel.from) {
                        fromWhichAction.BASIC_SUBSCRIBE,
                        fromWhichAction.TERMINATION_TRY -> {
                            fragment.setupListener()
                        }
                        fromWhichAction.MODIFY_SUBSCRIBE -> {
                            if (dataHolder().currentUser.isPremierUser) {
                                fragment.setupViewModifySubscribe()
                                fragment.setupListener()
                            } else {
                                fragment.setupViewModifyNoPremier()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
