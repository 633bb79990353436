// A stand-in for Firebase Realtime Database's DatabaseError (library
// com.google.firebase:firebase-database), not the real one.
package com.google.firebase.database

/**
 * The type of ValueEventListener.onCancelled's argument. The in-process stand-in never fails a
 * read, so none is ever made.
 */
class DatabaseError private constructor()
