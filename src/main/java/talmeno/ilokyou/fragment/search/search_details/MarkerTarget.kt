/*
 * Coil target that turns a loaded avatar into a map marker at firstLatLng, then animates the
 * camera to that point.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.toBitmap

import coil.target.Target

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import talmeno.ilokyou.R
import talmeno.ilokyou.util.dimenPx

internal class MarkerTarget(
    private val firstLatLng: LatLng,
    private val map: GoogleMap
) : Target {

    /**
     * Placeholder and error drawables go to Target callbacks that are not overridden, so only a
     * loaded image makes a marker; each call adds another marker.
     */
    override fun onSuccess(result: Drawable) {
        val markerOptions = MarkerOptions().position(firstLatLng)
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                result.toBitmap(dimenPx(R.dimen.gu_5), dimenPx(R.dimen.gu_5))
            )
        ).anchor(0.5f, 0.5f)
        map.addMarker(markerOptions)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(firstLatLng, 11.0f)
        map.animateCamera(cameraUpdate)

    }
}
