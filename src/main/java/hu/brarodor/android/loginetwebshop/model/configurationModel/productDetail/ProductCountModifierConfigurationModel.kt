/*
 * An empty configuration class that carries no fields or behavior.
 */
package hu.brarodor.android.loginetwebshop.model.configurationModel.productDetail

class ProductCountModifierConfigurationModel
