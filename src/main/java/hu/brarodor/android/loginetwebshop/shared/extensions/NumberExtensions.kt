/*
 * Defines arithmetic and comparison operators that accept nulls, plus rounding and random helpers.
 * A null receiver yields zero, and a null argument leaves the receiver unchanged.
 */
package hu.brarodor.android.loginetwebshop.shared.extensions

import java.util.Random
import kotlin.math.pow

/*               Számot manipuláó függvények                 */
operator fun Double?.minus(d: Double?): Double {
    return if (this == null) 0.0
    else d?.let {
        this - it
    } ?: this
}

operator fun Double?.times(d: Double?): Double {
    return if (this == null) 0.0
    else d?.let {
        this * it
    } ?: this
}

operator fun Double?.div(d: Double?): Double {
    return if (this == null) 0.0
    else d?.let {
        this / it
    } ?: this
}

/**
 * Math.rint rounds half to even, e.g. 2.345 at precision 1 becomes rint(23.45) / 10 = 2.3.
 */
fun Double.toFixed(precision: Int = 0) : Double {
    if (precision == 0) {
        return Math.rint(this)
    } else {
        val power = 10.0.pow(precision.toDouble())
        return Math.rint(this * power) / power
    }
}

operator fun Int?.minus(integer: Int?): Int {
    return if (this == null) 0
    else integer?.let {
        this - it
    } ?: this
}

/**
 * A null receiver gives -1, even when both are null, and a null argument gives 1.
 */
operator fun Int?.compareTo(integer: Int?): Int {
    return if (this == null) -1
    else integer?.let {
        this.compareTo(it)
    } ?: 1
}

/**
 * start..end intervallumból random számot ad vissza
 */
fun ClosedRange<Int>.random() : Int {
    val start = this.start
    val end = this.endInclusive
    // For 3..5 this is nextInt(3) + 3, which is one of 3, 4 or 5.
    return Random().nextInt(end - start + 1) + start
}
