/*
 * Holds a nullable username and password, both fixed once constructed.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

data class ClassicLoginClientData(

    val username: String?,
    val password: String?
)
