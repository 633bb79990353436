/*
 * Wraps the array of contacts entries, with equals and hashCode overridden together so both depend
 * on the array's elements in order.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.profile

data class ContactsConfigurationModel(val contactsConfigurationItemModels: Array<ContactsConfigurationItemModel>) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContactsConfigurationModel

        if (!contactsConfigurationItemModels.contentEquals(other.contactsConfigurationItemModels)) return false

        return true
    }

    override fun hashCode(): Int {
        // Must stay content-based to match equals when instances are used as hash keys.
        return contactsConfigurationItemModels.contentHashCode()
    }
}
