/*
 * Shows the web page named by the intent's data URI in a WebView and turns in-page links into app
 * navigation where it can. Each requested URL goes through DeeplinkResolver. A profile destination
 * closes the screen. A subscription destination sets a result code and keeps the page open. Any
 * other resolved destination is started through goTo before closing. URLs that do not resolve stay
 * in the WebView. The companion supplies the intent and Destination that launch this screen, and
 * back presses walk the web history before closing.
 */
package talmeno.ilokyou.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.app.deep_link.DeeplinkResolver
import talmeno.ilokyou.app.deep_link.UnknownDeeplinkException
import talmeno.ilokyou.databinding.ActivityEventsBinding
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.navigation.DestinationType

class EventsActivity : BaseActivity() {

    /**
     * Only the first destination is started, and an empty list does nothing. The destination's own
     * intent is used, with NavigatorActivity as the fallback when toIntent returns null.
     */
    private fun goTo(destinations: List<talmeno.ilokyou.navigation.Destination>) {
        if (destinations.isEmpty()) {
            return
        }

        val dest = destinations[0]

        val intent = dest.toIntent(this) ?: NavigatorActivity.newIntent(this, dest)

        startActivity(intent)
    }

    private lateinit var bind: ActivityEventsBinding


    companion object {
        /**
         * The URI becomes the intent data, which onCreate loads as the page.
         */
        fun getIntent(context: Context, uri: Uri): Intent {
            val intent = Intent(context, EventsActivity::class.java)
            intent.data = uri
            return intent
        }

        /**
         * Lets navigation code open this screen like other activity destinations; its toIntent is
         * never null, so goTo launches it directly.
         */
        class TeDestination(val uri: Uri) :
            talmeno.ilokyou.navigation.Destination {

            override fun toIntent(context: Context): Intent {
                return Intent(context, EventsActivity::class.java)
                    .apply {
                        data = uri
                    }
            }

            override val type: DestinationType get() = DestinationType.Activity

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityEventsBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // The page comes from the data URI set by getIntent or TeDestination.
        val url = intent.data.toString()

        //Web View Basic Configuration
        bind.activityEventsWebview.settings.javaScriptEnabled = true
        bind.activityEventsWebview.settings.loadWithOverviewMode = true

        //Set Custom User Agent
        bind.activityEventsWebview.settings.userAgentString = "Android WebView"
        bind.activityEventsWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Once this exact page has loaded the web flow counts as done, so the screen
                // closes.
                if (url == "https://www.app-site.example/profil") {
                    finish()
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler?,
                error: SslError
            ) {
                super.onReceivedSslError(view, handler, error)
                if (handler != null) {
                    // Pages with an invalid certificate are not loaded
                    handler.cancel()
                } else {
                    super.onReceivedSslError(view, null, error)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Requests without a URL are left for the WebView to load.
                if (request?.url == null) {
                    return false
                }

                try {

                    // A null destination or an UnknownDeeplinkException both return false, so the
                    // WebView loads the URL itself.
                    val dest = DeeplinkResolver.resolveDL(request.url)

                    if (dest is ProfileDestination) {
                        finish()
                    } else if (dest is ManageSubsFragment.Companion.ToDest) {
                        // For example, a link with collect-now-result=paid sets result 1550, and
                        // any other or missing value sets 1551. The activity is not finished here,
                        // and returning true still stops the WebView from loading the link.
                        if (request.url.getQueryParameter("collect-now-result") == "paid") {
                            setResult(1550)
                        } else {
                            setResult(1551)
                        }
                    } else if (dest != null) {
                        goTo(listOf(dest))
                        finish()
                    } else {
                        return false
                    }

                } catch (e: UnknownDeeplinkException) {
                    return false
                }

                // True tells the WebView the app handled the URL, so the WebView does not load it.
                return true
            }

        }

        bind.activityEventsWebview.loadUrl(url)

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back steps through the web history first and closes the screen only from the
                // first page.
                if (bind.activityEventsWebview.canGoBack()) {
                    bind.activityEventsWebview.goBack()

                } else {
                    finish()
                }
            }

        })

    }

}
