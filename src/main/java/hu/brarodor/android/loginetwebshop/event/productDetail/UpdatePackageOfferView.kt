/*
 * Plain class without fields or members, so its instances differ only by identity.
 */
package hu.brarodor.android.loginetwebshop.event.productDetail

class UpdatePackageOfferView
