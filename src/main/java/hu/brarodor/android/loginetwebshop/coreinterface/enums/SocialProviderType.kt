/*
 * Four social provider values: facebook, google, mcom and test.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.enums

enum class SocialProviderType {
    facebook,
    google,
    mcom,
    test;
}
