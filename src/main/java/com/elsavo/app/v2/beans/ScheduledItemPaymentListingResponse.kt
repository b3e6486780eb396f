/*
 * Holds the toolbar, widget sections, call to action and two bottom info blocks of a scheduled
 * item payment listing, mapped from JSON by the Gson names, and copies them through a Parcel.
 * Fields are written in the order toolbar, sections, CTA, bottom info, low balance bottom info,
 * and createFromParcel reads them in exactly that order. Adding or reordering a field on only one
 * side misaligns every read after it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ScheduledItemPaymentListingResponse(
    @SerializedName("ToolBar")
    val toolbar: OrderSchedulingToolbarData?,
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("BottomInfo")
    val bottomInfo: OrderSchedulingBottomInfoData? = null,
    @SerializedName("LowBalanceBottomInfo")
    val lowBalanceBottomInfo: OrderSchedulingBottomInfoData? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also { dest ->
            toolbar?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            sections?.let { list ->
                dest.writeInt(1)
                // The count sits between the flag and the elements so the reader can preallocate
                // the list and loop. Three sections give 1, 3, then three payloads.
                dest.writeInt(list.size)
                for (section in list) {
                    section.writeToParcel(dest, flags)
                }
            } ?: dest.writeInt(0)
            // Unlike the other fields, the CTA goes through writeParcelable, which records its
            // class and handles null itself, so no presence flag is written here.
            dest.writeParcelable(cta, flags)
            bottomInfo?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            lowBalanceBottomInfo?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        final val CREATOR = object : Parcelable.Creator<ScheduledItemPaymentListingResponse> {
            override fun createFromParcel(parcel: Parcel): ScheduledItemPaymentListingResponse {
                val toolbar = if (parcel.readInt() == 0) null else OrderSchedulingToolbarData.CREATOR.createFromParcel(parcel)
                var sections: ArrayList<WidgetSection>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    sections = ArrayList(size)
                    repeat(size) { sections.add(WidgetSection.CREATOR.createFromParcel(parcel)) }
                }
                // The class loader resolves the CTA class that writeParcelable recorded. This read
                // must happen at this point, after the sections and before the bottom info flags.
                val cta = parcel.readParcelable<CTA>(ScheduledItemPaymentListingResponse::class.java.classLoader)
                val bottomInfo = if (parcel.readInt() == 0) null else OrderSchedulingBottomInfoData.CREATOR.createFromParcel(parcel)
                val lowBalanceBottomInfo = if (parcel.readInt() == 0) null else OrderSchedulingBottomInfoData.CREATOR.createFromParcel(parcel)
                return ScheduledItemPaymentListingResponse(toolbar, sections, cta, bottomInfo, lowBalanceBottomInfo)
            }

            override fun newArray(size: Int): Array<ScheduledItemPaymentListingResponse?> = arrayOfNulls(size)

        }
    }
}
