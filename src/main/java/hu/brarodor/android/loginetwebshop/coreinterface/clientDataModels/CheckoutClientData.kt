/*
 * Bundles a CreateType, a copyReferenceId and optional order upload data, which defaults to null.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.clientDataModels

import hu.brarodor.android.loginetwebshop.coreinterface.enums.CreateType

data class CheckoutClientData(var createType: CreateType?,var copyReferenceId: String?, var data: OrderUploadClientData? =null )
