/*
 * Groups a section's id, heading and entries with an optional widget type and its raw widget JSON,
 * as Gson maps them, and carries the group through a Parcel. writeToParcel and the parcel
 * constructor walk the same field order and reuse Section's parcel methods for each entry. The
 * entry list must therefore stay third and the JSON text last.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class SectionWrapper(
    @SerializedName("Id") val id: String?,
    @SerializedName("Heading") val sectionHeader: String?,
    @SerializedName("Data") val sectionList: List<Section>?,
    @SerializedName("SectionType") val sectionType: String? = null,
    @SerializedName("SectionData") val sectionData : JsonElement? = null) : Parcelable {
        /** The section's widget type (SectionType), as the drawer builder reads it. */
        val type: String? get() = sectionType

        /** The section's raw widget JSON (SectionData). */
        val data: JsonElement? get() = sectionData

        /**
         * The size must be read right after the flag, because each Section then takes its own
         * fields from the parcel. A flag of 0 gives a null list, and nothing more is read for it.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Section>(size)
                for (index in 0 until size) {
                    list.add(Section.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
            parcel.readString()?.let { JsonParser().parse(it) }
        )

        /**
         * The JSON is stored as text because a Parcel has no slot for a JsonElement. The
         * constructor parses that text back into an element. A null string skips the parsing and
         * leaves sectionData null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(sectionHeader)
            // Null flag, then the size and each section
            if (sectionList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sectionList.size)
                for (section in sectionList) {
                    section.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(sectionType)
            // sectionData goes last as its JSON text, or null when absent.
            parcel.writeString(sectionData?.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR: Parcelable.Creator<SectionWrapper> {
            override fun createFromParcel(parcel: Parcel): SectionWrapper {
                return SectionWrapper(parcel)
            }

            override fun newArray(size: Int): Array<SectionWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
