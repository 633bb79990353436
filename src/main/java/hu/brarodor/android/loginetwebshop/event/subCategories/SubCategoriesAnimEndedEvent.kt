package hu.brarodor.android.loginetwebshop.event.subCategories

/** A subCats animációja befejeződött
 * */
class SubCategoriesAnimEndedEvent
