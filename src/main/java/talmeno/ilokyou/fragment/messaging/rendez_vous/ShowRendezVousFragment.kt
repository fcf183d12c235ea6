/*
 * Displays one confirmed rendez-vous from an ActionRendezVous: it fills the date, hours, address,
 * title and optional information, draws a fixed map with a marker, and wires buttons to propose a
 * new meeting, cancel this one, or add it to a calendar. The rdv property must be set before the
 * view is created, which create and Dest.toFragment do; onViewCreated then drives setupView, which
 * calls setUpMap and setupListeners. The MapView's lifecycle is forwarded by hand from the
 * fragment callbacks. A successful cancel finishes the host activity with RESULT_OK.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentShowRendezVousBinding
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.ActionRendezVous
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.InitRendezVousModel
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.calendar.CalendarEvent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe

class ShowRendezVousFragment : BaseFragment() {

    private var _bind: FragmentShowRendezVousBinding? = null
    /**
     * Throws if read while _bind is null, which is before onCreateView runs or after onDestroy
     * clears it, so view code must run only between those points.
     */
    private val bind get() = _bind!!
    private val viewModel by viewModels<RendezVousViewModel>()

    /**
     * Holds the meeting shown on screen; create fills it, and if it is still null when the view is
     * created the screen shows an error toast and closes.
     */
    var rdv: ActionRendezVous? = null

    /**
     * Marks the result as OK and closes the host activity; if the fragment is detached, activity
     * is null and neither call happens.
     */
    private fun finishAct() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Nothing is drawn unless both coordinates are present, and then the map clicks and the
     * address tap are not wired either. Styling, the marker and both listeners wait for the
     * map-loaded callback.
     */
    private fun setUpMap(rdv: ActionRendezVous) {

        if (rdv.latitude != null && rdv.longitude != null) {

            bind.mapView.getMapAsync { googleMap ->

                googleMap.setOnMapLoadedCallback {

                    googleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            bind.root.context, R.raw.map_style_json_bis
                        )
                    )
                    // Toolbar, buttons and all gestures are turned off, so the map is a fixed
                    // preview and a tap is left to the click listener below.
                    googleMap.uiSettings.isMapToolbarEnabled = false
                    googleMap.uiSettings.isMyLocationButtonEnabled = false
                    googleMap.uiSettings.isZoomControlsEnabled = false
                    googleMap.uiSettings.isZoomGesturesEnabled = false
                    googleMap.uiSettings.isRotateGesturesEnabled = false
                    googleMap.uiSettings.isScrollGesturesEnabled = false

                    // The !! are backed by the null check at the top of setUpMap; zoom level 11
                    // shows an area around the single marker.
                    with(LatLng(rdv.latitude!!, rdv.longitude!!)) {
                        // Clears anything already on the map, so a repeated load callback leaves
                        // one marker rather than adding another.
                        googleMap.clear()
                        googleMap.addMarker(
                            MarkerOptions()
                                .position(this)
                        )
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(this, 11f))
                    }

                    // Opens the meeting place in Google Maps
                    googleMap.setOnMapClickListener {
                        // With latitude 48.85 and longitude 2.35 the URI reads geo:48.85,2.35?q=
                        // followed by the formatted address.
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("geo:${rdv.latitude},${rdv.longitude}?q=${rdv.addressFormatted}")
                        )
                        // Restricts the intent to the Google Maps package, so the chooser is
                        // skipped.
                        intent.setPackage("com.google.android.apps.maps")
                        startActivity(intent)
                    }
                    // Tapping the address text opens the same geo intent, but only after the map
                    // has loaded.
                    bind.tvAddress.setOnDebouncedClickListener {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("geo:${rdv.latitude},${rdv.longitude}?q=${rdv.addressFormatted}")
                        )
                        intent.setPackage("com.google.android.apps.maps")
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun setupListeners(rdv: ActionRendezVous) {

        bind.btnMakeNew.setOnDebouncedClickListener {
            // Swaps this screen for the create form, pre-filled from the current meeting via
            // InitRendezVousModel.fromActionRdv.
            parentFragmentManager.replace(
                CreateRendezVousFragment.create(
                    InitRendezVousModel.fromActionRdv(rdv)
                ), false, true
            )
        }

        bind.btnCancelRdv.setOnDebouncedClickListener(animate = true) {
            // Picks the other participant: if the current user sent the meeting, the recipient is
            // named, otherwise the sender.
            val userName = if (rdv.senderId.isThisMe()) {
                rdv.recipientDisplayName
            } else {
                rdv.senderDisplayName
            }

            // Cancelling needs a confirmation step; the cancel button has an empty action.
            GenericPopUpDialog().apply {
                title = this@ShowRendezVousFragment.getString(R.string.meeting_meeting_proposed_cancel_meeting)
                message =
                    this@ShowRendezVousFragment.getString(
                        R.string.meeting_meeting_proposed_cancel_meeting_verification, userName
                    )
                addTextViewButton(
                    this@ShowRendezVousFragment.getString(R.string.cancel_cta),
                    null
                ) {}
                addTextViewButton(
                    this@ShowRendezVousFragment.getString(R.string.confirm_cta),
                    R.color.information
                ) {
                    // The meeting is cancelled by its channelId; an error shows a toast built from
                    // the dialog's own context, and success closes the activity with RESULT_OK.
                    viewModel.cancelRdv(
                        channelId = rdv.channelId, onError = {
                            PimpMyToast(this@apply.requireContext()).error(it)
                        }, onSuccess = {
                            finishAct()
                        })
                }
            }.show(childFragmentManager)
        }

        bind.addToCalandar.setOnDebouncedClickListener(animate = true) {
            // Null, empty or whitespace-only information selects the template without the
            // information argument.
            val description = if (rdv.information.isNullOrBlank()) {
                string(
                    R.string.meeting_meeting_proposed_annulation_meeting,
                    rdv.searchUser.displayName,
                    rdv.offererUser.displayName,
                    rdv.category,
                    rdv.channelId
                )
            } else {
                string(
                    R.string.meeting_meeting_proposed_annulation_meeting_information,
                    rdv.searchUser.displayName,
                    rdv.offererUser.displayName,
                    rdv.category,
                    rdv.channelId,
                    rdv.information
                )
            }

            // The event title names the recipient before the sender; createContentValue returns
            // the intent that is started next.
            val intent = CalendarEvent(
                rdv.start,
                rdv.end,
                false,
                description,
                rdv.addressFormatted,
                string(
                    R.string.meeting_meeting_proposed_meeting_between,
                    rdv.recipientDisplayName,
                    rdv.senderDisplayName
                )
            ).createContentValue()
            startActivity(intent)
        }
    }

    private fun setupView(rdv: ActionRendezVous) {
        bind.tvDate.text = rdv.dateFormatted
        bind.tvHours.text = rdv.durationFormatted
        bind.tvAddress.text = rdv.addressFormatted

        // The title names the other participant, using the same sender check as the cancel dialog.
        if (rdv.senderId.isThisMe()) {
            bind.tvTitleRdv.text = string(
                R.string.meeting_meeting_proposed_meeting_with, rdv.recipientDisplayName
            )
        } else {
            bind.tvTitleRdv.text = string(
                R.string.meeting_meeting_proposed_meeting_with, rdv.senderDisplayName
            )
        }

        // The information section shows only for non-null text; an empty but non-null string still
        // shows it, whereas the calendar description treats blank as absent.
        rdv.information?.let {
            bind.tvInfoTitle.ensureVisible()
            bind.tvInfos.ensureVisible()
            bind.tvInfos.text = it
        } ?: run {
            bind.tvInfoTitle.ensureGone()
            bind.tvInfos.ensureGone()
        }

        // Runs after the text is set; setUpMap also wires the address tap, so that listener exists
        // only when coordinates are present.
        setUpMap(rdv)
        setupListeners(rdv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place while BaseFragment.onCreate
        // runs.
        matomoScreen = "MeetingConfirmed"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _bind = FragmentShowRendezVousBinding.inflate(inflater, container, false)
        // The MapView needs its own onCreate with the saved state before any getMapAsync call.
        bind.mapView.onCreate(savedInstanceState)
        // Clips the map's drawing to the view's outline, so it follows the shape of the view's
        // background.
        bind.mapView.clipToOutline = true
        bind.mapView.setViewTreeLifecycleOwner(viewLifecycleOwner)
        return bind.root
    }

    override fun onDestroy() {
        // Runs after onDestroyView, so the map teardown there can still reach the binding.
        super.onDestroy()
        _bind = null
    }

    override fun onDestroyView() {
        // Detaches the map's child views when the fragment view goes away, then destroys the
        // MapView with it.
        _bind?.mapView?.removeAllViews()
        _bind?.mapView?.onDestroy()
        super.onDestroyView()
    }


    override fun onLowMemory() {
        super.onLowMemory()
        _bind?.mapView?.onLowMemory()
    }

    override fun onPause() {
        // The map pauses before the fragment does, and the null-safe call skips it once the
        // binding has been cleared.
        _bind?.mapView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        // Resumes the map when the fragment becomes active again; it is skipped if no binding
        // exists.
        _bind?.mapView?.onResume()
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing meeting is shown as an error, and the screen closes rather than showing empty
        // fields.
        rdv?.let {
            setupView(it)
        } ?: run {
            PimpMyToast(requireContext()).error()
            finishAct()
        }
    }

    companion object {
        @JvmStatic
        fun create(rdv: ActionRendezVous) = ShowRendezVousFragment().apply {
            this.rdv = rdv
        }

        @Parcelize
        data class Dest(
            val rdv: ActionRendezVous
        ) : Destination, Parcelable {
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment(): Fragment = create(rdv)
        }
    }

}
