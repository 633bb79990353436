package hu.brarodor.android.loginetwebshop.util.deferredManager

/**
 * On fail callback
 */
interface Fail
