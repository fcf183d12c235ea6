/*
 * Shows the subscription-editing screen, hosts its form fragment and carries the user's choice
 * from validation through payment to the result sent back to the caller. Intent extras give the
 * subscription type and any resume data, which are handed to the view model before the fragment
 * and observers start. The view model reaches back into the activity through callbacks for
 * loading, button state, grey mode and error toasts, and through LiveData for form data, price,
 * request count and the validation outcome. A validation outcome is either finished here, turned
 * into a dialog, or handed to the payment screen, whose result code picks the approved, refused,
 * failed or cancelled path.
 */
package talmeno.ilokyou.activity.subscritions

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import kotlin.jvm.internal.Ref
import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.SelectionFormData
import talmeno.ilokyou.app.AVApplication
import talmeno.ilokyou.app.AvBanner
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.databinding.ActivitySelectionBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ChargeBeViewModel
import talmeno.ilokyou.fragment.subscriptions_payment.AfterPaymentPremierBts
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment.Companion.SubscriptionsFragData
import talmeno.ilokyou.util.BaseColor
import talmeno.ilokyou.util.ColorsIndicatif
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.SnackBarManager
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.colorizeNavigationBar
import talmeno.ilokyou.util.extensions.colorStatusBar
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.fadeOut
import talmeno.ilokyou.util.extensions.setColorText
import talmeno.ilokyou.util.extensions.toCashMoney
import talmeno.ilokyou.util.fadeIn
import talmeno.ilokyou.util.getColor
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.plurals

/**
 * Hilt-injected activity whose layout is bound to `bind` in `onCreate`; every other method reads
 * `bind`, so none may run before that.
 */
@AndroidEntryPoint
class SubscriptionsActivity : Hilt_SubscriptionsActivity() {
    private lateinit var bind : ActivitySelectionBinding
    /**
     * Builders for the intents that open this screen; each puts a subscription fragment data
     * object under `extraData`, which `onCreate` reads back.
     */
    companion object{
        const val extraData = "SELECTION_DATA"
        const val resumeData = "RESUME_DATA"

        /**
         * Parcelable data carried under `resumeData` and passed to the view model unchanged as
         * `resumeFragData`.
         */
        @Parcelize data class ResumeSelect(val addressRefId:Long, val radius:Int, val selectedCategoriesList:String?):Parcelable

        fun newPremier(context: Context): Intent {
            val intent = Intent(context, SubscriptionsActivity::class.java)
            intent.putExtra(extraData, SubscriptionsFragData(Selection.Type.Premier))
            return intent
        }

        fun newStandard(context: Context): Intent {
            val intent = Intent(context, SubscriptionsActivity::class.java)
            intent.putExtra(extraData, SubscriptionsFragData(Selection.Type.Standard))
            return intent
        }

        /**
         * Always opens with the Premier type, whatever the resumed data holds, and adds the
         * `ResumeSelect` under the second key.
         */
        fun resume(context: Context, resumeSelect: ResumeSelect): Intent {
            val intent = Intent(context, SubscriptionsActivity::class.java)
            intent.putExtra(extraData, SubscriptionsFragData(Selection.Type.Premier))
            intent.putExtra(resumeData, resumeSelect)
            return intent
        }

        /**
         * Passes the caller's fragment data through as is, so the type and any other fields come
         * from the caller.
         */
        fun updateSelection(context: Context, selectionFragData:SubscriptionsFragData) : Intent {
            val intent = Intent(context, SubscriptionsActivity::class.java)
            intent.putExtra(extraData, selectionFragData)
            return intent
        }
    }
    /**
     * Default value used when the intent has no `extraData` extra; otherwise `onCreate` replaces
     * it before any view is styled.
     */
    private var selectionFragData = SubscriptionsFragData()
    /**
     * Both view models are scoped to this activity, so the hosted fragment can share them if it
     * asks the activity for them.
     */
    internal val viewModel: SubscriptionsViewModel by viewModels()
    internal val regulVm: ChargeBeViewModel by viewModels()
    /**
     * Handles the payment screen's result code: 1000 leads to approval with the returned
     * subscription id, 1001 to the refused dialog, 1002 to the failed dialog, and any other code,
     * including a back press, to the cancelled path.
     */
    private val paySelectionResult = activityForResult { result ->
        when(result.resultCode){
            1000 ->{
                // A missing intent or missing id both give 0 as the id handed on.
                showBottomSheet(result.data?.getIntExtra("RESULT_SUBSCRIPTION_ID", 0) ?: 0)
            }
            1001 ->{
                paymentRefused()
            }
            1002 ->{
                paymentUnknownErrorOccured()
            }
            else ->{
                paymentCancelled()
            }
        }
    }
    /**
     * Launcher whose result triggers a refresh in the charge view model and a new fetch of the
     * form data, so the screen shows the state after the launched screen returns.
     */
    val activityForResultUnpaid = activityForResult { regulVm.checkForRefresh {}; viewModel.fetchFormData { } }
    /**
     * Called only while updating an existing subscription, to ask for confirmation before a price
     * decrease.
     */
    private fun checkDownwardModification(formData: SelectionFormData){
        // Skips the warning when a trial is running, when the new price is not below the last one,
        // or for Standard. Example: last 30.0, new 20.0, Premier, no trial gives the confirmation
        // dialog; with no last data the base is 0.0, so any non-negative price goes straight on.
        if(viewModel.formData.value?.trialPeriod == true || formData.price >= (viewModel.lastFormData?.price?:0.0) || formData.type == Selection.Type.Standard) {
            bind.btnFinish.setLoading(false)

            // A subscription being cancelled needs its own confirmation before validation, on both
            // the direct and the confirmed path.
            if(viewModel.underDeletion.value == true ){
                underCancelledDialog()
            } else {
                viewModel.validateSubscription()
            }
        } else {
            GenericPopUpDialog().apply {
                title = "Modification de votre abonnement"
                message = "Le changement de votre abonnement sera effectif à compter de la date de votre prochain prélèvement."
                // Cancelling only stops the button spinner; nothing is sent.
                addTextViewButton(string(R.string.cancel_cta)) {  bind.btnFinish.setLoading(false) }
                addTextViewButton("Valider", R.color.information) {
                    bind.btnFinish.setLoading(false)
                    if(viewModel.underDeletion.value == true ){
                        underCancelledDialog()
                    } else {
                        viewModel.validateSubscription()
                    }
                }
                // No close button and not cancelable, so the user must pick one of the two buttons
                // and the spinner is always reset.
                hideCloseButton = true
                isCancelable = false

                show(supportFragmentManager)
            }
        }
    }
    /**
     * Turns known API error codes into dialogs; any other error is ignored here.
     */
    internal fun onError(err: CallError){
        // When a case matches, the enum came from a non-null `apiError`, which makes the `!!`
        // below hold.
        when(err.apiError?.apiErrorEnum){
            ApiErrors.PENDING_DUE_INVOICES -> {
                // Set to false once the user chose to regularise
                var closedWithoutRegularising = true
                // Every way out of this dialog stops the spinner: the button does it directly, and
                // cancel or dismiss do it only while the flag is still true, so the reset is not
                // done a second time after the button.
                GenericPopUpDialog().apply {
                    title = "Factures en attente de paiement"
                    message = "Vous avez toujours des factures en attente de paiement.\nPour souscrire à un nouvel abonnement, veuillez régulariser ces paiements."
                    addTextViewButton("Régulariser mes factures", R.color.negative) {
                        closedWithoutRegularising = false
                        bind.btnFinish.setLoading(false)
                    }
                    hideCloseButton = false
                    onCancel = { if (closedWithoutRegularising) bind.btnFinish.setLoading(false) }
                    onDismissAllowingStateLoss = { if (closedWithoutRegularising) bind.btnFinish.setLoading(false) }
                    isCancelable = true
                    show(supportFragmentManager, null)
                }
            }
            ApiErrors.UPDATE_SUBSCRIPTION_NOT_ALLOWED_FOR_NOW -> {
                GenericPopUpDialog().apply {
                    hideCloseButton = true
                    isCancelable = false
                    message = err.apiError!!.content
                    // The only button dismisses the dialog; the finish button's loading state is
                    // not touched in this branch.
                    addAVButton("J'ai compris", this@SubscriptionsActivity.context, R.color.neutral_100, false, action = { dismissAllowingStateLoss() })
                }.show(supportFragmentManager)
            }
            // Records a tracking event before the blocking dialog is shown.
            ApiErrors.SUBSCRIPTION_PAUSED_CANNOT_BE_MODIFED -> {
                matomoTracker.trackEvent("Subscription pause", "Block", "Subcription modification")
                GenericPopUpDialog().apply {
                    hideCloseButton = true
                    isCancelable = false
                    title = "Abonnement en pause"
                    message = "Vous avez mis en pause votre abonnement. Vous pourrez le modifier lorsqu’il sera réactivé."
                    addTextViewButton(string(R.string.cancel_cta)) {
                        dismissAllowingStateLoss()
                        bind.btnFinish.setLoading(false)
                    }
                    // Opens a second confirmation dialog, then dismisses this one, so only the
                    // inner dialog is left on screen.
                    addTextViewButton("Réactiver mon abonnement", R.color.information){
                        // Both buttons of the inner dialog dismiss it and stop the finish button's
                        // spinner.
                        GenericPopUpDialog().apply {
                            title = "Réactiver mon abonnement"
                            message = "Votre abonnement sera réactivé immédiatement et la facturation reprendra à compter de ce jour."
                            hideCloseButton = true
                            isCancelable = false
                            addTextViewButton(this@SubscriptionsActivity.getString(R.string.cancel_cta)) {
                                dismissAllowingStateLoss()
                                bind.btnFinish.setLoading(false)
                            }
                            addTextViewButton("Confirmer", R.color.information) {
                                dismissAllowingStateLoss()
                                bind.btnFinish.setLoading(false)
                            }
                        }.show(supportFragmentManager)
                        dismissAllowingStateLoss()
                    }
                }.show(supportFragmentManager)
            }
            else -> {}
        }

    }

    /**
     * Click handler for the finish button. It runs guard checks in order, and each early exit
     * clears the spinner that the debounced click started. `setLoading` returns Unit, so it can be
     * used as the return value.
     */
    private fun onValidateSelectionClick(){
        // Nothing to validate until the form data has loaded.
        val formData = viewModel.formData.value ?: return bind.btnFinish.setLoading(false)
        // A Premier form with a zero or negative price is not sent.
        if (formData.type == Selection.Type.Premier && formData.price <= 0.0) {
            return bind.btnFinish.setLoading(false)
        }
        // In this deployment mode Premier is blocked with an information dialog whose only button
        // clears the spinner.
        if(formData.type == Selection.Type.Premier && Global.depMode == Global.DepMode.Full){
            val dialog = GenericPopUpDialog()
            dialog.title = "Action impossible"
            dialog.message = "L'abonnement Premier n'est actuellement pas disponible sur l'application Android. Pour toute assistance, merci de contacter notre Service Client."
            dialog.addTextViewButton(string(R.string.ok), null, action = {
                bind.btnFinish.setLoading(false)
            })
            dialog.show(supportFragmentManager)
            return
        }

        // A form with no category selected is not sent.
        if(formData.categories.isEmpty()){
            return bind.btnFinish.setLoading(false)
        }
        // Hides the keyboard before any dialog or payment screen appears.
        Keyboard.hide(bind.root)
        // Updates take the downward-price check path and skip the notification prompt below.
        if(viewModel.isUpdating){
            checkDownwardModification(formData)
            return
        }
        // Alert step
        if(formData.isAlerting && !NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // An alerting form is only worth creating if pushes can be shown, so when
            // notifications are off the user is asked first. OK validates anyway; the other button
            // opens the app's notification settings and leaves the form unsent until the next
            // click.
            GenericPopUpDialog().apply {
                title = string(R.string.ding_dong)
                message = string(R.string.alert_selection_inactive_push_content)
                addTextViewButton(string(R.string.ok), null) { viewModel.validateSubscription() }
                addTextViewButton(string(R.string.alert_enable_push_button_title), R.color.negative) {
                    // The intent sets the package under both the older extra names and the
                    // `android.provider` one, so the settings screen receives it under either
                    // name.
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    this@apply.startActivity(intent)
                }
                isCancelable = false
            }.show(supportFragmentManager)
        } else {
            // The user is refreshed after validation is requested; the dialog's OK path above does
            // not do this refresh.
            viewModel.validateSubscription()
            viewModel.refreshUser()
        }
    }

    /**
     * Order matters here: intent extras are read before the layout is styled from them, the
     * callbacks are wired before any view model work can call them, and the view model gets the
     * fragment data before the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android 13 the typed `getParcelableExtra` overload is used; older versions need the
        // deprecated untyped one.
        intent.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(extraData, SubscriptionsFragData::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra<SubscriptionsFragData>(extraData)
            }
        }?.let { selectionFragData = it }
        viewModel.resumeFragData = intent.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(resumeData, ResumeSelect::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableExtra<ResumeSelect>(resumeData)
            }
        }
        // The view model reports errors through this reference; with `needFinish` it can close the
        // screen.
        viewModel.showErrorToast = ::showErrorToast
        // Colours the price area from the type's light, dark and base colour resources;
        // `setBottomToGray(false)` applies the same set later.
        bind = ActivitySelectionBinding.inflate(layoutInflater).apply {

            val type = selectionFragData.selectionType
            layoutPrice.setBackgroundResource(type.colorResLight)
            tvAskPerMonth.setColorText(type.colorResDark)
            textView13.setColorText(type.colorResDark)
            tvPrice.setColorText(type.colorResDark)
            tvPriceTtc.setColorText(type.colorResDark)
            tvNoEng.setColorText(type.colorResDark)
            dividerBottom.setBackgroundResource(type.colorRes)

            // Segment index 0 is yearly and 1 is monthly; the change listener below and the form
            // data observer rely on this order.
            abSegmentPaymentType.updateText(listOf(string(R.string.edit_subscription_payment_yearly_payment), string(R.string.edit_subscription_payment_monthly_payment)))
            // Loading callbacks drive both the overlay and the finish button, so the button cannot
            // be clicked again while work is running.
            viewModel.stopLoading = {
                loadingView.fadeOut()
                bind.btnFinish.setLoading(false)
            }
            viewModel.startLoading = {
                loadingView.fadeIn()
                bind.btnFinish.setLoading(true)
            }
            // `anyChange` becomes true the first time the form is valid and is never reset to
            // false here.
            viewModel.validButton = { isOK ->
                if (isOK) viewModel.anyChange = true
                btnFinish.enableContent(isOK)
            }
            viewModel.setBottomToGray = this@SubscriptionsActivity::setBottomToGray
            // Standard has no price row, so it is hidden at the start; the price observer can hide
            // or show it again later.
            when (selectionFragData.selectionType) {
                Selection.Type.Premier -> {
                    btnFinish.setMainColor(R.color.orange_premier)
                    layoutTvPrice.ensureVisible()
                }
                Selection.Type.Standard -> {
                    btnFinish.setMainColor(R.color.neutral_100)
                    layoutTvPrice.ensureGone()
                }
                else -> {}
            }

            // Debounced so quick repeat taps do not start validation twice.
            btnFinish.setOnDebouncedClickListener {
                onValidateSelectionClick()
            }

            // Writes the chosen payment type to the view model, then redraws the price texts from
            // it.
            abSegmentPaymentType.setOnChangeListener { _, idx ->
                viewModel.paymentType = if (idx == 0) PaymentType.Yearly else PaymentType.Monthly
                updateProSubscriptionView()
            }
        }

        // The navigation bar uses a fixed neutral colour; the status bar follows the subscription
        // type.
        setContentView(bind.root)
        window.apply {
            colorizeNavigationBar(color(R.color.neutral_10), true)
            colorStatusBar(color(selectionFragData.selectionType.colorRes), false)
        }
        // Must come before `launchFragment`, so the fragment finds the type already set.
        viewModel.selectionFragData = selectionFragData
        // The fragment is the only back-stack entry, so popping it leaves the count at 0 and the
        // activity closes instead of showing an empty container.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0)
                finish()
        }
        // Both branches launch the fragment and start the observers; they differ only in whether
        // the TTC line starts visible, which needs a business account and a form that is not
        // Standard.
        if(viewModel.partPro == StatusPro.ENTREPRISE && viewModel.formData.value?.type != Selection.Type.Standard ){
            bind.tvPriceTtc.ensureVisible()
            launchFragment()
            setupObservers()
        } else {
            bind.tvPriceTtc.ensureGone()
            launchFragment()
            setupObservers()
        }
    }

    /**
     * Replaces the container content with a new form fragment and adds the transaction to the back
     * stack under the fragment's class name.
     */
    private fun launchFragment(){
        val transaction = supportFragmentManager.beginTransaction()
        val frg = SubscriptionsFragment.create()
        transaction.replace(R.id.container, frg)
        transaction.addToBackStack(SubscriptionsFragment::class.qualifiedName)
        transaction.commit()
    }

    /**
     * Cancelled payment: the caller gets code 1552 and no subscription refresh, and the dialog
     * keeps the user here to edit the criteria.
     */
    private fun paymentCancelled(){
        Toast.makeText(this, R.string.payment_cancelled_toast_message, Toast.LENGTH_LONG).show()
        dataHolder().refreshSubs = false
        setResult(1552)
        GenericPopUpDialog().apply {
            title = "Le paiement du périmètre a été annulé"
            message = if(viewModel.isUpdating) "Les nouveaux critères seront appliqués en validant votre périmètre."
            else "Le périmètre n'a pas été créé car le paiement a été annulé.\n\n  Vous pouvez éditer les critères choisis avant de procéder à nouveau à l'activation de ce périmètre."
            addTextViewButton("Modifier mes critères", R.color.negative) {}
            hideCloseButton = true
        }.show(supportFragmentManager, "selection_payment_cancelled")
    }

    /**
     * Same as the cancelled path without the toast; the caller gets code 1551.
     */
    private fun paymentRefused(){
        dataHolder().refreshSubs = false
        setResult(1551)
        GenericPopUpDialog().apply {
            title = "Le paiement du périmètre a été refusé"
            message = if(viewModel.isUpdating) "Les nouveaux critères seront appliqués en validant votre périmètre."
            else "Le périmètre n'a pas été créé car le paiement a été refusé.\n\n Vous pouvez éditer les critères choisis avant de procéder à nouveau à l'activation de ce périmètre."
            addTextViewButton("Modifier mes critères", R.color.negative) {}
            hideCloseButton = true
        }.show(supportFragmentManager, "selection_payment_refused")
    }
    /**
     * Unlike the other two failure paths, this one sets no result and leaves the refresh flag
     * alone.
     */
    private fun paymentUnknownErrorOccured(){
        GenericPopUpDialog().apply {
            title = "Le paiement du périmètre a échoué"
            message = if(viewModel.isUpdating) "Les nouveaux critères seront appliqués en validant votre périmètre."
            else "Le périmètre n'a pas été créé car le paiement a échoué.\n\n Vous pouvez éditer les critères choisis avant de procéder à nouveau à l'activation de ce périmètre."
            addTextViewButton("Modifier mes critères", R.color.negative) {}
            hideCloseButton = true
        }.show(supportFragmentManager, "selection_payment_failed")
    }
    /**
     * Updates the cached user and account flags in place so other screens read Premier without a
     * reload.
     */
    private fun paymentPremierApproved(id:Int){
        dataHolder().currentUser.isPremierUser = true
        dataHolder().currentUser.displayAvailableNow = true


        // Only a false value is switched to true; a null value stays null.
        if(dataHolder().currentUser.subscriptionTrialUsed == false){
            dataHolder().currentUser.subscriptionTrialUsed = true
        }
        dataHolder().account?.hasSelectionPremier = true
        // Only when updating does this toast, track and finish.
        if(viewModel.isUpdating){
            PimpMyToast(this).greenTopToast("Vos modifications ont bien été prises en compte")
            matomoTracker.trackEvent("update_proposal", "update_proposal", null)
            paymentPremierApprovedFinishIt(id)
        }
    }
    /**
     * The caller gets code 1550, the subscription id under "selectId" and the refresh flag set to
     * true, then the screen closes.
     */
    private fun paymentPremierApprovedFinishIt(id: Int){
        val intent = Intent()
        intent.putExtra("selectId", id)
        dataHolder().refreshSubs = true
        setResult(1550, intent)
        finish()
    }

    /**
     * Shown for one of the codes from `resultUrl`; it works like the pending-invoices dialog in
     * `onError`, but the handlers are separate classes.
     */
    private fun checkUnpaid() {
        // Set to false once the user chose to regularise; closed without it, the screen closes
        val isCancel = Ref.BooleanRef().apply { element = true }
        GenericPopUpDialog().apply {
            title = "Factures en attente de paiement"
            message = "Vous avez toujours des factures en attente de paiement.\nPour souscrire à un nouvel abonnement, veuillez régulariser ces paiements."
            // The button handler gets the flag, the activity and the dialog itself.
            addTextViewButton("Régulariser mes factures", R.color.negative, CheckUnpaidRegularise(isCancel, this@SubscriptionsActivity, this))
            hideCloseButton = false
            // Dismiss and cancel handlers share the flag, so they can tell whether the regularise
            // button was used first.
            onDismissAllowingStateLoss = CheckUnpaidCloseIfCancelled(isCancel, this@SubscriptionsActivity)
            onCancel = CheckUnpaidCloseIfCancelledAlt(isCancel, this@SubscriptionsActivity)
            isCancelable = true
        }.show(supportFragmentManager, null)
    }

    /**
     * Grey mode mutes every price text, the divider, the segment and the button, and disables the
     * finish button; leaving it restores the type colours and enables the button.
     */
    internal fun setBottomToGray(isGray: Boolean) {
        if(isGray){
            bind.layoutPrice.background = ContextCompat.getDrawable(this, R.color.neutral_10)
            bind.tvPrice.setTextColor(ContextCompat.getColor(this, R.color.text_color_secondary))
            bind.tvPriceTtc.setTextColor(ContextCompat.getColor(this, R.color.text_color_secondary))
            bind.tvAskPerMonth.setTextColor(ContextCompat.getColor(this, R.color.text_color_secondary))
            bind.textView13.setTextColor(ContextCompat.getColor(this, R.color.text_color_secondary))
            bind.tvNoEng.setTextColor(ContextCompat.getColor(this, R.color.text_color_secondary))
            bind.dividerBottom.background = ContextCompat.getDrawable(this, R.color.text_color_secondary)
            bind.btnFinish.setMainColor(R.color.neutral_80)
            bind.abSegmentPaymentType.setTextTint(getColor(this, BaseColor.Neutral, ColorsIndicatif.I80))
            bind.abSegmentPaymentType.setBackTint(getColor(this, BaseColor.Neutral, ColorsIndicatif.I20))
            bind.btnFinish.enableContent(false)
        } else {
            // With no form data yet, Premier colours are used. Standard leaves the segment tints
            // as they were.
            when (viewModel.formData.value?.type ?: Selection.Type.Premier) {
                Selection.Type.Premier -> {
                    bind.btnFinish.setMainColor(R.color.orange_premier)
                    bind.abSegmentPaymentType.setTextTint(color(R.color.orange_80))
                    bind.abSegmentPaymentType.setBackTint(color(R.color.orange_40))
                }
                Selection.Type.Standard -> {
                    bind.btnFinish.setMainColor(R.color.neutral_100)
                }
                else -> {}
            }
            // The same fallback type drives the text, background and divider colours, matching the
            // styling done in `onCreate`.
            val type = viewModel.formData.value?.type ?: Selection.Type.Premier
            bind.layoutPrice.setBackgroundResource(type.colorResLight)
            bind.tvAskPerMonth.setColorText(type.colorResDark)
            bind.textView13.setColorText(type.colorResDark)
            bind.tvPrice.setColorText(type.colorResDark)
            bind.tvPriceTtc.setColorText(type.colorResDark)
            bind.tvNoEng.setColorText(type.colorResDark)
            bind.dividerBottom.setBackgroundResource(type.colorRes)
            bind.btnFinish.enableContent(true)
        }
    }

    /**
     * Observers are tied to this activity's lifecycle, so callbacks stop once it is destroyed.
     */
    private fun setupObservers() {
        viewModel.formData.observe(this) {
            if (it != null) {
                // Syncs the segment with the loaded payment type using the same index order as the
                // change listener.
                bind.abSegmentPaymentType.selectItemAt(if (it.paymentType == PaymentType.Yearly) 0 else 1)
                bind.layoutPrice.ensureVisible()
            }
        }
        // Each emission of true shows a 6-second snackbar warning that a price change reactivates
        // the subscription.
        viewModel.underDeletion.observe(this){ if(it) SnackBarManager.alloCoach(bind.root, "En cours de résiliation", "Ce périmètre Premier est en cours de résiliation. Toute modification du prix entraînera sa réactivation", null, 6000) {} }
        // Chooses the price layout by form type: none hides the price row; Premier shows it with
        // the pro or basic texts; Standard hides the segment, price and divider.
        viewModel.priceLD.observe(this) {
            when (viewModel.formData.value?.type) {
                null -> bind.layoutTvPrice.ensureGone()
                Selection.Type.Premier -> {
                    bind.layoutTvPrice.ensureVisible()
                    // Pro users get the yearly/monthly layout, and the segment is hidden while
                    // updating, so the payment type cannot change on an update. Non-pro users get
                    // the plain monthly layout with `isPro` false.
                    val isPro = dataHolder().currentUser.pro.isPro()
                    if(isPro) {
                        bind.abSegmentPaymentType.visibility = if(!viewModel.isUpdating) View.VISIBLE else View.GONE
                        updateProSubscriptionView()
                    } else basicCase(it, isPro)
                }
                Selection.Type.Standard -> {
                    bind.abSegmentPaymentType.ensureGone()
                    bind.layoutTvPrice.ensureGone()
                    bind.dividerBottom.ensureGone()
                }
                else -> {}
            }
        }

        // Shows the plural request count. For Standard only, a count of 0 disables the finish
        // button, since there is no price to gate it.
        viewModel.matchingSearchesAmountLD.observe(this) {
            bind.tvAskPerMonth.text = plurals(R.plurals.edit_subscription_summary_monthly_request_count, it, it)
            if (viewModel.selectionFragData.selectionType == Selection.Type.Standard) bind.btnFinish.enableContent(it > 0)
        }
        // Maps the validation outcome: "unknown" gives a generic error toast, "valid" finishes
        // with the result, two numeric codes get their own handling, and any other string is
        // passed to the payment screen through `paySelectionResult`.
        viewModel.resultUrl.observe(this) { result ->
            result?.let {
                if (it == "unknown") {
                    PimpMyToast(this).error()
                } else
                    when (it) {
                        "10356" -> {
                            // Stays on screen, so the user can change the address and try again.
                            PimpMyToast(this).redTopToast("Vous avez dépassé le nombre de changements d'adresses autorisé ce mois-ci")
                        }
                        "10367" -> {
                            // Opens the unpaid-invoices dialog instead of a toast.
                            checkUnpaid()
                        }
                        "valid" -> {
                            // Success without payment: returns `RESULT_OK` with the form id under
                            // "selectId" and asks for a subscription refresh before closing.
                            val intent = Intent()
                            // Form data must be loaded here, since a validation result implies a
                            // form was sent.
                            intent.putExtra("selectId", viewModel.formData.value!!.id)
                            viewModel.refreshUser()
                            dataHolder().refreshSubs = true
                            setResult(RESULT_OK, intent)
                            // Marks the cached user as having Standard, so the caller sees it
                            // without a reload.
                            if (viewModel.formData.value!!.type == Selection.Type.Standard) dataHolder().currentUser.hasStandard = true
                            PimpMyToast(this).greenTopToast("Vos modifications ont bien été prises en compte")
                            finish()
                        }
                        else ->
                            paySelectionResult.launch(PaySelectionActivity.newIntent(this, it))
                    }
            }
        }
    }

    /**
     * Monthly price texts for non-pro users. For a business account the TTC price is divided by
     * 1.20 for HT: 24.0 gives 20.0 HT and "soit 24.00 TTC" style text, though the exact format
     * comes from `toCashMoney`.
     */
    private fun basicCase(it: Double?, isPro: Boolean) {

        // Calculate HT and TTC prices
        var inputHTPrice = it?:0.0

        // Done before the zero check, so the HT value is ready for either branch.
        if(viewModel.partPro == StatusPro.ENTREPRISE) inputHTPrice /= 1.20 // Convert TTC to HT Price

        // Empty for non-pro, "HT " for business accounts, "TTC " for other pro users.
        val taxPrefix = if(!isPro) "" else if(viewModel.partPro == StatusPro.ENTREPRISE) "HT " else "TTC "

        // A zero price shows dash placeholders instead of a 0 amount.
        if (it == 0.0) {
            bind.tvPrice.text = "-/mois"
            bind.tvPriceTtc.text = "soit - € $taxPrefix"
            if(viewModel.partPro == StatusPro.ENTREPRISE) bind.tvPriceTtc.ensureVisible() else bind.tvPriceTtc.ensureGone()
        } else {
            // Business accounts see HT as the main price and the TTC amount on the second line.
            if(viewModel.partPro == StatusPro.ENTREPRISE) {
                bind.tvPriceTtc.visibility = View.VISIBLE
                val priceTtc = it!!.toCashMoney()
                bind.tvPriceTtc.text = "soit $priceTtc TTC"
                bind.tvPrice.text = if(viewModel.partPro == StatusPro.ENTREPRISE) string(R.string.edit_subscription_payment_price_ht_per_month, inputHTPrice.toCashMoney())
                else string(R.string.edit_subscription_payment_price_per_month, inputHTPrice.toCashMoney())
            } else {
                // Non-business users see one price, with any dot in the formatted amount replaced
                // by a comma.
                bind.tvPriceTtc.visibility = View.GONE
                val price = it!!.toCashMoney().replace(".", ",")
                bind.tvPrice.text = if(viewModel.partPro == StatusPro.ENTREPRISE) string(R.string.edit_subscription_payment_price_ht_per_month, price)
                else string(R.string.edit_subscription_payment_price_per_month, price)
                // Pro users get no commitment line; others get the no-commitment text.
                if (dataHolder().currentUser.pro.isPro()) bind.tvNoEng.ensureGone() else bind.tvNoEng.text = string(R.string.no_commitment)
            }
        }
    }

    /**
     * Price texts for the pro yearly/monthly layout, redrawn whenever the price or the segment
     * changes. The TTC line is hidden first and only shown again for a trial.
     */
    private fun updateProSubscriptionView(){
        // Calculate HT and TTC prices
        var inputHTPrice = if(viewModel.partPro == StatusPro.ENTREPRISE) {
            (viewModel.priceLD.value?:0.0) / 1.20 // Convert TTC to HT Price
        } else {viewModel.priceLD.value?:0.0 }
        // The saved amount is used as is, while the yearly full price below is divided by 1.20 for
        // business accounts, so only the yearly figure becomes HT.
        val savedHTPrice = viewModel.priceModel?.priceSavedYearly?:0.0
        var yearlyHTPrice = viewModel.priceModel?.priceYearlyFull?:0.0
        if(viewModel.partPro == StatusPro.ENTREPRISE) {
            yearlyHTPrice /= 1.20 // Convert TTC to HT Price
        }

        // Only business accounts get the "HT" suffix; it is empty otherwise.
        val taxPrefix = if(viewModel.partPro == StatusPro.ENTREPRISE) "HT" else ""
        bind.tvPriceTtc.ensureGone()
        // Monthly: a zero price shows a placeholder; otherwise the HT or plain per-month string.
        // During a trial the main line shows the free trial, the price moves to a "then" line, and
        // the 12-month commitment is stated.
        if(viewModel.paymentType == PaymentType.Monthly) {
            val priceText = if(inputHTPrice == 0.0) "- € $taxPrefix / mois"
            else if(viewModel.partPro == StatusPro.ENTREPRISE) string(R.string.edit_subscription_payment_price_ht_per_month, inputHTPrice.toCashMoney())
            else string(R.string.edit_subscription_payment_price_per_month, inputHTPrice.toCashMoney())
            bind.tvPrice.text = priceText

            if(viewModel.formData.value?.trialPeriod == true){
                bind.tvPriceTtc.ensureVisible()
                bind.tvPriceTtc.text = string(R.string.edit_subscription_payment_then_price, priceText)
                bind.tvPrice.text = string(R.string.edit_subscription_payment_free_trial_14_days)
                bind.tvNoEng.text = string(R.string.edit_subscription_payment_12_months_commitment)
            } else {
                // While updating, the commitment text also says the commitment date does not
                // change.
                bind.tvNoEng.text = if(viewModel.isUpdating) string(R.string.edit_subscription_payment_12_months_commitment) + ",\n${string(R.string.edit_subscription_payment_commitment_date_unchanged)}"
                else string(R.string.edit_subscription_payment_12_months_commitment)
            }

        } else { // Annual Payment
            // Placeholders depend on the monthly price being 0 and not on the yearly figures.
            // Example: price 0.0 gives "- € HT" for a business account even if a yearly price is
            // known.
            val priceText = if(viewModel.priceLD.value?:0.0 == 0.0) "- € $taxPrefix" else "${yearlyHTPrice.toCashMoney()} $taxPrefix"
            val savedPriceText = if(viewModel.priceLD.value?:0.0 == 0.0) "- € $taxPrefix" else "${savedHTPrice.toCashMoney()} $taxPrefix"

            // The main yearly line always uses the yearly amount, even when the placeholder texts
            // above are shown; a trial then replaces it.
            bind.tvPrice.text = if(viewModel.partPro == StatusPro.ENTREPRISE) string(R.string.edit_subscription_payment_price_ht_per_year, yearlyHTPrice.toCashMoney())
            else string(R.string.edit_subscription_payment_price_per_year, yearlyHTPrice.toCashMoney())
            if(viewModel.formData.value?.trialPeriod == true){
                bind.tvPriceTtc.ensureVisible()
                bind.tvPriceTtc.text = string(R.string.edit_subscription_payment_price_per_year_then, priceText)
                bind.tvPrice.text = string(R.string.edit_subscription_payment_free_trial_14_days)
                bind.tvNoEng.text = string(R.string.edit_subscription_payment_save_annual, savedHTPrice.toCashMoney())
            } else {
                // While updating, only the unchanged-date notice is shown; otherwise the annual
                // saving, or a placeholder when the price is 0.
                bind.tvNoEng.text = if(viewModel.isUpdating) string(R.string.edit_subscription_payment_commitment_date_unchanged)
                else string(R.string.edit_subscription_payment_save_annual, savedPriceText)
            }
        }
    }
    /**
     * After payment approval, new pro subscriptions first see a bottom sheet; updates and non-pro
     * users go straight to approval.
     */
    private fun showBottomSheet(id:Int) {
        if(viewModel.isUpdating || !dataHolder().currentUser.pro.isPro()) paymentPremierApproved(id)
        else AfterPaymentPremierBts.create().apply {
            isCancelable = false
            onDismiss = { paymentPremierApproved(id)}
        }.show(supportFragmentManager, null)
    }

    /**
     * A null or blank text falls back to the generic error toast.
     */
    internal fun showErrorToast(text: String?, needFinish: Boolean) {
        if (text.isNullOrBlank()) PimpMyToast(this).error() else PimpMyToast(this).redTopToast(text)
        if (needFinish) finish()
    }

    /**
     * Confirms going ahead with a subscription that is being cancelled: Continue validates, while
     * Cancel, back or the close button only clear the spinner, and Cancel also shows the
     * unchanged-status snackbar.
     */
    private fun underCancelledDialog(){
        GenericPopUpDialog().apply {
            title = "Réactiver cet abonnement ?"
            message = "Cet abonnement est en cours de résiliation. Si vous continuez, la résiliation sera annulée."
            addTextViewButton(string(R.string.cancel_cta), null) {
                SnackBarManager.alloCoach(bind.root, "En cours de résiliation", "Aucune modification n'a été apportée. Cet abonnement est toujours en cours de résiliation", null, 6000) {}
                bind.btnFinish.setLoading(false)
                dismissAllowingStateLoss()
            }
            // Continue leaves the spinner as it is, since the validation that starts keeps the
            // loading going.
            addTextViewButton("Continuer", null) { viewModel.validateSubscription() }
            onCancel = { bind.btnFinish.setLoading(false) }
            onCloseButton = { bind.btnFinish.setLoading(false) }
        }.show(supportFragmentManager)
    }

    /**
     * Clears any spinner left from before the screen was left, such as a payment screen, so the
     * button can be used again.
     */
    override fun onResume() {
        super.onResume()
        bind.btnFinish.setLoading(false)
        // For this banner status, marks the banner as shown at the app level before trying to
        // dismiss it.
        if(dataHolder().currentUser.bannerStatus == AvBanner.ReactivateSp){
            AVApplication.hasShowBanner = true
            tryDismissBanner()
        }
    }
}
