/*
 * Gets the device position once for each listener. A recent cached GPS or network fix is delivered
 * at once; otherwise a single update is requested from an enabled provider, and the account
 * address is the last fallback. Each delivery path calls a listener only if removing it from
 * listeners succeeds, so it is called at most once, and clear() cancels pending ones.
 */
package talmeno.ilokyou.app

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import java.util.ArrayList
import java.util.Date
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.MyLocationManager

class MyLocation(private val context: Context) {

    interface Listener {
        fun onUpdate(latitude: Double, longitude: Double)
        fun unavailable()
    }

    private val listeners: ArrayList<Listener> = ArrayList()

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Passes one-shot provider callbacks to a Listener; on timeout it falls back to the account
     * address.
     */
    private inner class InternalLocationListener(
        private val listener: Listener
    ) : MyLocationManager.MyLocationListener {

        override fun onLocationChanged(location: Location) {
            if (listeners.remove(listener)) {
                listener.onUpdate(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            }
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onTimeout() {
            siteLocation(listener)
        }
    }

    /**
     * With current user id 0 nothing happens and the listener stays registered. apply returns the
     * account, so run executes only when account is null.
     */
    private fun siteLocation(listener: Listener) {
        if (dataHolder().currentUser.id != 0) {
            dataHolder().account?.apply {
                if (listeners.remove(listener)) {
                    listener.onUpdate(userAddress.latitude, userAddress.longitude)
                }
            } ?: run {
                if (listeners.remove(listener)) {
                    listener.unavailable()
                }
            }
        }
    }

    fun clear() {
        listeners.clear()
    }

    /**
     * getLastKnownLocation throws this without location permission.
     */
    @Throws(SecurityException::class)
    fun requestUpdate(listener: Listener) {

        listeners.add(listener)

        // 600,000 ms (10 min) is the GPS age limit; a fix is delivered directly only if it is at
        // most half this age, 300,000 ms.
        val expectedTime = 1000 * 60 * 10L

        val curTime = Date().time

        var location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)

        // Example: a 7-minute-old GPS fix is kept and then fails the 5-minute test below. A
        // 12-minute-old one is replaced by the network fix, even if that fix is older or null.
        if (location == null || curTime - location.time > (expectedTime)) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }


        if (location != null && curTime - location.time <= expectedTime / 2) {
            if (listeners.remove(listener)) {
                listener.onUpdate(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            }
        } else {
            // Network is tried before GPS.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                MyLocationManager.requestSingleUpdate(
                    context,
                    LocationManager.NETWORK_PROVIDER,
                    InternalLocationListener(listener),
                    Looper.myLooper(),
                    4000
                )
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                MyLocationManager.requestSingleUpdate(
                    context,
                    LocationManager.GPS_PROVIDER,
                    InternalLocationListener(listener),
                    Looper.myLooper(),
                    4000
                )
            } else {
                siteLocation(listener)
            }
        }
    }
}
