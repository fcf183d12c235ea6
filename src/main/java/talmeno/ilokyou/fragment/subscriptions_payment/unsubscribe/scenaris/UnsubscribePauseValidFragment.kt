/*
 * A confirmation screen shown after a subscription pause. It shows the pause start date and the
 * automatic reactivation date, and closes the host activity from its single button. The dates come
 * in through create, directly or through the Dest navigation destination. They are kept in a plain
 * field and read once, when the view is built.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.joda.time.DateTime
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribePauseValidBinding
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.Formatter

class UnsubscribePauseValidFragment: BaseFragment() {

    private lateinit var bind: FragmentUnsubscribePauseValidBinding

    /**
     * This field is not saved in the fragment's arguments. A fragment rebuilt by the system
     * therefore has null here, and the date text keeps its value from the layout.
     */
    private var dates: Pair<DateTime, DateTime>? = null

    companion object {
        @JvmStatic
        fun create(dates: Pair<DateTime, DateTime>) = UnsubscribePauseValidFragment().also {
            it.dates = dates
        }

        /**
         * toFragment calls create on each use, so every navigation to this destination builds a
         * new fragment with the same dates.
         */
        data class Dest(val dates: Pair<DateTime, DateTime>): Destination {
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment() = create(dates)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so any use of it in BaseFragment's onCreate already sees
        // this screen name.
        matomoScreen = "SubscriptionPauseConfirmed"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentUnsubscribePauseValidBinding.inflate(inflater, container, false)
        dates?.let {
            // first is the pause start and second is the reactivation date, both printed as
            // day/month/year.
            bind.tvFinishDate.text = "Votre abonnement sera mis en pause le " + Formatter.dd_slash_MM_slash_yyyy.print(it.first) + "." + "\nIl sera réactivé automatiquement le " + Formatter.dd_slash_MM_slash_yyyy.print(it.second) + "."
        }
        bind.btnFinish.setOnDebouncedClickListener {
            activity?.finish()
        }
        return bind.root
    }
}
