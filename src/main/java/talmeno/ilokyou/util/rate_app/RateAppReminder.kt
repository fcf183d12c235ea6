/*
 * Decides when to prompt for an app rating and acts on the score the user gives. A private
 * SharedPreferences file holds the next reminder time and a session counter. shouldShowSnackbar
 * combines these with a flag from dataHolder() and a debug override. validNote moves the reminder
 * date forward and then opens either the store listing (score 4 or more) or a prefilled email. The
 * session count only changes through incrementTotalSessionsNumber, so the parity check in
 * shouldShowSnackbar depends on how often that is called.
 */
package talmeno.ilokyou.util.rate_app

import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import org.joda.time.DateTime
import talmeno.ilokyou.R
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.di.dataHolder

class RateAppReminder @Inject constructor(
    @ActivityContext private val context: Context,
    private val eventManager: MatomoTracker
) {

    /**
     * The file name is the package name plus PREFERENCES_FILE_KEY_NAME, and mode 0 is
     * Context.MODE_PRIVATE.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("${context.applicationContext.packageName}.$PREFERENCES_FILE_KEY_NAME", 0)

    /**
     * Read on every access; when true, shouldShowSnackbar returns true whatever the other
     * conditions are.
     */
    private val forceToShow: Boolean get() = DebugLandActivity.showReviewStore(context)

    private val reminderDate: DateTime
        get() {
            // Stored as epoch milliseconds, and -1 marks that nothing has been saved yet.
            val timestamp: Long = sharedPreferences.getLong(Keys.REMINDER_DATE, -1)
            return if (timestamp < 0) {
                // With no stored date, this returns yesterday, so the "now is after the reminder
                // date" check passes on first use.
                DateTime.now().minusDays(1)
            } else {
                DateTime(timestamp)
            }
        }

    /**
     * Reads 1 before any increment, while incrementTotalSessionsNumber starts from 0. The first
     * increment stores 1 (odd, no prompt) and the second stores 2 (even).
     */
    private val totalSessionsNumber: Int
        get() = sharedPreferences.getInt(Keys.TOTAL_SESSIONS, 1)

    /**
     * A score of 4 or more pushes the next reminder 4 months out, and a lower score pushes it 30
     * days out.
     */
    private fun increaseReminderDate(isPositive: Boolean) {
        val dateTime: DateTime = if (isPositive) {
            DateTime.now().plusMonths(4)
        } else {
            DateTime.now().plusDays(30)
        }
        sharedPreferences.edit().putLong(Keys.REMINDER_DATE, dateTime.millis).apply()
    }

    private fun rateApp() {
        val trackingName = "user_rate_store"

        // Matomo the event
        eventManager.trackEvent(trackingName, trackingName, null)

        // Start market app
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=talmeno.ilokyou")
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    /**
     * Read-modify-write of the counter through apply(), so the stored value is updated
     * asynchronously.
     */
    fun incrementTotalSessionsNumber() {
        sharedPreferences.edit().putInt(
            Keys.TOTAL_SESSIONS,
            sharedPreferences.getInt(Keys.TOTAL_SESSIONS, 0) + 1
        ).apply()
    }

    /**
     * Example: not yet reminded, reminder date yesterday, 4 sessions gives true. The same state
     * with 3 sessions gives false unless the debug override is on.
     */
    fun shouldShowSnackbar(): Boolean {
            return (!dataHolder().rateAppUserHasBeenReminded &&
                    DateTime.now().isAfter(reminderDate) &&
                    totalSessionsNumber % 2 == 0) ||
                    forceToShow
        }

    /**
     * Scores of 4 and above go to the store listing. Lower scores open an email whose subject is
     * built from a string resource with the score and the current user id, URI-encoded so it
     * survives inside the mailto query.
     */
    fun validNote(note: Int) {
        if (note >= 4) {
            increaseReminderDate(true)
            rateApp()
        } else {
            increaseReminderDate(false)
            context.startActivity(
                Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(
                        "mailto:$CONTACT_EMAIL?subject=${Uri.encode(context.getString(R.string.rate_app_reminder_email_subject, note, dataHolder().currentUser.id))}"
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }

    /**
     * Preference keys; REMINDER_DATE holds a Long of epoch milliseconds and TOTAL_SESSIONS holds
     * an Int.
     */
    private object Keys {
        const val REMINDER_DATE = "REMINDER_DATE_LONG"
        const val TOTAL_SESSIONS = "TOTAL_SESSIONS"
    }

    companion object {
        private const val PREFERENCES_FILE_KEY_NAME = "RateAppReminderFileKey"
        private const val CONTACT_EMAIL = "feedback@mail.example"
    }
}
