package hu.brarodor.android.loginetwebshop.util

import android.location.Location
import hu.brarodor.android.loginetwebshop.shared.extensions.locale

object LocationUtils {

    /**
     * Straight-line distance in whole metres from the location to the coordinates.
     */
    fun getDistance(location: Location, latitude: Double, longitude: Double): Int {
        val results = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, results)
        return results[0].toInt()
    }

    /**
     * Comparator value: negative when the first point is closer to the location than the second,
     * positive when it is farther, 0 when they are equally far.
     */
    fun getDistanceDifference(
        location: Location,
        firstLatitude: Double,
        firstLongitude: Double,
        secondLatitude: Double,
        secondLongitude: Double
    ): Int = getDistance(location, firstLatitude, firstLongitude)
        .compareTo(getDistance(location, secondLatitude, secondLongitude))

    /**
     * Metres as kilometres with one decimal in the app's locale, e.g. 1250 gives "1,3".
     */
    fun formatDistanceToKm(distanceInMeters: Int): String =
        String.format(locale, "%.1f", distanceInMeters / 1000.0)
}
