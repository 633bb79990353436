package hu.brarodor.android.loginetwebshop.util

import android.content.Context
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import hu.brarodor.android.loginetwebshop.shared.extensions.locale
import java.util.Date
import java.util.Locale

/**
 * Date patterns of the app and the locale dates are shown in.
 */
object DateUtils {

    /** e.g. 2021.03.05. */
    const val yearShortMonthShortDayFormat = "yyyy.MM.dd."

    /** e.g. március 05. péntek */
    const val detailedMonthDayFormat = "MMMM dd. EEEE"

    /** e.g. 14:05 */
    const val hourMinuteFormat = "HH:mm"

    /** Short month name, e.g. márc. */
    const val monthFormat = "MMM"

    /** Day of month without a leading zero, e.g. 5 */
    const val simpleDayFormat = "d"

    /** e.g. 2021. március 05. */
    fun getYearMonthShortDayFormat() = "yyyy. MMMM dd."

    /** Day of month without a leading zero, so the first day of a month formats as "1". */
    fun getDayFormat() = simpleDayFormat

    fun getCurrentDate() = Date()

    /**
     * The first locale of the resources' configuration. Without resources it is hu_HU, the app's
     * default elsewhere too.
     */
    fun getLocaleFromContext(resources: Resources?): Locale =
        resources?.let { ConfigurationCompat.getLocales(it.configuration)[0] } ?: locale

    fun getLocaleFromContext(context: Context?): Locale = getLocaleFromContext(context?.resources)
}
