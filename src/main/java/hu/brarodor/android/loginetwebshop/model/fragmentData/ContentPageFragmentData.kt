/*
 * Moves a content page's screen type, plus an optional page id and url, through a Parcel as
 * strings in the fixed order type, id, url.
 */
package hu.brarodor.android.loginetwebshop.model.fragmentData

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.enumeration.ContentPageScreenType

data class ContentPageFragmentData(val type: ContentPageScreenType,val pageId:String?=null,val pageUrl:String?=null) : Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(pageId)
        parcel.writeString(pageUrl)
    }
    companion object CREATOR : Parcelable.Creator<ContentPageFragmentData> {
        /**
         * Reads follow the write order; the id and url may come back null, but the type name must
         * match a ContentPageScreenType constant.
         */
        override fun createFromParcel(src: Parcel): ContentPageFragmentData = ContentPageFragmentData(ContentPageScreenType.valueOf(src.readString()!!),src.readString(),src.readString())
        override fun newArray(size: Int): Array<ContentPageFragmentData?> = arrayOfNulls(size)
    }
}
