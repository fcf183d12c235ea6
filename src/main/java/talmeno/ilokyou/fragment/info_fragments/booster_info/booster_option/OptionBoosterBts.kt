/*
 * Bottom sheet with three actions for an existing booster subscription: close, stop and modify. It
 * reads `subscriptionBoosterId` from an `OptionBoosterViewModel` scoped to the host activity, so
 * that value must already be set there. Stop and modify each replace the content in the parent
 * fragment manager and then dismiss the sheet.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsOptionBoosterBinding
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoFragment
import talmeno.ilokyou.fragment.info_fragments.booster_info.fromWhichAction
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class OptionBoosterBts : BottomSheetDialogFragment() {

    var _bind: BtsOptionBoosterBinding? = null
    val bind: BtsOptionBoosterBinding
        get() = _bind!!

    /**
     * Scoped to the activity, so this sheet sees the same instance as the activity's other
     * fragments rather than a fresh one.
     */
    val viewModel: OptionBoosterViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // `setStyle` must run before `super.onCreate` so that the custom bottom-sheet theme is in
        // place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = BtsOptionBoosterBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(bind.menuBtnClose) {
            setOnDebouncedClickListener(true) {
                // Allowing state loss lets the sheet close without an exception even when the host
                // has already saved its state.
                this@OptionBoosterBts.dismissAllowingStateLoss()
            }
        }

        with(bind.tvStop) {
            setOnDebouncedClickListener {
                // Opens the manage-subscriptions screen with no forced view, the flag `true` and
                // the current booster subscription id.
                parentFragmentManager.replace(
                    ManageSubsFragment.create(
                        ManageSubsFragment.Companion.ForceOpenView.None,
                        true,
                        viewModel.subscriptionBoosterId
                    )
                )
                this@OptionBoosterBts.dismissAllowingStateLoss()
            }
        }

        with(bind.tvModify) {
            setOnDebouncedClickListener {
                // Opens the booster info screen in modify mode for the same subscription id. This
                // is the path that later reaches `setupViewModifySubscribe` on the confirmation
                // screen.
                parentFragmentManager.replace(
                    BoosterInfoFragment.create(
                        from = fromWhichAction.MODIFY_SUBSCRIBE,
                        existingSubscriptionId = viewModel.subscriptionBoosterId
                    )
                )
                this@OptionBoosterBts.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun create(): OptionBoosterBts {
            // Takes no arguments; everything the sheet needs comes from the shared view model.
            return OptionBoosterBts().apply {}
        }
    }
}
