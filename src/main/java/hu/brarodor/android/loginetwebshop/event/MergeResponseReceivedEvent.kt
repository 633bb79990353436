/*
 * Data class holding an ArrayList of MergeChoice; its equality compares the list contents.
 */
package hu.brarodor.android.loginetwebshop.event

import hu.brarodor.android.loginetwebshop.coreinterface.model.MergeChoice

data class MergeResponseReceivedEvent(val mergeChoices: ArrayList<MergeChoice>)
