/*
 * Shows the confirmation screen after a booster subscription action and words its price line to
 * fit that action. `create` stores the price, free-month flag, last selected item and source
 * action as plain fields. `onViewCreated` reads those fields to pick one of three setup methods.
 * The OK button then opens the booster options destination in a new activity.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentSuccesBoosterSubscriptionBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option.OptionBoosterDestination
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.toStringCurrency
import talmeno.ilokyou.util.extensions.ensureGone

@StabilityInferred(parameters = 0)
class SuccesBoosterSubscriptionFragment : BaseFragment() {

    /**
     * Holds the binding from `onCreateView` until `onDestroy`; reading `bind` outside that window
     * throws on the `!!`.
     */
    var _bind: FragmentSuccesBoosterSubscriptionBinding? = null
    val bind: FragmentSuccesBoosterSubscriptionBinding
        get() = _bind!!

    private var price = 0.0f
    /**
     * Starts as true, so the free-month text is never shown unless `create` passes false.
     */
    private var userHadOneFreeMonthBooster: Boolean? = true
    private var lastSelectedItem: BoosterInfoFragment.BoosterSubscriptionSelected? = null
    /**
     * Stays null when the fragment is built without `create`; the `when` below then skips every
     * setup method and the layout keeps its default texts.
     */
    private var from: fromWhichAction? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentSuccesBoosterSubscriptionBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the title colour changes; `vabTitle` is reached through `bind` rather than through
        // the `appBar` receiver.
        bind.appBar.apply {
            bind.vabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_00))
        }

        when (from) {
            fromWhichAction.BASIC_SUBSCRIBE -> {
                setupViewBasicSubscribe()
            }
            fromWhichAction.TERMINATION_TRY -> {
                setupViewTerminationTry()
            }
            fromWhichAction.MODIFY_SUBSCRIBE -> {
                setupViewModifySubscribe()
            }
            else -> {}
        }

        // Finishing the current activity right after starting the new one keeps this confirmation
        // out of the back stack.
        with(bind.btnOk) {
            setOnDebouncedClickListener(
                onClick = {
                    startActivity(
                        NavigatorActivity.newIntent(
                            this@SuccesBoosterSubscriptionFragment.requireContext(),
                            OptionBoosterDestination()
                        )
                    )
                    requireActivity().finish()
                }
            )
        }
    }

    private fun setupViewTerminationTry() {
        // The free-month text appears only when both conditions hold. For example, false plus
        // `THREE_DAY` gives the offer text, while true plus `THREE_DAY` falls through to the
        // monthly price. A null flag would throw here.
        if (!userHadOneFreeMonthBooster!! && lastSelectedItem == BoosterInfoFragment.BoosterSubscriptionSelected.THREE_DAY) {
            bind.tvPrice.text = getString(R.string.booster_modal_confirmation_subscription_free_month_offer)
        } else {
            // A `proStatus` of 2 selects the `_ht` price string; any other value uses the plain
            // one. `toStringCurrency(false)` formats the float into the string's placeholder.
            bind.tvPrice.text = getString(
                if (dataHolder().currentUser.proStatus == 2) R.string.booster_modal_confirmation_subscription_price_per_month_ht else R.string.booster_modal_confirmation_subscription_price_per_month,
                price.toStringCurrency(false)
            )
        }
    }

    private fun setupViewBasicSubscribe() {
        bind.tvPrice.text = getString(
            if (dataHolder().currentUser.proStatus == 2) R.string.booster_modal_confirmation_subscription_price_per_month_ht else R.string.booster_modal_confirmation_subscription_price_per_month,
            price.toStringCurrency(false)
        )
    }

    /**
     * Uses the same price line as a basic subscription, then swaps the headline to the
     * changes-saved text and hides `tvOkay`.
     */
    private fun setupViewModifySubscribe() {
        bind.tvPrice.text = getString(
            if (dataHolder().currentUser.proStatus == 2) R.string.booster_modal_confirmation_subscription_price_per_month_ht else R.string.booster_modal_confirmation_subscription_price_per_month,
            price.toStringCurrency(false)
        )
        bind.tvBigTitle.text = getString(R.string.changes_saved)
        bind.tvOkay.ensureGone()
    }

    companion object {
        fun create(
            price: Float,
            userHadOneFreeMonthBooster: Boolean,
            lastSelectedItem: BoosterInfoFragment.BoosterSubscriptionSelected,
            from: fromWhichAction
        ): SuccesBoosterSubscriptionFragment {
            return SuccesBoosterSubscriptionFragment().also {
                it.price = price
                it.userHadOneFreeMonthBooster = userHadOneFreeMonthBooster
                it.lastSelectedItem = lastSelectedItem
                it.from = from
            }
        }
    }
}
