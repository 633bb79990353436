/*
 * Six camelCase constants; name() returns them as written, such as "dealOfTheDay".
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class ProductCarouselId {
    dealOfTheDay,
    dealOfTheWeek,
    dealOfTheMonth,
    weekly,
    bestseller,
    outlet,
}
