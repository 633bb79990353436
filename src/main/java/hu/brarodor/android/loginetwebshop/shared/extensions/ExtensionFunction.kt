package hu.brarodor.android.loginetwebshop.shared.extensions

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/*               Különféle extension függvények               */
/**
 * Nullable Double szám értékét kerekíti, átalakítja egésszé
 */
fun Double?.formatAccordingLocale(): String {
    // Null gives "". Otherwise rounds to a whole number and formats it with hu_HU grouping, e.g.
    // 1234.5 becomes 1235.
    return this?.roundToInt()?.run {
        nf.format(this)
    } ?: ""
}

/**
 * Ugyanaz, mint a fenti extension, paraméterként átadott értékkel
 */
@JvmName("formatValueAccordingLocale")
fun formatAccordingLocale(value: Double?): String = value.formatAccordingLocale()

/**
 * Két tizedesjegyre kerekít
 */
fun Double.roundAfterOperation(): Double =
    Math.pow(10.0, 2.0).let { factor ->
        (this * factor).roundToLong() / factor
    }

/**
 * Ugyanaz, mint a fenti extension, paraméterként átadott értékkel
 */
@JvmName("roundValueAfterOperation")
fun roundAfterOperation(value: Double): Double = value.roundAfterOperation()

/**
 * Egész értéket tizedesjegyek nélkül, más értéket változatlanul ír ki
 */
fun Double?.formatToString(): String {
    // 3.0 prints "3" and 3.5 prints "3.5". Null passes this check and prints "null".
    return if (this == this?.toLong()?.toDouble()) {
        String.format("%d", this?.toLong())
    } else {
        String.format("%s", this)
    }
}

val locale: Locale by lazy { Locale("hu", "HU") }

val nf: NumberFormat by lazy { NumberFormat.getInstance(locale) }

/**
 * Dátumot formáz, alapértelmezetten "yyyy.MM.dd." mintával és hu_HU locale-lal
 */
fun Date.formatToString(pattern: String?, locale: Locale?): String {
    // A null argument falls back to the default.
    val pattern = pattern ?: "yyyy.MM.dd."
    val locale = locale ?: Locale("hu", "HU")

    return SimpleDateFormat(pattern, locale).format(this)
}
