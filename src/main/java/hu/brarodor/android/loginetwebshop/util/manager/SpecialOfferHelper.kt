/*
 * Exposes the configured special offer flag name, read once when the object is first used.
 */
package hu.brarodor.android.loginetwebshop.util.manager

object SpecialOfferHelper {

    val specialOfferFlag: String = ConfigurationManager.getSpecialOfferConfigurationModel().specialOfferFlagName
}
