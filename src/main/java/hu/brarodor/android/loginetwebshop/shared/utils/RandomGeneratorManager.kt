/*
 * Produces random strings by drawing each character uniformly from 62 letters and digits.
 */
package hu.brarodor.android.loginetwebshop.shared.utils

import kotlin.random.Random

object RandomGeneratorManager {

    fun generateRandomString(length: Int): String {
        val charset = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val charsetSize = charset.size
        // A length of zero or less gives an empty range, so the result is an empty string.
        val randomIndexes = (1..length).map {
            Random.nextInt(0, charsetSize)
        }
        return randomIndexes.map { charset[it] }.joinToString("")
    }

}
