// A stand-in for Firebase Realtime Database's ValueEventListener (library
// com.google.firebase:firebase-database), not the real one.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(dataSnapshot: DataSnapshot)

    /**
     * Never called by this in-process stand-in, whose reads cannot fail.
     */
    fun onCancelled(databaseError: DatabaseError)
}
