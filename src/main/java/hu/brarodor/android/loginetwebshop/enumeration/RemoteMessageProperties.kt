/*
 * Six constants, each with a key string; REMOTE_MESSAGE_DATA is the only camelCase one
 * ("remoteMessageData").
 */
package hu.brarodor.android.loginetwebshop.enumeration

enum class RemoteMessageProperties(val value: String) {
    TITLE("title"),
    MESSAGE("message"),
    CONTENT("content"),
    ACTION("action"),
    INTERACTION("interaction"),
    REMOTE_MESSAGE_DATA("remoteMessageData")
}
