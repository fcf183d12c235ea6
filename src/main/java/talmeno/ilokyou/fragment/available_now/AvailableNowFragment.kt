/*
 * Shows and toggles the "Dispo dans l’heure" option and lets the user pick its end time. Each time
 * the view is created, it fetches the current state through the activity-scoped view model. A
 * successful result goes to setUpView, which enables or disables the controls, fills the texts and
 * the time dropdown, and rebinds the button to that result. A click either deletes the option and
 * fetches again, or posts the chosen end value and redraws from the response. Each resume checks
 * that notifications are allowed and, if not, shows a popup that cannot be cancelled.
 */
package talmeno.ilokyou.fragment.available_now

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import timber.log.Timber
import org.joda.time.DateTime
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.AvailableNowFragmentBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.AvailableNowObject
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils

class AvailableNowFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var bind: AvailableNowFragmentBinding
    /**
     * Read once when the fragment object is built, then inserted into every text that mentions the
     * reply delay.
     */
    private val timeDuration = FireBaseConfig.getIntConfiguration(FireBaseConfig.RemoteConfigValues.ConfigAvailableNowRespondTime)
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with other fragments of that activity.
     */
    private val viewModel : AvailableNowViewModel by activityViewModels()
    /**
     * Set only through create and held only in memory, not in the fragment arguments.
     */
    private var showLostAvailableNow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set when the base implementation
        // runs.
        matomoScreen = "Available"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = AvailableNowFragmentBinding.inflate(inflater, container, false)
        // Any change to the checkbox hides the error that the button handler shows when it is
        // unchecked.
        bind.checkBoxAccept.setOnCheckedChangeListener { _, _ ->
            ViewUtils.ensureGone(bind.tvCheckboxError)
        }
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the settings screen checks the permission
        // again and shows a new popup if notifications are still off.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            val popup = GenericPopUpDialog()
            popup.setTitle("Vous devez autoriser “ElteTra” à vous envoyer des notifications")
            popup.setMessage("Pour activer l’option “Dispo dans l’heure”," +
                    " vous devez activer les notifications depuis Réglages.")

            popup.addTextViewButton("REFUSER", null) {
                viewModel.stopJobs()
                // requireActivity throws IllegalStateException once the popup is detached; that
                // case is logged instead of crashing.
                try {
                    popup.requireActivity().supportFragmentManager.popBackStack()
                } catch (ex: IllegalStateException) {
                    Timber.e(ex)
                }
            }
            popup.addTextViewButton("AUTORISER", null) {
                val intent = Intent()
                // Opens the app notification settings; the package name is sent under both the
                // app_package/app_uid keys and the provider extra key.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", popup.requireContext().packageName)
                intent.putExtra("app_uid", popup.requireContext().applicationInfo.uid)
                intent.putExtra("android.provider.extra.APP_PACKAGE", popup.requireContext().packageName)
                popup.startActivity(intent)
                popup.dismissAllowingStateLoss()
            }
            // With cancel and the close button both disabled, the user must pick one of the two
            // buttons.
            popup.isCancelable = false
            popup.setHideCloseButton(true)
            popup.show(childFragmentManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshView()
        // Only a fragment made through create(true) asks the host activity to show the lost-option
        // screen.
        if (showLostAvailableNow) {
            (activity as BaseActivity).showLostAvailableNow()
        }
    }

    /**
     * call the WS and update the gui according to the result
     */
    private fun refreshView() {
        // The first callback handles failure: it shows the message if there is one and leaves the
        // screen. The second redraws from the result and hides the loader.
        viewModel.fetch({
            it.message?.let { text ->
                PimpMyToast(requireContext()).redTopToast(text)
            }
            try {
                requireActivity().supportFragmentManager.popBackStack()
            } catch (ex : IllegalStateException){
                Timber.e(ex)
            }
        }, {setUpView(it)
            ViewUtils.ensureGone(bind.loadingView)
        })
    }

    private fun setUpButtonCLick( res : AvailableNowObject) {
        // setUpView calls this on every redraw, so the listener is replaced and always sees the
        // latest result.
        bind.btnValid.setOnDebouncedClickListener {
            // A non-empty time left means the option is active, so this click turns it off.
            if (!res.availableEndAtTimeleftFormatted.isNullOrEmpty()) {
                //let's delete it
                ViewUtils.ensureVisible(bind.loadingView)
                // No callback is passed, so the toast and the user flag are set right away, and
                // refreshView then reloads the state.
                viewModel.delete()
                bind.btnValid.isLoading(false)
                PimpMyToast(requireContext()).greenTopToast("L’option “Dispo dans l’heure” est désactivée.")
                dataHolder().currentUser.isAvailableNow = false
                refreshView()
            } else {
                //let's enable it (change endAt timeleft)
                if (!bind.checkBoxAccept.isChecked) {
                    ViewUtils.ensureVisible(bind.tvCheckboxError)
                    bind.btnValid.isLoading(false)
                    return@setOnDebouncedClickListener
                }
                // Names and values are parallel lists. For example, names ["14h30","15h00"] and
                // text "15h00" give index 1 and so values[1]. A text that is not in names gives
                // -1, and the list access throws.
                val endAt = res.availableEndAtListValue[res.availableEndAtListName.indexOf(bind.edtAvailabilityTime.text.toString())]
                viewModel.post(endAt,
                    {
                        bind.btnValid.isLoading(false)
                        PimpMyToast(requireContext()).redTopToast("Une erreur est survenue.")
                    },
                    {
                        bind.btnValid.isLoading(false)
                        setUpView(it)
                        // The selected time is shown with ":" replaced by "h", so "15:30" becomes
                        // "15h30".
                        PimpMyToast(requireContext()).greenTopToast("L’option “Dispo dans l’heure” est activée jusqu’à ${it.availableEndAtSelected.replace(":", "h")}")
                        dataHolder().currentUser.isAvailableNow = true
                    }
                )
            }
        }
    }

    private fun setUpView(res: AvailableNowObject) {

        // The field and checkbox need the option to be inactive, but the button does not. This
        // keeps the button usable for turning off an active option while the time choice stays
        // locked.
        val enableContent = !res.isAvailableOptionLocked && res.canActivateAvailableOption && res.availableEndAtTimeleftFormatted.isNullOrEmpty()
        val enableButtonContent = !res.isAvailableOptionLocked && res.canActivateAvailableOption
        ViewUtils.enableContent(bind.edtAvailabilityTimeLayout, enableContent)
        ViewUtils.enableContent(bind.checkBoxAccept, enableContent)
        ViewUtils.enableContent(bind.btnValid, enableButtonContent)

        // The helper text is neutral when activation is allowed and uses the negative colour
        // otherwise.
        bind.edtAvailabilityTimeLayout.setHelperTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                when (res.canActivateAvailableOption) {
                    true -> R.color.neutral_80
                    else -> R.color.negative
                }
            )
        )

        if (res.isAvailableOptionLocked) {
            ViewUtils.ensureGone(bind.checkBoxAccept)
            ViewUtils.ensureVisible(bind.tvErrorMessage)
            bind.tvErrorMessage.text = "Vous n'avez pas répondu à une demande “Dispo dans l'heure” en moins de $timeDuration minutes. En conséquence, vous ne pouvez plus activer l’option jusqu'à la fin du mois."
        } else {
            ViewUtils.ensureVisible(bind.checkBoxAccept)
            ViewUtils.ensureGone(bind.tvErrorMessage)
            // Empty time left means nothing is active: show the activate label and hide the
            // countdown.
            if (res.availableEndAtTimeleftFormatted.isNullOrEmpty()) { //no option activated
                bind.btnValid.btn.text = "Activer “Dispo dans l’heure”"
                ViewUtils.ensureVisible(bind.checkBoxAccept)
                ViewUtils.ensureGone(bind.layoutTimeLeft)
            } else { //option already activated
                bind.btnValid.btn.text = "Désactiver “Dispo dans l’heure”"
                ViewUtils.ensureGone(bind.checkBoxAccept)
                ViewUtils.ensureVisible(bind.layoutTimeLeft)
                bind.tvTimeLeft.text = res.availableEndAtTimeleftFormatted
            }
        }

        bind.tvTitleRespondInTime.text = "Répondez en moins de $timeDuration minutes"
        bind.tvDescriptionRespondInTime.text = "Vous êtes sollicité : sans réponse en moins de $timeDuration minutes chrono (positive ou négative), vous perdez l’option et vous ne pourrez plus l’activer jusqu’à la fin du mois."
        bind.checkBoxAccept.text = "Je m’engage à répondre aux demandes “Dispo dans l’heure” en moins de $timeDuration minutes et à intervenir dans la foulée."
        bind.tvErrorMessage.text = "Vous n’avez pas répondu à une demande “Dispo dans l’heure” en moins de $timeDuration minutes. En conséquence, vous ne pouvez plus activer l’option jusqu’à la fin du mois."

        // Bound after the texts so the handler captures this same result.
        setUpButtonCLick(res)

        val listTime = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, res.availableEndAtListName)
        bind.edtAvailabilityTime.setAdapter(listTime)
        // The selected time is converted to the list's format ("15:30" to "15h30"). The first name
        // containing it is chosen, or null if none does. Passing false stops the dropdown from
        // filtering.
        if (res.availableEndAtSelected.isNotBlank()) {
            val value = res.availableEndAtSelected.replace(":", "h")
            val find = res.availableEndAtListName.firstOrNull { it.contains(value) }
            bind.edtAvailabilityTime.setText(find, false)
        } else {
            // With nothing selected, the first slot is the default; getItem(0) throws on an empty
            // list.
            bind.edtAvailabilityTime.setText(listTime.getItem(0), false)
        }

    }

    /**
     * generate a list of 24 half-hour time slots starting from the next half hour, formatted like "14h30"
     */
    @Deprecated("Not to use -> use Api")
    fun generateTimeList(): List<String> {
        val listTime = mutableListOf<String>()
        val date = DateTime.now() //joda time
        // Rounds up to the next half hour: 14:10 becomes 14:30 and 14:45 becomes 15:00. Seconds
        // are kept.
        val dateClean = if (date.minuteOfHour < 30) date.withMinuteOfHour(30) else
            date.withMinuteOfHour(0).plusHours(1)
        for (i in 0 until 24) {
            // The hour of the first slot. A later slot with a smaller hour has passed midnight and
            // gets " (demain)". For example, starting at 22:30, the slot 00h00 has hour 0 < 22.
            val hour = dateClean.hourOfDay
            val finalDate = dateClean.plusMinutes(i * 30)
            // Hours below 10 are zero-padded and minute 0 is written as "00", so the 24 slots span
            // twelve hours in the form "09h30".
            listTime.add("${if (finalDate.hourOfDay < 10) "0" + finalDate.hourOfDay else finalDate.hourOfDay}h${if (finalDate.minuteOfHour == 0) "00" else finalDate.minuteOfHour}${if (finalDate.hourOfDay < hour) " (demain)" else ""}")
        }
        return listTime
    }

    companion object {
        @JvmStatic
        fun create(showLostAvailableNow: Boolean = false): AvailableNowFragment {
            // showLostAvailableNow is set on the new instance before it is attached, so
            // onViewCreated sees it.
            val fragment = AvailableNowFragment()
            fragment.showLostAvailableNow = showLostAvailableNow
            return fragment
        }
    }
}
