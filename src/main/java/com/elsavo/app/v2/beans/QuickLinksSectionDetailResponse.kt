/*
 * Holds a quick-links detail payload (widget sections, toolbar, call to action and a paging flag)
 * and flattens it into a Parcel field by field. writeToParcel and createFromParcel must agree on
 * the order: sections, toolbar, CTA, then hasNextPage, with each hand-written nullable field
 * preceded by a presence int.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.parcelableCreator

data class QuickLinksSectionDetailResponse(
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,
    @SerializedName("ToolBar")
    val toolbarData: QuickLinksToolbarData? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("HasNextPage")
    val hasNextPage: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (sections == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The count follows the presence flag so the reader knows how many WidgetSection
            // records to read back. An empty list writes 1 then 0 and is restored as an empty
            // list, not null.
            out.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(out, flags)
            }
        }
        if (toolbarData == null) out.writeInt(0)
        else {
            out.writeInt(1)
            toolbarData.writeToParcel(out, flags)
        }
        // No presence int is written for cta because it goes through writeParcelable. The reader
        // matches this with readParcelable using this class's loader.
        out.writeParcelable(cta, flags)
        if (hasNextPage == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // hasNextPage takes up to two ints: true writes 1 then 1, false writes 1 then 0, and
            // null writes only 0.
            out.writeInt(if (hasNextPage) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuickLinksSectionDetailResponse> {
        override fun createFromParcel(parcel: Parcel): QuickLinksSectionDetailResponse {
            return QuickLinksSectionDetailResponse(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<WidgetSection>(size)
                    repeat(size) { list.add(WidgetSection.CREATOR.createFromParcel(parcel)) }
                    list
                },
                if (parcel.readInt() == 0) null else parcelableCreator<QuickLinksToolbarData>().createFromParcel(parcel),
                parcel.readParcelable(QuickLinksSectionDetailResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuickLinksSectionDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
