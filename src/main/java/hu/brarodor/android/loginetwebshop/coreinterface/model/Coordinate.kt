/*
 * Mutable latitude and longitude, both non-null Doubles.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

interface Coordinate : Parcelable {
    var latitude: Double
    var longitude: Double
}
