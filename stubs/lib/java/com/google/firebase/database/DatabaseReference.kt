// A stand-in for Firebase Realtime Database's DatabaseReference (library
// com.google.firebase:firebase-database), not the real one: values live in this process only.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper

/**
 * One path of the in-process database.
 */
class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: String) {

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, if (path.isEmpty()) pathString else "$path/$pathString")

    /**
     * Stores value at this path; null removes it.
     */
    fun setValue(value: Any?) {
        database.write(path, value)
    }

    /**
     * Reads the value once and hands it to the listener on the main thread, later, as the real
     * database does.
     */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val snapshot = DataSnapshot(database.read(path))
        Handler(Looper.getMainLooper()).post { listener.onDataChange(snapshot) }
    }
}
