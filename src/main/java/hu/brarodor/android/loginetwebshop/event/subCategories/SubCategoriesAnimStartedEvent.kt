package hu.brarodor.android.loginetwebshop.event.subCategories

/** A subCats animációja elindul
 * */
class SubCategoriesAnimStartedEvent
