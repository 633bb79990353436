package hu.brarodor.android.loginetwebshop.util.deferredManager

/**
 * On progress callback
 */
interface Progress
