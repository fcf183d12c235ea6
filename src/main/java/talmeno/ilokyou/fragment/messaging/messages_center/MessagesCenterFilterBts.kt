/*
 * Bottom sheet that lets the user pick a message filter and applies it to the activity-scoped
 * MessagesListViewModel. On open, the radio button for the current filter option is checked. On
 * validation, the checked button is mapped back to an option, and only a changed option clears the
 * filter value, is stored and triggers a refetch.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.databinding.BtsMessageFilterBinding
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MessagesCenterFilterBts : BottomSheetDialogFragment() {

    companion object {
        /**
         * The tracker is set after construction rather than through arguments, so a sheet
         * recreated by the system has no tracker, which is why the isInitialized check below is
         * needed.
         */
        fun create(matomoTracker: MatomoTracker): MessagesCenterFilterBts {
            return MessagesCenterFilterBts().also {
                it.matomoTracker = matomoTracker
            }
        }
    }

    /**
     * Scoped to the hosting activity, so the messages list sharing this view model sees the new
     * filter.
     */
    private val viewModel by activityViewModels<MessagesListViewModel>()

    private lateinit var bind: BtsMessageFilterBinding

    private lateinit var matomoTracker: MatomoTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    private var selectedId = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BtsMessageFilterBinding.inflate(inflater, container, false)
        bind.radioGroupFilter.check(viewModel.filterOption.value.viewId)
        bind.radioGroupFilter.setOnCheckedChangeListener { _, checkedId ->
            selectedId = checkedId
        }

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        bind.btnValidFliter.setOnDebouncedClickListener {
            // Reads the group's current checked id, so validating without touching the radios maps
            // back to the preselected option.
            val selectedValue = FilterMessagingOptions
                .getFromId(bind.radioGroupFilter.checkedRadioButtonId)
            // An unchanged option skips the reload, and filterValue is cleared so the old value
            // does not carry over to a new option.
            if (selectedValue != viewModel.filterOption.value) {
                viewModel.filterValue = null
                viewModel.filterOption.value = selectedValue
                viewModel.resetMessagesAndFetch {
                    PimpMyToast(context).error(it)
                }
            }
            // Only All is tracked, including when it was already selected, if a tracker is set.
            if (selectedValue == FilterMessagingOptions.All && ::matomoTracker.isInitialized) {
                matomoTracker.trackEvent(
                    "Messaging",
                    "Filter",
                    selectedValue.tracker
                )
            }
            // Dismisses whether or not the filter changed, and allowing state loss avoids an
            // exception if state was already saved.
            dismissAllowingStateLoss()
        }
        return bind.root
    }

}
