// A stand-in for Firebase Realtime Database's FirebaseDatabase (library
// com.google.firebase:firebase-database), not the real one: no registry serves it and the Firebase
// server is not rebuilt, so the values live in this process only.
package com.google.firebase.database

/**
 * The process-wide database: a value per path ("orders/42"), kept in memory.
 */
class FirebaseDatabase private constructor() {

    private val values = HashMap<String, Any>()

    /**
     * The root of the database.
     */
    val reference: DatabaseReference
        get() = DatabaseReference(this, "")

    internal fun read(path: String): Any? = synchronized(values) { values[path] }

    /**
     * A null value deletes the path.
     */
    internal fun write(path: String, value: Any?) {
        synchronized(values) {
            if (value == null) values.remove(path) else values[path] = value
        }
    }

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}
