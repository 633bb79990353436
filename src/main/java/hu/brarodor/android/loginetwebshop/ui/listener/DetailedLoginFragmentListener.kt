/*
 * Extends the login callbacks with results for whether the password field is empty.
 */
package hu.brarodor.android.loginetwebshop.ui.listener

interface DetailedLoginFragmentListener : LoginFragmentListener {
    fun passwordEmpty()
    fun passwordNotEmpty()
    /**
     * Gives the inherited one-argument emailExist an empty body, so an implementer only writes the
     * variant that also carries the password.
     */
    override fun emailExist(email: String) {}
    fun emailExist(email: String, password: String)
}
