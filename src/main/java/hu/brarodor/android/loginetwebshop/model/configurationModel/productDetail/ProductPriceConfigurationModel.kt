/*
 * Empty class with no properties, so equality is by reference.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

class ProductPriceConfigurationModel
