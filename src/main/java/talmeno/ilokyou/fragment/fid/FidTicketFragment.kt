/*
 * Shows the current loyalty prize draw. A spinner shows until the activity-scoped view model emits
 * the current prize. Then the view fills in the prize name, description and picture, the user's
 * ticket count, the start month, an end date and a days/hours/minutes countdown to sessionEndAt.
 * The countdown is a chain of one-shot timers: each fires at the next whole minute, recomputes the
 * remaining time from timeTombolaEnd and starts the next timer until the end has passed. Buttons
 * open search creation, reviews, contact import, profile editing and ticket history, and each
 * click is first logged through matomoTracker.
 */
package talmeno.ilokyou.fragment.fid

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FidTicketFragmentBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.entity.FidCurrentPrizeObject
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileFragment
import talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts.AskReviewsBts
import talmeno.ilokyou.fragment.review.leave_review.unreviewed_users.UnreviewedUserDestination
import talmeno.ilokyou.fragment.social.import_contacts.ImportContactsDestination
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.AskPermission
import talmeno.ilokyou.util.myTimerObject
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.format_dd_MMMM_yyyy
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.setBackGround

@StabilityInferred(0)
class FidTicketFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun create(): FidTicketFragment {

            return FidTicketFragment()
        }

        fun destination(): Destination {
            // Each call builds a new anonymous Fragment-type Destination, and every toFragment
            // call on it creates a fresh fragment.
            return object : Destination {
                override val type: DestinationType
                    get() = DestinationType.Fragment

                override fun toFragment(): FidTicketFragment = create()
            }
        }
    }
    // == Data members
    private lateinit var bind: FidTicketFragmentBinding
    /**
     * Scoped to the host activity, so the same view model instance outlives this fragment's views;
     * fetch is still called on every onCreateView.
     */
    private val viewModel: FidTicketViewModel by activityViewModels()
    /**
     * Epoch milliseconds at which the session ends; it stays 0 until the first prize is received
     * and is read on every timer tick.
     */
    private var timeTombolaEnd: Long = 0
    /**
     * launchCountDownTimer always cancels whatever this field holds before replacing it. For this
     * first value the delay is 60000 minus the current second of the minute, so second 30 gives
     * 59970 ms.
     */
    private var countDownTimer: CountDownTimer = myTimerObject(60000 - DateTime.now().secondOfMinute().get().toLong()) {
        launchCountDownTimer()
    }

    /**
     * Cancelling first keeps a single chain alive when a new prize emission restarts the
     * countdown.
     */
    private fun launchCountDownTimer() {
        countDownTimer.cancel()
        // The delay runs to the next whole minute: if millisOfDay % 60000 is 42000, the timer
        // fires after 18000 ms.
        countDownTimer = myTimerObject(60000 - (DateTime.now().millisOfDay % 60000).toLong()) {
            val diff: Long = timeTombolaEnd - DateTime.now().toDate().time
            if (diff > 0) {
                // Days are not capped, so a diff of 2 days 5 h 7 min shows "02", "05", "07", and
                // 100 days or more shows three digits.
                bind.tvNumberDays.text = TimeUnit.MILLISECONDS.toDays(diff).let { days ->
                    // return a string >> ex: "01" and "10"
                    if (days < 10) "0$days" else "$days"
                }
                bind.tvNumberHours.text = (TimeUnit.MILLISECONDS.toHours(diff) % 24).let { hours ->
                    // return a string >> ex: "01" and "10"
                    if (hours < 10) "0$hours" else "$hours"
                }
                // Taking % 1440 before % 60 gives the same minute-within-hour as % 60 alone.
                bind.tvNumberMinutes.text = ((TimeUnit.MILLISECONDS.toMinutes(diff) % 1440) % 60).let { minutes ->
                    // return a string >> ex: "01" and "10"
                    if (minutes < 10) "0$minutes" else "$minutes"
                }
                // Recursion is the only rescheduling, so ticks continue once a minute only while
                // the end is still ahead.
                launchCountDownTimer()
            } else {
                // When the end has passed, the fields are zeroed and no further timer is started.
                bind.tvNumberDays.text = "00"
                bind.tvNumberHours.text = "00"
                bind.tvNumberMinutes.text = "00"
            }
        }
        countDownTimer.start()
    }

    // == Methods
    private fun setUpButtonListener() {
        bind.btnPostSearch.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Fid", "Search", "Click")
            // The sheet is shown on the parent's fragment manager with the Unknown start context.
            CreateSearchPartBts
                .create(CreateSearchActivity.Companion.StartContext.Unknown)
                .show(parentFragmentManager, null)
        }
        bind.btnRateUsers.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Fid", "Review", "Click")
            parentFragmentManager.replace(
                UnreviewedUserDestination(
                    null,
                    true,
                    true
                ).toFragment())
        }
        bind.btnAskReviews.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Fid", "Ask review", "Click")
            // Unlike the search sheet, this one is attached to childFragmentManager.
            AskReviewsBts.create(true)
                .show(childFragmentManager, null)
        }
        bind.btnInviteUsers.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Fid", "Invite contacts", "Click")
            // Navigation happens only inside the callback passed to askContacts.
            AskPermission().askContacts(this) {
                parentFragmentManager.replace(
                    ImportContactsDestination(1).toFragment())
            }
        }
        bind.btnCompleteProfile.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Fid", "Complete profile", "Click")
            parentFragmentManager.replace(EditProfileFragment.create())
        }
    }

    // == Override methods
   override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        matomoScreen = "Fid"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // == Init
        bind = FidTicketFragmentBinding.inflate(inflater, container, false)
        // The spinner is hidden only when a non-null prize arrives; a null emission leaves it
        // showing.
        bind.loading.ensureVisible()

        viewModel.fetch()

        // Bound to viewLifecycleOwner so observation stops with the view; each emission redraws
        // every field and restarts the countdown.
        viewModel.currentPrize.observe(viewLifecycleOwner) { myPrize: FidCurrentPrizeObject? ->
            myPrize?.let {
                bind.loading.ensureGone()
                //region Begin Date
                val plurals: Int
                // The month name is in English when DebugLandActivity.isEnglish() returns true,
                // otherwise in French.
                val month: String = myPrize.sessionBeginDate.monthOfYear().getAsText(if (DebugLandActivity.isEnglish()) {
                    Locale.ENGLISH
                } else {
                    Locale.FRANCE
                })
                val newMonthOfYear: Int = myPrize.sessionBeginDate.monthOfYear
                // This is the quantity passed to the plurals lookup: August (8) gives 2, March (3)
                // gives 1.
                plurals = when (newMonthOfYear) {
                    4, 8, 10 -> {
                        // April, August and October use the second plural form
                        2
                    }
                    else -> 1
                }
                bind.tvBeginDate.text = requireContext().plurals(
                    R.plurals.my_loyalty_coupons_current_prize_month,
                    plurals,
                    month
                )
                //endregion
                bind.tvTitle.text = myPrize.prizeName
                bind.tvDescription.text = myPrize.prizeDescription
                bind.imgPrizes.load(myPrize.prizePicture) { rounded8Dp() }
                val numberTickets = myPrize.userTicketsCount.toLong()
                // The count is passed as an Int quantity to choose the plural form and as a Long
                // format argument.
                bind.tvNumberTickets.text = requireContext().plurals(R.plurals.my_loyalty_coupons_my_coupons_counter,
                    numberTickets.toInt(), numberTickets)
                // The displayed end date is the begin date plus one month, while the countdown
                // uses sessionEndAt.
                bind.tvEndDate.text = string(
                    R.string.my_loyalty_coupons_current_prize_end_date,
                    myPrize.sessionBeginDate.plusMonths(1).format_dd_MMMM_yyyy()
                )
                timeTombolaEnd = myPrize.sessionEndAt.toDate().time
                // This repeats the tick formatting so the countdown appears at once instead of
                // waiting for the next minute boundary.
                val diff: Long = timeTombolaEnd - DateTime.now().toDate().time
                if (diff > 0) {
                    bind.tvNumberDays.text = TimeUnit.MILLISECONDS.toDays(diff).let { days ->
                        // return a string >> ex: "01" and "10"
                        if (days < 10) "0$days" else "$days"
                    }
                    bind.tvNumberHours.text = (TimeUnit.MILLISECONDS.toHours(diff) % 24).let { hours ->
                        // return a string >> ex: "01" and "10"
                        if (hours < 10) "0$hours" else "$hours"
                    }
                    bind.tvNumberMinutes.text = ((TimeUnit.MILLISECONDS.toMinutes(diff) % 1440) % 60).let { minutes ->
                        // return a string >> ex: "01" and "10"
                        if (minutes < 10) "0$minutes" else "$minutes"
                    }
                    // The chain is started only while time remains.
                    launchCountDownTimer()
                } else {
                    bind.tvNumberDays.text = "00"
                    bind.tvNumberHours.text = "00"
                    bind.tvNumberMinutes.text = "00"
                }
            }
        }

        bind.tvCondition.setOnDebouncedClickListener {
            // ACTION_VIEW hands the rules document to whatever external app handles the URI.
            val browserIntent = Intent(Intent.ACTION_VIEW,   Uri.parse("https://static.example/pdf/Reglement_Programme_Fidelite.pdf"))
            startActivity(browserIntent)
        }

        bind.layoutNumberTicket.setBackGround(
            R.color.pink_10,
            R.color.transparent,
            0,
            24f
        )

        // Tapping the ticket counter opens the ticket history screen.
        bind.layoutNumberTicket.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Fid", "Tickets", "Click")
            parentFragmentManager.replace(FidTicketHistoricFragment.create())
        }

        // region setAnimation For Two Dots
        bind.imgTwoDotsA.startAnimation(AlphaAnimation(0.0f, 1.0f).apply {
            // Both dot images fade in and out endlessly, which makes the countdown separators
            // blink.
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            duration = 50
            startOffset = 500
        })
        bind.imgTwoDotsB.startAnimation(AlphaAnimation(0.0f, 1.0f).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            duration = 50
            startOffset = 500
        })
        //endregion

        // == Listener
        setUpButtonListener()
        // == View
        return bind.root
    }

    override fun onDestroy() {
        // Stops the pending tick so the chain does not continue after the fragment is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
