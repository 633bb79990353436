/*
 * Five Int counters, one through five, also exposed together through asHashMap.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable

import java.util.HashMap

interface Dispersion : Parcelable {
    fun asHashMap(): HashMap<Int, Int>

    var five: Int
    var four: Int
    var three: Int
    var two: Int
    var one: Int
}
