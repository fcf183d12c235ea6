/*
 * Runs a payment page in a WebView and turns its final redirect into an app result and a next
 * screen. The page URL comes from create and must be set before onCreateView, which checks the
 * first URL and then loads it. Each later navigation passes through MyWebViewClient, which updates
 * the shared uid and finish fields and calls checkFinish. When finish is set and a uid is known,
 * checkPayment asks the activity-scoped CardsViewModel for the payment status. The status and the
 * redirect URI, resolved as a deep link, decide whether to show ValidatedPaymentFragment, open
 * another screen or just close the activity.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import timber.log.Timber
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.deep_link.DeeplinkResolver
import talmeno.ilokyou.app.deep_link.UnknownDeeplinkException
import talmeno.ilokyou.app.deep_link.goToDeeplinkOrUnit
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.databinding.FragmentSecurePaymentBinding
import talmeno.ilokyou.debugland.environment_switcher.EnvironmentSwitcher
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.legacy.UserObservableData
import talmeno.ilokyou.entity.payment.PaymentStatus
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.goTo

class DSFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so this fragment shares one CardsViewModel with other fragments
     * of that activity.
     */
    private val viewModel: CardsViewModel by activityViewModels()

    /**
     * Only passed on to ValidatedPaymentFragment.
     */
    var iAmAsker: Boolean? = null

    var form: PostRequestForm? = null
    /**
     * When true, the deep link of the redirect is not opened after a cancelled or failed payment.
     */
    var fromChannel = false

    private lateinit var bind: FragmentSecurePaymentBinding
    /**
     * Read from the initial URL first; afterwards it is set only by the first navigation that
     * carries payment_uuid, and later ones never replace it.
     */
    private var uid: String? = null
    /**
     * Set again on every navigation, and it is also the value shouldOverrideUrlLoading returns.
     */
    private var finish = false
    /**
     * Stays empty if the no-argument create is used.
     */
    private var url : String = ""
    private inner class MyWebViewClient : WebViewClient() {
        // Basic auth for the non-production environments
        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // Throws if the fragment is no longer attached to a context when the page asks for
            // HTTP auth.
            when (EnvironmentSwitcher.getActiveEnvironmentEnv(this@DSFragment.context!!)) {

                // The numbered development environments all answer with one shared credential
                // pair.
                EnvironmentSwitcher.Environment.Allo1,
                EnvironmentSwitcher.Environment.Allo2,
                EnvironmentSwitcher.Environment.Allo3,
                EnvironmentSwitcher.Environment.Allo4,
                EnvironmentSwitcher.Environment.Allo5,
                EnvironmentSwitcher.Environment.Allo6,
                EnvironmentSwitcher.Environment.Allo7,
                EnvironmentSwitcher.Environment.Allo8,
                EnvironmentSwitcher.Environment.Allo9,
                EnvironmentSwitcher.Environment.Allo10  -> {

                    handler?.proceed(
                        "DEV_USERNAME_PLACEHOLDER",
                        "DEV_PASSWORD_PLACEHOLDER"
                    );
                }

                EnvironmentSwitcher.Environment.Preprod,
                EnvironmentSwitcher.Environment.Hotfix -> {
                    handler?.proceed(
                        "PREPROD_USERNAME_PLACEHOLDER",
                        "PREPROD_PASSWORD_PLACEHOLDER"
                    );
                }
                else -> {

                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Hides the loader after every finished page; checkFinish can show it again on the
            // final redirect.
            bind.loadingView.ensureGone()
            super.onPageFinished(view, url)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // For a request to a URL with payment_uuid=abc and payment_redirected=true, uid
            // becomes "abc" if it was still null, and finish becomes true.
            request?.apply {
                if (uid == null) {
                    uid = this.url.getQueryParameter("payment_uuid")
                }
                // Any other value, or no such parameter, gives false.
                finish = this.url.getQueryParameter("payment_redirected") == "true"
            }


            checkFinish(request?.url)



            // Returning true on the final redirect stops the WebView from loading it; otherwise
            // the WebView loads the page as usual.
            return finish
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentSecurePaymentBinding.inflate(inflater, container, false)
        bind.webView.run {

            this.settings.blockNetworkImage = false;
            this.settings.loadsImagesAutomatically = true
            this.settings.allowFileAccess = true
            this.settings.javaScriptEnabled = true

            webViewClient = MyWebViewClient()
            this.settings.blockNetworkLoads = false

            // With an empty url neither parameter is found, so uid stays null and finish is false.
            val parsedUrl = Uri.parse(this@DSFragment.url)
            uid = parsedUrl?.getQueryParameter("payment_uuid")
            finish = parsedUrl?.getQueryParameter("payment_redirected") == "true"

            // Handles an initial URL that is already the final redirect, before anything is
            // loaded.
            checkFinish(parsedUrl)

            loadUrl(this@DSFragment.url)
        }
        return bind.root

    }

    /**
     * Does nothing until finish is true. Without a uid it ends the activity as cancelled and,
     * unless fromChannel, opens the URI as a deep link; with a uid it checks the payment, but only
     * while the fragment is still added to an activity.
     */
    private fun checkFinish(uri: Uri?) {

        if (finish) {
            bind.loadingView.ensureVisible()

            if (uid == null) {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
                if (fromChannel.not()) {
                    uri?.let {
                        goToDeeplinkOrUnit(requireContext(), it)
                    }
                }
                return
            } else {
                uri?.let { safeUrl ->
                    if (activity != null && isAdded)
                        checkPayment(uid!!, safeUrl)
                }

            }


        }
    }

    private fun checkPayment(uuid: String, uri: Uri) {
        // The first callback shows the error as a toast; the second receives the payment check
        // result.
        viewModel.checkPayment(uuid, {
            PimpMyToast(context).error(it)
        }, { checkP ->

            if (checkP.status == PaymentStatus.Succeeded) {
                // Copies the new balance into the shared user data; the cast assumes the current
                // value is a UserObservableData.
                dataHolder().userObservableData.value = (dataHolder().userObservableData.value as UserObservableData).copy(
                    balance = checkP.requestPaymentItem.balance
                )

                try {
                    val destination = DeeplinkResolver.resolveDL(uri)
                    // A messaging destination keeps the activity open and moves on to
                    // ValidatedPaymentFragment; if form is null nothing happens.
                    if (destination is MessagingFragment.Companion.ToDestFromDeepLink) {
                        form?.let { safeForm ->
                            if (safeForm.refType != RefType.MessagingChannel) {
                                safeForm.refType = RefType.MessagingChannel
                                safeForm.refId = destination.id
                            }
                            FireBaseConfig.logFireBaseEvent(FireBaseEvents.PaymentSent)


                            parentFragmentManager.replace(
                                ValidatedPaymentFragment.create(
                                    safeForm,
                                    iAmAsker,
                                    fromChannel
                                ),
                                addToBackStack = true
                            )
                        }

                    } else {
                        // A null destination leaves the activity open with no navigation.
                        destination?.let {
                            context?.goTo(it)
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }

                    }
                } catch (e : UnknownDeeplinkException) {
                    // A redirect that is not a known deep link still counts as paid, so the
                    // activity closes with RESULT_OK.
                    PimpMyToast(requireContext()).greenTopToast("Paiement effectué")
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }

            } else {
                // The server's error message is shown when present, otherwise a default failure
                // text.
                PimpMyToast(requireContext()).redTopToast(
                    checkP.errorMessage ?: "Le paiement a échoué."
                )

                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
                if (fromChannel.not()) {
                    try {
                        val destination = DeeplinkResolver.resolveDL(uri)
                        when (destination) {
                            is ProfileDestination -> {
                                // The check result is attached to the profile destination before
                                // navigating to it.
                                destination.data.checkPayment = checkP
                                context?.goTo(destination)
                            }
                            else -> {
                                destination?.let { context?.goTo(it) }
                            }
                        }

                    } catch (e : UnknownDeeplinkException) {
                        // An unknown deep link is only logged, since the activity is already
                        // finishing.
                        Timber.e(e)
                    }

                }

            }

        })
    }

    companion object {

        /**
         * Leaves url empty and form null.
         */
        @JvmStatic
        fun create() = DSFragment()

        @JvmStatic
        fun create(
            url: String,
            iAmAsker: Boolean? = null,
            form: PostRequestForm,
            fromChannel: Boolean,
        ): DSFragment {
            // Set before the fragment is added, because onCreateView reads url at once.
            return DSFragment().apply {
                this.url = url
                this.form = form
                this.iAmAsker = iAmAsker
                this.fromChannel = fromChannel
            }
        }

    }
}
