/*
 * Requests one location fix from a named provider, with a timeout. The companion gets the system
 * LocationManager and wraps it in a new instance, so the completed flag belongs to that request
 * alone. A disabled provider reports onTimeout immediately. Otherwise the first fix unregisters
 * the listener and forwards the location, and a delayed post on the given looper unregisters and
 * reports onTimeout if no fix has come.
 */
package talmeno.ilokyou.util

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class MyLocationManager private constructor(private val locationManager: LocationManager) {

    interface MyLocationListener : LocationListener {
        fun onTimeout()
    }

    /**
     * Set when a fix arrives so the timeout below knows not to fire. Each request uses its own
     * instance, so this flag is per call.
     */
    private var completed: Boolean = false

    private fun onRequestSingleUpdate(provider: String,
                                      listener: MyLocationListener,
                                      looper: Looper,
                                      timeout: Long) {
        if (!locationManager.isProviderEnabled(provider)) {
            listener.onTimeout()
            return
        }
        val updateListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                completed = true
                locationManager.removeUpdates(this)
                listener.onLocationChanged(location)
            }
            override fun onProviderDisabled(provider: String) {
                listener.onProviderDisabled(provider)
            }
            override fun onProviderEnabled(provider: String) {
                listener.onProviderEnabled(provider)
            }
        }
        // Zero minimum time and distance let the first available fix through.
        locationManager.requestLocationUpdates(provider, 0, 0f, updateListener)
        // The post is never cancelled. After a fix it still runs, but completed makes it do
        // nothing.
        Handler(looper).postDelayed({
            if (!completed) {
                locationManager.removeUpdates(updateListener)
                listener.onTimeout()
            }
        }, timeout)
    }

    companion object {

        fun requestSingleUpdate(context: Context, provider: String, listener: MyLocationListener,
                                looper: Looper?, timeout: Long) {

            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            MyLocationManager(locationManager).apply {
                // With a null looper nothing is requested, and the listener is never called.
                looper?.let {
                    onRequestSingleUpdate(provider, listener, it, timeout)
                }
            }
        }
    }
}
