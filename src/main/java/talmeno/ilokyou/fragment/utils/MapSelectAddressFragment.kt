/*
 * Lets the user pick an address by panning a map. Each camera move records the map center,
 * collapses the bottom panel and hides the app bar, then restarts a 400 ms countdown, so only a
 * pause in movement triggers a reverse lookup through the activity-scoped SearchAddressViewModel.
 * A found address enables the validate button. Clicking it passes the address to onValidAddress,
 * sets it as the activity result under "address_selected" and pops the back stack. The map view
 * follows the fragment lifecycle, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package talmeno.ilokyou.fragment.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMapSelectAddressBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.navigation.addFragmentFromBottom
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils

class MapSelectAddressFragment : BaseFragment() {
    var _bind: FragmentMapSelectAddressBinding? = null
    /**
     * Throws if read while _bind is null, that is before onCreateView or after onDestroyView,
     * which is why the lookup callback checks _bind first.
     */
    val bind: FragmentMapSelectAddressBinding get() = _bind!!

    /**
     * Seeded by create and overwritten with the camera target on every move. onCreateView reads
     * them to choose the start point, and the timer reads them for the lookup.
     */
    private var longitudeSelect: Double? = null
    private var latitudeSelect: Double? = null

    /**
     * Defaults to a no-op, so a fragment built without create still works when validated.
     */
    var onValidAddress: ((ResourceUserAddressModel) -> Unit) = {}
    val viewModel: SearchAddressViewModel by activityViewModels()

    // Debounces camera moves before resolving the address at the map center
    private val timerLocation = object : CountDownTimer(400, 50) {
        // Runs once, 400 ms after the last camera move, because every move cancels and restarts
        // the timer.
        override fun onFinish() {
            ViewUtils.ensureVisible(bind.appBar)
            // Frames 0–20 are the segment played while moving. At or below frame 20, the dot
            // switches to the 20–39 segment.
            if  (bind.lotLocationDot.frame <= 20) {
                bind.lotLocationDot.setMinAndMaxFrame(
                    20, 39
                )
                bind.lotLocationDot.playAnimation()
            }
            // A missing coordinate falls back to 0.0. The first lambda shows lookup errors as a
            // toast, and the trailing one receives the address or null.
            viewModel.getAddressFromLocationFetch(
                longitudeSelect?:0.0,
                latitudeSelect?:0.0, {
                    context?.let { ctx -> PimpMyToast(ctx).error(it) }
                }
            ) { address ->
                if (_bind == null) return@getAddressFromLocationFetch
                if (address != null) {
                    ViewUtils.enableContent(bind.btnValidAddress, true)
                    bind.tvAddressSelected.text = address.fullAddress
                    // The listener is replaced after each successful lookup, so a click always
                    // sends the latest address.
                    bind.btnValidAddress.setOnDebouncedClickListener {
                        onValidAddress.invoke(address)
                        val resultIntent = Intent()
                        resultIntent.putExtra("address_selected", address)
                        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    // Restores the bottom panel from the gu_2 height set during movement so the
                    // address row shows again.
                    bind.layoutBottom.layoutParams = bind.layoutBottom.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                } else {
                    // No address found: the button stays disabled, the text is cleared and a
                    // warning toast is shown.
                    ViewUtils.enableContent(bind.btnValidAddress, false)
                    bind.tvAddressSelected.text = ""
                    PimpMyToast(requireContext()).orangeTopToast("Veuillez choisir une adresse valide en France métropolitaine.")
                    bind.layoutBottom.layoutParams = bind.layoutBottom.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                ViewUtils.ensureGone(bind.searchLocationAddressLoader)
            }
        }
        // Fires every 50 ms, about 8 times per countdown. If the movement segment has already
        // reached frame 20, the second segment starts before the countdown ends.
        override fun onTick(millisUntilFinished: Long) {
            if  (bind.lotLocationDot.frame == 20) {
                bind.lotLocationDot.setMinAndMaxFrame(20, 39)
                bind.lotLocationDot.playAnimation()
            }
        }
    }

    private fun setUpMap(lat: Double, long: Double) {
        bind.searchDetailMap.setClipToOutline(true)
        // Styling, gestures and the first camera position are applied only once the map has
        // loaded. Rotation is off, and there are no zoom buttons.
        bind.searchDetailMap.getMapAsync { map ->
            map.setOnMapLoadedCallback {
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_json))
                map.uiSettings.apply {
                    this.isMapToolbarEnabled = false
                    this.isMyLocationButtonEnabled = false
                    this.isZoomControlsEnabled = false
                    this.isZoomGesturesEnabled = true
                    this.isRotateGesturesEnabled = false
                    this.isScrollGesturesEnabledDuringRotateOrZoom = false
                    this.isScrollGesturesEnabled = true
                }
                val place = LatLng(lat, long)
                map.clear()
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 12f))
                // Fires repeatedly during a drag. Restarting the timer on each call means a 2 s
                // drag gives one lookup, about 400 ms after it stops.
                map.setOnCameraMoveListener {
                    longitudeSelect = map.cameraPosition.target.longitude
                    latitudeSelect = map.cameraPosition.target.latitude
                    timerLocation.cancel()
                    timerLocation.start()

                    ViewUtils.enableContent(bind.btnValidAddress, false)
                    ViewUtils.ensureVisible(bind.searchLocationAddressLoader)

                    // Starts the 0–20 segment only when the dot is idle at frame 0 or past frame
                    // 30. Repeated move events therefore do not restart it mid-play, and the panel
                    // collapse and app bar hide happen once per gesture.
                    if  ((!bind.lotLocationDot.isAnimating && bind.lotLocationDot.frame == 0) || bind.lotLocationDot.frame > 30 ) {
                        bind.lotLocationDot.setMinAndMaxFrame(
                            0, 20
                        )
                        bind.lotLocationDot.playAnimation()

                        bind.layoutBottom.layoutParams = bind.layoutBottom.layoutParams.apply {
                            height = resources.getDimensionPixelSize(R.dimen.gu_2)
                        }

                        ViewUtils.ensureGone(bind.appBar)
                    }
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @ExperimentalMaterialApi
    @ExperimentalUnitApi
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = FragmentMapSelectAddressBinding.inflate(inflater, container, false)
        // The map view needs its lifecycle forwarded: onCreate here, then onResume, onPause,
        // onLowMemory and onDestroy in the matching callbacks.
        bind.searchDetailMap.onCreate(savedInstanceState)
        bind.searchDetailMap.setViewTreeLifecycleOwner(viewLifecycleOwner)
        ViewUtils.enableContent(bind.btnValidAddress, false)
        ViewUtils.ensureVisible(bind.searchLocationAddressLoader)

        if (latitudeSelect != null && longitudeSelect != null) {
            // setUpMap takes latitude first, the reverse of the create parameter order.
            setUpMap(latitudeSelect!!, longitudeSelect!!)
        } else {
            setUpMap(dataHolder().currentUser.address.latitude, dataHolder().currentUser.address.longitude)
        }

        // Opens SearchAddressFragment prefilled with the shown address. A chosen result only
        // recenters the map at zoom 12 and does not set the selection itself.
        bind.tvAddressSelected.setOnDebouncedClickListener {
            parentFragmentManager.addFragmentFromBottom(
                SearchAddressFragment.create(bind.tvAddressSelected.text.toString(), canSelect = false, onValidAddress = {
                    bind.searchDetailMap.getMapAsync { map ->
                        val place = LatLng(it.latitude, it.longitude)
                        map.clear()
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 12f))
                    }
                })
            )
        }
        return bind.root
    }

    override fun onDestroyView() {
        // The timer is cancelled before _bind is cleared so onFinish cannot read bind afterwards.
        // The map is destroyed before super.
        timerLocation.cancel()
        bind.searchDetailMap.removeAllViews()
        bind.searchDetailMap.onDestroy()
        super.onDestroyView()
        _bind = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Uses _bind because this can run while no view exists.
        _bind?.searchDetailMap?.onLowMemory()
    }

    override fun onPause() {
        bind.searchDetailMap.onPause()
        super.onPause()
    }

    override fun onResume() {
        bind.searchDetailMap.onResume()
        super.onResume()
    }

    companion object {
        /**
         * Sets the fields directly on the new instance. If either coordinate is null, onCreateView
         * falls back to the current user's address.
         */
        fun create(
            longitude: Double?,
            latitude: Double?,
            onValidAddress: ((ResourceUserAddressModel) -> Unit)
        ) = MapSelectAddressFragment().apply {
            this.onValidAddress = onValidAddress
            this.longitudeSelect = longitude
            this.latitudeSelect = latitude
        }
    }
}
