// A stand-in for Firebase Realtime Database's DataSnapshot (library
// com.google.firebase:firebase-database), not the real one.
package com.google.firebase.database

/**
 * The value read at one path, or null when nothing is stored there.
 */
class DataSnapshot internal constructor(private val value: Any?) {

    /**
     * The value as valueType, or null. Any whole number is given as a Long when a Long is asked
     * for, as the real database stores whole numbers as Long.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getValue(valueType: Class<T>): T? {
        val value = value ?: return null
        val type = valueType.kotlin.javaObjectType
        return (if (value is Number && type == Long::class.javaObjectType) value.toLong() else type.cast(value)) as T
    }
}
