/*
 * Shows a payment page in a WebView and turns its redirects into an activity result or into
 * navigation. onCreate requires the URL that newIntent stores, registers the back callback and
 * passes the URL to initializeView. initializeView tries the certificate setup, configures the
 * WebView and installs a client whose page hooks toggle the shared allowBackPress flag and the
 * waiting overlay. Its shouldOverrideUrlLoading inspects each navigation.
 */
package talmeno.ilokyou.activity.subscritions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred

import java.io.BufferedInputStream
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.databinding.ActivityPaySubscritionsBinding
import talmeno.ilokyou.fragment.subscriptions_payment.payed_subscription.PayedSubscriptionFragment
import talmeno.ilokyou.util.Animation
import talmeno.ilokyou.util.extensions.changeWindowColors

@StabilityInferred(parameters = 0)
class PaySelectionActivity : AppCompatActivity() {

    /**
     * Cleared while a page loads and set again when it finishes, so back presses are ignored
     * mid-load.
     */
    private var allowBackPress = true

    private val backPressedCallback = object : OnBackPressedCallback(true) {

        // Removing itself before re-dispatching lets the default back handling run instead of
        // calling this callback again. Once removed, it is not added back.
        override fun handleOnBackPressed() {
            if (!allowBackPress) return
            remove()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Backing field for the binding, set in onCreate and nulled in onDestroy. Reading bind outside
     * that span throws.
     */
    private var _bind: ActivityPaySubscritionsBinding? = null
    private val bind: ActivityPaySubscritionsBinding
        get() = _bind!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.changeWindowColors(
            statusBarColor = R.color.white,
            navigationBarColor = R.color.pink_60,
            statusBarIsLight = false
        )
        _bind = ActivityPaySubscritionsBinding.inflate(layoutInflater)
        setContentView(bind.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        bind.waitingView.setTitle("Opération en cours de traitement...")

        // Populate view for the first time
        val forceURL = intent.getStringExtra(ARG_PAY_URL)
        // The URL extra is mandatory, so starting this activity without newIntent fails here.
        initializeView(
            url = forceURL!!
        )
    }

    /**
     * Loads the X.509 certificate from the asset certificate.cer into an empty key store of the
     * default type under the alias ca, then initialises a TrustManagerFactory with that store.
     */
    @Throws(CertificateException::class, IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class)
    private fun initTrustStore() {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        val cf = CertificateFactory.getInstance("X.509")
        val ca = "certificate.cer".let { assetName ->
            BufferedInputStream(resources.assets.open(assetName)).use {
                cf.generateCertificate(it).also {
                    Timber.d("ca-root DN=%s", (it as X509Certificate).subjectDN)
                }
            }
        }
        keyStore.setCertificateEntry("ca", ca)
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm).apply { init(keyStore) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeView(url: String) {
        // Failures from the certificate setup are only printed, so the WebView is configured and
        // loaded either way.
        try {
            initTrustStore()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // NOTE: CheckServerTrustedWebViewClient is a place-holder without checks of its own
        bind.webView.settings.javaScriptEnabled = true
        bind.webView.settings.domStorageEnabled = true
        bind.webView.settings.userAgentString = "ElteTra Android (20.6.3)"
        bind.webView.webViewClient = object : CheckServerTrustedWebViewClient() {
            // Each page load blocks back presses and fades the waiting view in (onPageStarted
            // below); finishing the load lifts the block and fades the view out.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                allowBackPress = true
                Animation.fadeOut(bind.waitingView)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                allowBackPress = false
                Animation.fadeIn(bind.waitingView)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Pages with certificate errors are refused
                handler?.cancel()
            }

            // Returning true consumes the navigation. Returning false lets the WebView load the
            // URL itself, as it does for a null request or a URL that matches none of the cases
            // below.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url ?: return false
                val resultUrl = url.toString()

                // The test is a substring match on the whole URL. For
                // /x/123/confirmation-creation, dropping the last path segment leaves 123 as the
                // id; a missing or non-numeric segment gives -1. This activity stays open.
                if (resultUrl.contains("confirmation-creation")) {
                    val subId = url.pathSegments.dropLast(1).lastOrNull()?.toLongOrNull() ?: -1L
                    this@PaySelectionActivity.startActivity(
                        NavigatorActivity.newIntent(
                            context = this@PaySelectionActivity,
                            destination = PayedSubscriptionFragment.Companion.ToDest(
                                subId = subId,
                            )
                        )
                    )
                    return true
                }

                // Uri.getQueryParameter throws on opaque URIs, so such URLs count as having no
                // result parameter.
                val param = try {
                    url.getQueryParameter("chargebee_result")
                } catch (e: Exception) {
                    null
                }
                // Any other value, or no parameter at all, falls through and the page loads
                // normally.
                when (param) {
                    "success" -> {
                        // A subscription_id of 42 is returned as the extra 42. A missing or
                        // non-numeric id still reports success, just without the extra.
                        val subId = try {
                            url.getQueryParameter("subscription_id")?.toIntOrNull()
                        } catch (e: Exception) {
                            null
                        }
                        if (subId != null) {
                            setResult(
                                PAY_SELECTION_RESULT_CODE_SUCCESS,
                                Intent().putExtra(RESULT_SUBSCRIPTION_ID, subId)
                            )
                        } else {
                            setResult(PAY_SELECTION_RESULT_CODE_SUCCESS)
                        }
                        finish()
                        return true
                    }
                    "error" -> {
                        setResult(PAY_SELECTION_RESULT_CODE_ERROR)
                        finish()
                        return true
                    }
                }

                return false
            }
        }
        bind.webView.loadUrl(url)
    }

    /**
     * The WebView is destroyed while the binding is still set; nulling _bind first would make bind
     * throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind.webView.destroy()
        _bind = null
    }

    private open class CheckServerTrustedWebViewClient : WebViewClient()

    companion object {

        /**
         * Builds the launch Intent carrying the payment URL that onCreate requires.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            url: String,
        ): Intent = Intent(
            context,
            PaySelectionActivity::class.java
        ).apply {
            putExtra(ARG_PAY_URL, url)
        }

        private const val ARG_PAY_URL = "ARG_PAY_URL"

        /**
         * Result codes for the launching screen. shouldOverrideUrlLoading sets the success and
         * error codes.
         */
        const val PAY_SELECTION_RESULT_CODE_SUCCESS = 1000
        const val PAY_SELECTION_RESULT_CODE_FAIL = 1001
        const val PAY_SELECTION_RESULT_CODE_ERROR = 1002

        /**
         * Intent extra key holding the Int subscription id on a success result.
         */
        const val RESULT_SUBSCRIPTION_ID: String = "RESULT_SUBSCRIPTION_ID"
    }
}
