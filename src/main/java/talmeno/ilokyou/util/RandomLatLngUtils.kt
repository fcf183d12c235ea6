package talmeno.ilokyou.util

import com.google.android.gms.maps.model.LatLng
import java.util.Random
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Returns a uniform random point within radius metres of the centre.
 */
fun getRandomLocation(longitude: Double, latitude: Double, radius: Int): LatLng {
    val random = Random()

    // Convert radius from meters to degrees.
    val radiusInDegrees = radius / 111000.0

    val u = random.nextDouble()
    val v = random.nextDouble()
    // Taking the square root of u spreads points evenly over the disc instead of clustering them
    // at the centre.
    val w = radiusInDegrees * sqrt(u)
    val t = 2 * Math.PI * v
    val x = w * cos(t)
    val y = w * sin(t)

    // Adjust the x-coordinate for the shrinking of the east-west distances.
    val newX = x / cos(Math.toRadians(latitude))
    val foundLongitude = newX + longitude
    val foundLatitude = y + latitude
    println("Longitude: $foundLongitude  Latitude: $foundLatitude")

    return LatLng(foundLatitude, foundLongitude)
}
