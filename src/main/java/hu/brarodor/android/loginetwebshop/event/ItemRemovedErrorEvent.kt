package hu.brarodor.android.loginetwebshop.event

/**
 * Removing the variant with this id from a user list failed, so its cell stops its remove
 * animation.
 */
class ItemRemovedErrorEvent(val id: String)
