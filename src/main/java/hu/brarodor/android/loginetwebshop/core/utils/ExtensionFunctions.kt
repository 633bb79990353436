package hu.brarodor.android.loginetwebshop.core.utils

import hu.brarodor.android.loginetwebshop.core.repository.RepositoryFactory
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SortType

import okhttp3.ResponseBody

/**
 * ResponseBody extension function to return proper message response depending on the type of response
 * */
internal fun ResponseBody?.message(errorMessage: String): String {
    val errorMessageSubtype = this?.contentType()?.subtype

    // HTML error bodies are not parsed; the caller's errorMessage is returned as is.
    return if (errorMessageSubtype == "html") {
        errorMessage
    } else {
        // A null body, or a parsed response without a message, falls back to errorMessage.
        val errorResponse = this?.let { RepositoryFactory.errorResponseFromResponseBody(it) }
        errorResponse?.message ?: errorMessage
    }
}

/**
 * Plain-call form of ResponseBody?.message, used as message(response?.errorBody(), fallback).
 */
@JvmName("messageOf")
internal fun message(responseBody: ResponseBody?, errorMessage: String): String =
    responseBody.message(errorMessage)

/**
 * Null or unlisted values give null, so callers leave out the sort parameter.
 */
internal fun SortType?.getValue(): String? {
    return when (this) {
        SortType.asc -> "asc"
        SortType.desc -> "desc"
        else -> null
    }
}
