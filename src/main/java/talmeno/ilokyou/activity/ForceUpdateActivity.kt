/*
 * Shows a blocking screen that asks the user to update the app. Callers can pass a message through
 * newIntent. A back callback that does nothing stops the user from leaving the screen with back.
 * The current user's id is logged once when the screen opens and again when the update button is
 * tapped. That button opens this package's store listing and uses a web store URL when nothing
 * handles the market link, while a second button opens the website.
 */
package talmeno.ilokyou.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.R
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.databinding.ActivityForceUpdateBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.changeWindowColors

@AndroidEntryPoint
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {

    private lateinit var binding: ActivityForceUpdateBinding

    @Inject
    lateinit var matomo: MatomoTracker

    companion object {
        private const val MESSAGE_PARAM_KEY = "MESSAGE_PARAM_KEY"

        /**
         * The message may be null, and onCreate then leaves the layout's own text unchanged.
         */
        fun newIntent(context: Context?, message: String?): Intent {
            val intent = Intent(context, ForceUpdateActivity::class.java)
            intent.putExtra(MESSAGE_PARAM_KEY, message)
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeWindowColors(window, R.color.white, R.color.green_50, false)

        binding = ActivityForceUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.getStringExtra(MESSAGE_PARAM_KEY)?.let {
            binding.message.text = it
        }

        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Read once and reused by both tracking events.
        val userId = dataHolder().currentUser.id

        matomo.trackEvent("app_needs_update", "user_id", userId.toString())

        binding.updateButton.setOnClickListener {
            val appPackageName = application.packageName
            // The market: scheme needs an installed store app; if no activity handles it,
            // ActivityNotFoundException sends the user to the browser URL instead.
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK open it in a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

                startActivity(intent)


            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }

            // Runs after either launch path, so the tap is logged whether the store app or the
            // browser fallback opened.
            matomo.trackEvent("app_ask_for_update", "user_id", userId.toString())

        }

        binding.visitWebsiteButton.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Global.iLokYouUrl)
                )
            )
        }
    }

    /**
     * Enabled from creation and never disabled, so the back press is used up here without leaving
     * the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            //No Op to not go back
        }

    }


}
