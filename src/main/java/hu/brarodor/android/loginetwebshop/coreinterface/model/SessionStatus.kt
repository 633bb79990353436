/*
 * Parcelable contract exposing a session's status as a nullable SessionStatusType.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SessionStatusType

interface SessionStatus : Parcelable {
    val status: SessionStatusType?
}
