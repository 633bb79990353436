/*
 * Declares a Parcelable section of product details. The sectionType classifies its content, which
 * can include a title, media, a description, parameters and downloadable items.
 */
package hu.brarodor.android.loginetwebshop.coreinterface.model

import android.os.Parcelable
import hu.brarodor.android.loginetwebshop.coreinterface.enums.SectionType

interface ProductMetaDataSection : Parcelable {
    var title: String?
    var sectionType: SectionType?
    var media: ProductMedia?
    var description: String?
    var parameters: ArrayList<ProductParameter>?
    var downloadables: ArrayList<Downloadable>?
}
