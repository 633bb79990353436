/*
 * Holds a replacement choice as an optional option type plus an optional, mutable list of
 * replacement variant ids.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import hu.brarodor.android.loginetwebshop.coreinterface.enums.ReplacementOptionType

import java.util.ArrayList

public data class ReplacementOptionUploadClientData (
    public var option: ReplacementOptionType?,
    public var replacementVariantIds: ArrayList<String>?
)
