/*
 * Holds the order tab configurations as an array, with equality and hashing based on array
 * contents.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.order

data class OrdersConfigurationModel(
    val tabs: Array<OrderTabItemConfigurationModel>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrdersConfigurationModel) return false

        // Arrays compare by identity, so elements are compared in order here.
        if (!tabs.contentEquals(other.tabs)) return false

        return true
    }

    override fun hashCode(): Int {
        return tabs.contentHashCode()
    }
}
