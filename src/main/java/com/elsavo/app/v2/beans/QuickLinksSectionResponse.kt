/*
 * Carries the section list, span list and layout configuration for a quick-links section and
 * serialises each into a Parcel. Each field is written as a presence int, and the lists then add a
 * size followed by each element. createFromParcel reads them back in the same order: sections,
 * spans, layoutConfig.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QuickLinksSectionResponse(
    @SerializedName("Sections")
    val sections: List<QuickLinksSection>? = null,
    @SerializedName("Spans")
    val spans: List<Span>? = null,
    @SerializedName("LayoutConfig")
    val layoutConfig: LayoutConfig? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (sections == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing the size lets the reader preallocate and loop exactly that many times. For
            // example, two sections produce 1, 2, then both section records.
            out.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(out, flags)
            }
        }
        if (spans == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(spans.size)
            for (span in spans) {
                span.writeToParcel(out, flags)
            }
        }
        if (layoutConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            layoutConfig.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuickLinksSectionResponse> {
        override fun createFromParcel(parcel: Parcel): QuickLinksSectionResponse {
            return QuickLinksSectionResponse(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<QuickLinksSection>(size)
                    repeat(size) { list.add(QuickLinksSection.CREATOR.createFromParcel(parcel)) }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Span>(size)
                    repeat(size) { list.add(Span.CREATOR.createFromParcel(parcel)) }
                    list
                },
                if (parcel.readInt() == 0) null else LayoutConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<QuickLinksSectionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
