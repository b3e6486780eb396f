/*
 * Describes drawer content: an optional header, an optional list of sections and a footer image
 * string. writeToParcel and createFromParcel share one order (header, sections, footer), with a 1
 * or 0 marker before each nullable nested part.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DrawerDataResponse(
    @SerializedName("Header")
    val header: Header?,
    @SerializedName("Sections")
    val sections: List<SectionWrapper>?,
    @SerializedName("FooterImage")
    val footerImage: String?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        header?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
            ?: parcel.writeInt(0)

        // A null list and an empty list stay distinct: null writes 0, while an empty list writes 1
        // then size 0 and reads back as an empty list.
        if (sections == null) {
            parcel.writeInt(0)
        } else  {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(footerImage)
    }

    companion object CREATOR : Parcelable.Creator<DrawerDataResponse> {
        override fun createFromParcel(parcel: Parcel): DrawerDataResponse {
            return DrawerDataResponse(
                header = if (parcel.readInt() == 0) null else Header.CREATOR.createFromParcel(parcel),

                sections = if (parcel.readInt() == 0) null else {
                    // Because the size is written before the elements, the reader can preallocate
                    // and loop; for two sections the stream holds 1, 2, then each section's fields
                    // in turn.
                    val size = parcel.readInt()
                    ArrayList<SectionWrapper>(size).apply {
                        repeat(size) {
                            add(SectionWrapper.CREATOR.createFromParcel(parcel))
                        }
                    }
                },

                footerImage = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DrawerDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
