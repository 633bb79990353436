/*
 * Pairs a nullable result of type T with a nullable error of type K.
 */
package hu.brarodor.android.loginetwebshop.coreinterface

class ResponseWrapper<T, K>(var data: T?, var error: K?)
