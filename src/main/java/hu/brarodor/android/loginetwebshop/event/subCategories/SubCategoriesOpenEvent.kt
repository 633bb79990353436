/*
 * Immutable event pairing a category ID string with an integer opened height, compared by value.
 */
package hu.brarodor.android.loginetwebshop.event.subCategories

data class SubCategoriesOpenEvent(
    val categoryId: String,
    val openedHeight: Int
)
