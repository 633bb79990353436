package hu.brarodor.android.loginetwebshop.model.configurationModel.checkout

/**
 * Configuration model for the checkout session selector(select contact info).
 *
 * @property isContactInfoVisible establishes whether the contact info(billing and shipping data)
 * is visible or not.
 */
data class SessionSelectorConfigurationModel(
    val isContactInfoVisible: Boolean
){

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if(other !is SessionSelectorConfigurationModel)
            return false
        if(this.isContactInfoVisible != other.isContactInfoVisible)
            return false
        return true
    }

    override fun hashCode(): Int {
        // Only this flag is compared in equals, so any fixed value per flag keeps hashCode
        // consistent: true hashes to 1 and false to 0.
        return if (isContactInfoVisible) 1 else 0
    }
}
