/*
 * Groups the social action icon entries, the contact link entries and an optional background color
 * id into one configuration value. The equality and hash of this value follow the contents of the
 * arrays rather than the array references.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.registration

data class SocialActionViewConfigurationModel(
    val socialActionIconsConfigurationItemModel: Array<SocialActionIconsConfigurationItemModel>,
    val contactLinkConfigurationItemModel: Array<ContactLinkConfigurationItemModel>,
    val backgroundColorResourceId: String? = null
) {

    /**
     * Array properties compare by reference by default, so the arrays are compared element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialActionViewConfigurationModel) return false
        if (!socialActionIconsConfigurationItemModel.contentEquals(other.socialActionIconsConfigurationItemModel)) return false
        if (!contactLinkConfigurationItemModel.contentEquals(other.contactLinkConfigurationItemModel)) return false
        if (backgroundColorResourceId != other.backgroundColorResourceId) return false
        return true
    }

    /**
     * This matches equals by folding the content hashes of both arrays and the nullable color id
     * with the multiplier 31, so models that are equal by content also hash alike.
     */
    override fun hashCode(): Int {
        var result = socialActionIconsConfigurationItemModel.contentHashCode()
        result = 31 * result + contactLinkConfigurationItemModel.contentHashCode()
        // A null color id adds 0. For example, two empty arrays each hash to 1, so the result is
        // 31*1+1=32 and then 31*32+0=992.
        result = 31 * result + (backgroundColorResourceId?.hashCode() ?: 0)
        return result
    }
}
