package hu.brarodor.android.loginetwebshop.core.model

/**
 * PATCH /me body that changes the personal and company data of the user.
 */
data class CoreModifyPersonalInfoData(
    var personalInfo: CorePersonalInfo? = null,
    var companyInfo: CoreCompanyInfo? = null
)
