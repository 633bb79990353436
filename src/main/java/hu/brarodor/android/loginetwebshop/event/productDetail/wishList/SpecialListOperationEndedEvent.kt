package hu.brarodor.android.loginetwebshop.event.productDetail.wishList

/** Signals that an operation on a special list has ended
 * @param variantId the variant ID of the affected item */
data class SpecialListOperationEndedEvent(
    val variantId: String
)
