/*
 * Shows a form for proposing a meeting in a messaging channel and sends it through
 * RendezVousViewModel. The model passed to create() starts the view model's loading; each Success
 * emission of rdvLd fills the views through setView, which then calls setListeners. The listeners
 * capture that Success state and edit its InitRendezVousModel in place as the user picks a date,
 * times, an address type, an address, the opt-in and a description. The valid button runs
 * checkValid on that object and, if it passes, posts it and finishes the host activity with
 * RESULT_OK.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import java.util.Date

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentCreateRendezVousBinding
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.AddressTypRdv
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.InitRendezVousModel
import talmeno.ilokyou.fragment.utils.SearchAddressDestination
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.showError

/**
 * Reads and writes one shared model object held inside the view model's Success state, not a
 * separate copy kept by the fragment.
 */
class CreateRendezVousFragment : BaseFragment() {

    lateinit var bind: FragmentCreateRendezVousBinding
    /**
     * Set by create() before the fragment is attached; onViewCreated reads its channelId to choose
     * between an error state and viewModel.initialis.
     */
    private var rdvModel: InitRendezVousModel = InitRendezVousModel.empty()

    val viewModel: RendezVousViewModel by viewModels()

    /**
     * Handles the address search result: the chosen address comes back as the "address_selected"
     * parcelable extra and is ignored unless the result is RESULT_OK.
     */
    private val actResAddress = activityForResult { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            // API 33 added the typed getParcelable overload; older versions need the untyped call.
            val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                res.data?.extras?.getParcelable(
                    "address_selected",
                    ResourceUserAddressModel::class.java
                )
            } else {
                res.data?.extras?.getParcelable<ResourceUserAddressModel>("address_selected")
            }

            // The label is updated whenever an address arrives, but the model gets it only while
            // rdvLd holds a Success state.
            parcelable?.let {
                bind.edtLocation.text = it.fullAddress
                (viewModel.rdvLd.value as? UiState.Success<InitRendezVousModel>)?.data?.addressRendezVous = it
            }
        }
    }


    /**
     * Every check runs without returning early, so all failing fields show their error at once;
     * the result is false if any check failed.
     */
    private fun checkValid(data: InitRendezVousModel): Boolean {
        // Only hour and minute are zeroed, so seconds and milliseconds stay as in the current
        // time.
        val existingDate = DateTime.now().withHourOfDay(0).withMinuteOfHour(0)
        var isValid = true

        if (data.end.isBefore(data.start)) {
            isValid = false
            bind.edtEnd.onError(string(R.string.invalid_format))
        }

        if (data.date.isBefore(existingDate)) {
            isValid = false
            bind.edtDate.onError(string(R.string.invalid_format))
        }

        if (data.selectedAddressType == AddressTypRdv.None) {
            isValid = false
            bind.tvAddressError.ensureVisible()
        }

        if (data.selectedAddressType == AddressTypRdv.Custom && data.addressRendezVous == null) {
            isValid = false
            bind.edtLocation.onError(string(R.string.invalid_format))
        }

        // The opt-in checkbox is required only for the Search and Offerer address types; a custom
        // address skips it.
        if (!bind.checkboxOptIn.isChecked) {
            if (data.selectedAddressType != AddressTypRdv.Custom) {
                isValid = false
                bind.tvCheckboxError.ensureVisible()
            }
        }
        // Only the day-of-month is compared, so a start at 23:50 and an end at 00:20 the next day
        // fail here even though the end is after the start.
        if (data.start.dayOfMonth != data.end.dayOfMonth) {
            isValid = false
            bind.edtEnd.onError(string(R.string.invalid_format))
            bind.edtStart.onError(string(R.string.invalid_format))
        }

        return isValid
    }

    /**
     * Joda months run 1 to 12 and DatePicker months run 0 to 11, so each direction converts: March
     * gives monthOfYear 3, the dialog gets 2, and a picked 2 reaches the listener as 3.
     */
    private fun getDatePicker(
        time: DateTime,
        listener: (year: Int, month: Int, day: Int) -> Unit
    ): DatePickerDialog {
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            listener.invoke(year, month + 1, day)
        }

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.Date_Neutral,
            dateSetListener,

            time.year,
            time.monthOfYear - 1,
            time.dayOfMonth
        )
        val titleTv = TextView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 16, 0, 0)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.neutral_100))
            typeface = Typeface.createFromAsset(requireContext().assets,"fonts/tt_chocolates_medium.otf")
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            textSize = 24f
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            text = "Date"
        }
        // Days before the current moment can't be picked, which also keeps checkValid's date check
        // from failing in normal use.
        datePickerDialog.datePicker.minDate = Date().time
        datePickerDialog.setCustomTitle(titleTv)
        return datePickerDialog
    }

    /**
     * Builds a 24-hour time dialog whose onTimeChanged corrects the spinner live, so the listener
     * only receives corrected values. For example, scrolling to 17 minutes becomes 15, and with
     * minTime at 14:00 a pick of 13:40 jumps to 14:05.
     */
    private fun getTimePicker(
        isStart: Boolean,
        titleText: String,
        time: DateTime,
        minTime: DateTime? = null,
        listener: (hour: Int, minute: Int) -> Unit
    ): TimePickerDialog {
        val dateSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            listener.invoke(hour, minute)
        }
        val timePickerDialog = object : TimePickerDialog(
            requireContext(),
            R.style.Date_Neutral,
            dateSetListener,
            time.hourOfDay,
            time.minuteOfHour,
            true
        ) {
            // The 5-minute snap runs first, so the minTime check below reads the already snapped
            // minute from the view, falling back to 0 when the view is null.
            override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
                super.onTimeChanged(view, hourOfDay, minute)
                // Keep minutes on 5-minute steps, within the bounds allowed for a start or an end time
                when {
                    hourOfDay == 23 && minute > 50 && isStart ->
                        view?.minute = 50
                    hourOfDay == 0 && minute < 5 && !isStart ->
                        view?.minute = 5
                    minute % 5 != 0 ->
                        view?.minute = (minute - (minute % 5))
                }

                // The chosen hour and minute are put on minTime's own date before comparing, so
                // only the time of day matters; anything earlier resets the spinner to minTime
                // plus 5 minutes.
                minTime?.let {
                    if (it
                            .withHourOfDay(hourOfDay)
                            .withMinuteOfHour(view?.minute ?: 0)
                            .isBefore(it)
                    ) {
                        val newDate = minTime.plusMinutes(5)
                        view?.hour = newDate.hourOfDay
                        view?.minute = newDate.minuteOfHour
                    }
                }
            }
        }

        val titleTv = TextView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 16, 0, 0)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.neutral_100))
            typeface = Typeface.createFromAsset(requireContext().assets,"fonts/tt_chocolates_medium.otf")
            setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            textSize = 24f
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            text = titleText
        }
        timePickerDialog.setCustomTitle(titleTv)
        return timePickerDialog
    }

    /**
     * Does nothing unless rdvLd currently holds a Success state. Every listener captures that
     * state, so later edits change the same data object that the valid button checks and posts.
     */
    private fun setListeners() {
        (viewModel.rdvLd.value as? UiState.Success<InitRendezVousModel>)?.let { state ->

            bind.edtDescription.doAfterTextChanged { state.data.moreInfo = it }

            bind.checkboxOptIn.setOnCheckedChangeListener { _, isChecked ->
                state.data.isOptIn = isChecked
                if (isChecked)
                    bind.tvCheckboxError.ensureGone()
            }

            // Applying the picked day to start and end as well keeps all three on one date, which
            // checkValid's same-day check relies on.
            bind.edtDate.onClick = {
                getDatePicker(state.data.date) { year, month, day ->
                    state.data.date =
                        state.data.date.withDate(year, month, day)
                    state.data.start =
                        state.data.start.withDate(year, month, day)
                    state.data.end =
                        state.data.end.withDate(year, month, day)
                    bind.edtDate.text = state.data.dateFormatted
                }.show()
            }

            // Seconds and milliseconds are reset, so the stored start is exactly the picked hour
            // and minute.
            bind.edtStart.onClick = {
                getTimePicker(true, string(R.string.meeting_meeting_proposal_start_time), state.data.start) { hour, minute ->
                    state.data.start = state.data.start.withTime(hour, minute, 0, 0)
                    // A start moved past the end pushes the end to start plus 30 minutes: with the
                    // end at 14:30 and a new start at 15:00, the end becomes 15:30.
                    if (state.data.start.isAfter(state.data.end)) {
                        state.data.end = state.data.start.plusMinutes(30)
                        bind.edtEnd.text =
                            state.data.endFormatted
                    }
                    bind.edtStart.text =
                        state.data.startFormatted
                }.show()
            }

            // The current start is passed as minTime, so the dialog itself keeps the end later
            // than the start.
            bind.edtEnd.onClick = {
                getTimePicker(false, string(R.string.meeting_meeting_proposal_end_time), state.data.end, state.data.start) { hour, minute ->
                    state.data.end = state.data.end.withTime(hour, minute, 0, 0)
                    bind.edtEnd.text =
                        state.data.endFormatted
                    // The error is only shown here; the stored end is kept, and checkValid rejects
                    // it again on submit.
                    if (state.data.end.isBefore(state.data.start)) {
                        bind.edtEnd.onError(string(R.string.invalid_format))
                    }
                }.show()
            }

            // The current location text is handed to the search screen as its starting value; the
            // result arrives in actResAddress.
            bind.edtLocation.onClick = {
                actResAddress.launch(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        SearchAddressDestination(bind.edtLocation.text)
                    )
                )
            }

            // Choosing the searcher's address needs the opt-in, so the checkbox is shown again,
            // the custom field is hidden and any custom address is dropped.
            bind.btnSearch.setOnDebouncedClickListener {
                bind.radioSearch.isChecked = true
                bind.radioOffer.isChecked = false
                bind.radioOther.isChecked = false
                bind.checkboxOptIn.ensureVisible()
                bind.tvAddressError.ensureGone()
                bind.tvAddressError.ensureGone()
                state.data.selectedAddressType = AddressTypRdv.Search
                bind.edtLocation.ensureGone()
                state.data.addressRendezVous = null
            }

            // Same as the Search choice, but records Offerer as the address type.
            bind.btnOffer.setOnDebouncedClickListener {
                bind.radioSearch.isChecked = false
                bind.radioOffer.isChecked = true
                bind.radioOther.isChecked = false
                bind.checkboxOptIn.ensureVisible()
                bind.tvAddressError.ensureGone()
                bind.tvAddressError.ensureGone()
                bind.edtLocation.ensureGone()
                state.data.selectedAddressType = AddressTypRdv.Offerer
                state.data.addressRendezVous = null
            }

            // A custom address needs no opt-in, so the checkbox is unchecked and hidden. A
            // previously chosen address is kept and shown again in the location field.
            bind.btnOther.setOnDebouncedClickListener {
                bind.radioSearch.isChecked = false
                bind.radioOffer.isChecked = false
                bind.radioOther.isChecked = true
                bind.checkboxOptIn.isChecked = false
                bind.checkboxOptIn.ensureGone()
                bind.tvCheckboxError.ensureGone()
                bind.tvAddressError.ensureGone()
                bind.edtLocation.ensureVisible()
                state.data.selectedAddressType = AddressTypRdv.Custom
            }

            // Nothing is posted while checkValid fails. On success the host activity gets
            // RESULT_OK and closes. Call errors are shown against the root view and the form stays
            // open.
            bind.btnValid.setOnDebouncedClickListener(true) {
                if (checkValid(state.data)) {
                    viewModel.postValue(
                        data = state.data,
                        onError = {
                            it.showError(bind.root)
                        },
                        onSuccess = {
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs on every Success emission, so it must be safe to call repeatedly; it ends by calling
     * setListeners, which attaches listeners to the latest state.
     */
    private fun setView(data: InitRendezVousModel) {
        bind.edtDate.text = data.dateFormatted
        bind.edtStart.text = data.startFormatted
        bind.edtEnd.text = data.endFormatted
        bind.tvOfferName.text = string(
            R.string.meeting_meeting_proposal_at_the_offerer,
            data.offererUser.displayName
        )

        bind.tvOfferAddress.text = data.offererUser.address
        // Each party's address line is hidden when that party has no address.
        bind.tvOfferAddress.isVisible = data.offererUser.address != null
        bind.tvSearchAddress.text = data.searchUser.address
        bind.tvSearchAddress.isVisible = data.searchUser.address != null
        bind.checkboxOptIn.text = string(
            R.string.meeting_meeting_proposal_informations_communicated_for_meeting,
            data.optInName
        )

        // Radio buttons and the description are restored only once an address type has been
        // chosen; with None the form keeps its defaults.
        if (data.selectedAddressType != AddressTypRdv.None) {

            when (data.selectedAddressType) {
                AddressTypRdv.Search -> bind.radioSearch.isChecked = true
                AddressTypRdv.Offerer -> bind.radioOffer.isChecked = true
                AddressTypRdv.Custom -> {
                    bind.edtLocation.ensureVisible()
                    bind.edtLocation.text = data.addressRendezVous?.fullAddress ?: ""
                    bind.checkboxOptIn.ensureGone()
                    bind.tvCheckboxError.ensureGone()
                    bind.radioOther.isChecked = true
                }
                else -> {}
            }
            bind.edtDescription.text = data.moreInfo
        }

        setListeners()
    }


    /**
     * Assigned before super.onCreate so the value is already set while the base class's onCreate
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "MeetingCreation"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentCreateRendezVousBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collecting in the view lifecycle's scope stops updates when the view is destroyed;
        // collectLatest drops handling of an older state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.rdvLd.collectLatest {
                    when (it) {
                        is UiState.Error -> {
                            // requireContext throws IllegalStateException when the fragment is no
                            // longer attached; in that case the error is only logged.
                            try {
                                PimpMyToast(requireContext()).error(it.error)
                                activity?.supportFragmentManager?.popBackStack()
                            } catch (e: IllegalStateException) {
                                Timber.e(e)
                            }
                        }
                        // The loader is hidden only on Success; the Error branch leaves the screen
                        // through popBackStack.
                        UiState.Loading -> bind.loader.ensureVisible()
                        is UiState.Success -> {
                            // The views are filled before the loader is hidden, so the form is
                            // complete when it becomes visible.
                            setView(it.data)
                            bind.loader.ensureGone()
                        }
                    }
                }
            }
        }
        // A channelId of -1 marks a model without a valid channel; the collector started above
        // turns this Error into a toast and pops the screen.
        if (rdvModel.channelId == -1L) {
            viewModel.rdvLd.value =
                UiState.Error(CallError.createCustom(Error("Id messagerie Incorrect"), null))
        } else {
            viewModel.initialis(rdvModel)
        }
    }

    /**
     * create is the only place in this code that sets rdvModel, so the fragment should be built
     * through it or through Dest.
     */
    companion object {
        @JvmStatic
        fun create(rdvModel: InitRendezVousModel): CreateRendezVousFragment {
            return CreateRendezVousFragment().apply {
                this.rdvModel = rdvModel
            }
        }

        /**
         * Dest is a Parcelable navigation target that rebuilds this screen from the model it
         * carries, through create.
         */
        @Parcelize
        data class Dest(val rdvModel: InitRendezVousModel) : Destination, Parcelable {
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment(): Fragment {
                return create(rdvModel)
            }
        }
    }
}
