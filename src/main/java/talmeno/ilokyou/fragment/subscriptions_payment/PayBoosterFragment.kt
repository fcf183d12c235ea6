/*
 * Shows a payment page in a WebView and turns the page's own navigation into app actions. The
 * destination is read from the fragment arguments in onCreate, and its URL is loaded in
 * onCreateView. Every link the page then follows passes through shouldOverrideUrlLoading. A
 * confirmation-creation URL opens the paid subscription screen with an order id taken from the
 * path. A chargebee_result query parameter sets a result code on the hosting activity, closing the
 * screen on success and showing a red toast on error, while the back key walks the web history
 * before leaving the page.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.base.fragment.storeParams
import talmeno.ilokyou.databinding.PayBoosterBinding
import talmeno.ilokyou.fragment.subscriptions_payment.payed_subscription.PayedSubscriptionFragment
import talmeno.ilokyou.util.PimpMyToast
import timber.log.Timber

class PayBoosterFragment : BaseFragment() {

   companion object {

      @JvmStatic
      fun create(params: PayBoosterDestination): PayBoosterFragment {
         return PayBoosterFragment().apply { storeParams(params) }
      }

      /**
       * Outcome codes the page passes to the hosting activity through setResult.
       */
      const val PAY_BOOSTER_RESULT_CODE_SUCCESS = 1000
      const val PAY_BOOSTER_RESULT_CODE_FAIL = 1001
      const val PAY_BOOSTER_RESULT_CODE_ERROR = 1002
      const val PAY_BOOSTER_RESULT_CODE_UPDATED = 1003
   }

   /**
    * Filled in onCreate, so it is ready before onCreateView loads its URL.
    */
   private lateinit var params: PayBoosterDestination

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // API 33 and up use the class-typed getParcelable, while older versions use the deprecated
      // untyped call; either way the !! makes missing arguments or params throw here.
      params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         arguments!!.getParcelable("PARAMS", PayBoosterDestination::class.java)!!
      } else {
         @Suppress("DEPRECATION")
         arguments!!.getParcelable("PARAMS")!!
      }
   }

   @SuppressLint("SetJavaScriptEnabled")
   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      val binding = PayBoosterBinding.inflate(inflater, container, false)

      binding.webview.settings.javaScriptEnabled = true
      binding.webview.settings.domStorageEnabled = true
      binding.webview.settings.allowContentAccess = true
      binding.webview.settings.blockNetworkLoads = false
      binding.webview.settings.allowContentAccess = true
      binding.webview.settings.userAgentString = "ElteTra Android (20.6.3)"
      binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
      binding.webview.loadUrl(params.url)

      binding.webview.webChromeClient = object : WebChromeClient() {
         override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Page console output goes only to verbose logs, and returning super's value keeps
            // WebView's default console handling.
            Timber.v("MESSAGE : ${consoleMessage?.message()}")
            return super.onConsoleMessage(consoleMessage)
         }
      }

      binding.webview.webViewClient = object : WebViewClient() {

         override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
         ) {
            super.onReceivedSslError(view, handler, error)
         }

         override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
         ): Boolean {
            // A null request leaves loading to the WebView.
            val url = request?.url ?: return false
            // Matched against the whole URL, query included. For .../4521/confirmation-creation
            // the id is 4521; with fewer than two segments or a non-numeric segment it is -1.
            if (url.toString().contains("confirmation-creation")) {
               // The order id is the path segment before the last one
               val orderId = url.pathSegments.dropLast(1).lastOrNull()?.toLongOrNull() ?: -1L
               startActivity(
                  NavigatorActivity.newIntent(
                     requireContext(),
                     PayedSubscriptionFragment.Companion.ToDest(orderId)
                  )
               )
               // Returning true stops the WebView from loading the confirmation page itself.
               return true
            }
            // With no chargebee_result parameter, the URL loads normally through the super call at
            // the end.
            when (url.getQueryParameter("chargebee_result")) {
               null -> Unit

               "success" -> {
                  activity?.setResult(PAY_BOOSTER_RESULT_CODE_SUCCESS)
                  // The result is set before the back press, so it is already in place if the
                  // press ends the activity; returning true keeps the result URL from loading.
                  requireActivity().onBackPressedDispatcher.onBackPressed()
                  return true
               }

               "error" -> {
                  Timber.e(Exception("Booster payment error."))
                  PimpMyToast(requireContext()).redTopToast("Paiement échoué, votre achat n’a pu aboutir")
                  // There is no return here, so after the toast the error URL still reaches the
                  // super call and loads in the WebView.
                  activity?.setResult(PAY_BOOSTER_RESULT_CODE_ERROR)
               }

               else -> {
                  Timber.e(Exception("Unknown \"chargebee_result\" value: ${url.getQueryParameter("chargebee_result")}"))
               }
            }
            // WebViewClient's default returns false, which lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, request)
         }
      }
      // Back key navigates within the web history first
      binding.webview.setOnKeyListener { v, keyCode, event ->
         if (event.action == KeyEvent.ACTION_DOWN) {
            // The listener is set only on this WebView, so the cast holds.
            val webView = v as WebView
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
               webView.goBack()
               return@setOnKeyListener true
            }
         }
         // Returning false passes the key on, so back leaves the screen once the web history is
         // empty.
         return@setOnKeyListener false
      }

      return binding.root
   }

}
