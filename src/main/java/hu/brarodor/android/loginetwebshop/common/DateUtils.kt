package hu.brarodor.android.loginetwebshop.common

/**
 * Same date patterns and locale lookup as util.DateUtils; both names refer to that one object.
 */
typealias DateUtils = hu.brarodor.android.loginetwebshop.util.DateUtils
