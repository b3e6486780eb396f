/*
 * Carries a heading, a list of rails and a next-page flag as Gson parses them, and flattens them
 * into a Parcel. The constructor reads heading, rails and flag back in the same order that
 * writeToParcel writes them. Each rail is written and read through RailMeta's own parcel methods,
 * so the rails' bytes sit between the heading and the flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SectionData(
    @SerializedName("Heading") val sectionHeading: String? = null,
    @SerializedName("Rails") val rails: List<RailMeta>? = null,
    @SerializedName("HasNextPage") val hasNextPage: Boolean? = null
    ) : Parcelable{
        /**
         * An empty list writes 1 and then a size of 0, and it reads back as an empty list, not
         * null. A null list is a single 0, and no size follows it.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<RailMeta>(size)
                for (index in 0 until size) {
                    list.add(RailMeta.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if(parcel.readInt() ==0) null else parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sectionHeading)
            // Null flag, then the size and each rail
            if (rails == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(rails.size)
                for (rail in rails) {
                    rail.writeToParcel(parcel, flags)
                }
            }
            // Three states fit here: null writes 0, true writes 1,1 and false writes 1,0.
            hasNextPage?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SectionData> {
            override fun createFromParcel(parcel: Parcel): SectionData {
                return SectionData(parcel)
            }

            override fun newArray(size: Int): Array<SectionData?> {
                return arrayOfNulls(size)
            }
        }
    }
