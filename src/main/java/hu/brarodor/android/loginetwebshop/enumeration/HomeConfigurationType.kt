package hu.brarodor.android.loginetwebshop.enumeration

/**
 * Seven plain constants naming kinds of home configuration entries, with no data.
 */
enum class HomeConfigurationType {
    QUICK_ACTIONS,
    BANNER,
    COLLECTION,
    PRODUCT_CAROUSEL,
    SMALL_COLLECTION,
    SING_UP,
    CONTACT
}
