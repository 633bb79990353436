/*
 * Groups optional login credentials and optional personal details into one registration payload.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

public data class RegistrationClientData (
    public val credentials: ClassicLoginClientData?,
    public val personalInfo: PersonalInfoClientData?
)
