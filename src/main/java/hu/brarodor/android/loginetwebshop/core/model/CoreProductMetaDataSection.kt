/*
 * Parcels a product metadata section made of an optional SectionType, title and description,
 * optional lists of parameters and downloadables, and an optional media block. writeToParcel emits
 * the fields in declaration order, and an int presence flag comes before each nullable enum,
 * object or list. Lists also carry their size before their element records. createFromParcel
 * mirrors that sequence step by step, and each nested record is written and read by its element
 * type's own writeToParcel and CREATOR. Any change to field order or encoding must therefore be
 * made on both sides and in those types.
 */
package hu.brarodor.android.loginetwebshop.core.model

import android.os.Parcel
import android.os.Parcelable

import hu.brarodor.android.loginetwebshop.coreinterface.enums.SectionType

import java.util.ArrayList

data class CoreProductMetaDataSection(var sectionType: SectionType? = null,
                                      var title: String? = null,
                                      var description: String? = null,
                                      var parameters: ArrayList<CoreProductParameter>? = null,
                                      var media: CoreProductMedia? = null,
                                      var downloadables: ArrayList<CoreDownloadable>? = null): Parcelable {
    companion object CREATOR: Parcelable.Creator<CoreProductMetaDataSection> {
        override fun createFromParcel(source: Parcel): CoreProductMetaDataSection {
            val typeExists = source.readInt() != 0
            // The enum travels by constant name; valueOf throws IllegalArgumentException if the
            // name read matches no SectionType constant.
            val type = if (typeExists) SectionType.valueOf(source.readString()!!) else null
            // Strings need no flag because Parcel.writeString and readString round-trip null on
            // their own.
            val title = source.readString()
            val description = source.readString()
            val parametersExist = source.readInt() != 0
            val parameters = if (parametersExist) {
                // With 3 parameters the stream holds 1, 3 and three parameter records; an empty
                // list writes 1, 0 and is read back as an empty list, not null.
                val parametersSize = source.readInt()
                val parametersList = ArrayList<CoreProductParameter>(parametersSize)
                for (i in 1..parametersSize) {
                    parametersList.add(CoreProductParameter.CREATOR.createFromParcel(source))
                }
                parametersList
            } else null
            val mediaExists = source.readInt() != 0
            val media = if (mediaExists) CoreProductMedia.CREATOR.createFromParcel(source) else null
            val downalodablesExist = source.readInt() != 0
            val downloadables = if (downalodablesExist) {
                val dowloadablesSize = source.readInt()
                val dowloadablesList = ArrayList<CoreDownloadable>(dowloadablesSize)
                for (i in 1..dowloadablesSize) {
                    dowloadablesList.add(CoreDownloadable.CREATOR.createFromParcel(source))
                }
                dowloadablesList
            } else null
            return CoreProductMetaDataSection(type, title, description, parameters, media, downloadables)
        }

        override fun newArray(size: Int): Array<CoreProductMetaDataSection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sectionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(sectionType!!.name)
        }
        dest.writeString(title)
        dest.writeString(description)
        if (parameters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parameters!!.size)
            for (parameter in parameters!!) {
                parameter.writeToParcel(dest, flags)
            }
        }

        if (media == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Media has no size field; CoreProductMedia's own record follows the flag directly.
            media!!.writeToParcel(dest, flags)
        }

        if (downloadables == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(downloadables!!.size)
            for (downloadable in downloadables!!) {
                downloadable.writeToParcel(dest, flags)
            }
        }
    }
}
