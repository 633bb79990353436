package hu.brarodor.android.loginetwebshop.event

/**
 * The replacement product cell of the cart item with this variant id was opened; the other cells
 * close.
 */
class ReplacementCellOpenedEvent(val id: String)
