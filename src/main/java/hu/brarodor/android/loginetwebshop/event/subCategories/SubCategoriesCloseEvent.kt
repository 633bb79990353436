package hu.brarodor.android.loginetwebshop.event.subCategories

/** A subCat bezárását jelzi
 * */
class SubCategoriesCloseEvent
