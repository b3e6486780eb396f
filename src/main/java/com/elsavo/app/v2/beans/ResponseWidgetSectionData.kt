/*
 * Carries an optional WidgetSection and the EnablePrimaryCTA flag from a response and parcels both
 * in declaration order. Each field starts with a presence int. The section then follows inline
 * through its own writeToParcel, and the flag follows as a second 0/1 int.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseWidgetSectionData(
    @SerializedName("WidgetSection") val widgetSection: WidgetSection? = null,
    @SerializedName("EnablePrimaryCTA") val primaryCTAEnabled: Boolean? = null
) : Parcelable {
    /**
     * The order here must match writeToParcel, section first and then flag. For example, the ints
     * 0, 1, 1 give a null section and primaryCTAEnabled true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { WidgetSection.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value follows
        if (widgetSection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            widgetSection.writeToParcel(out, flags)
        }
        if (primaryCTAEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (primaryCTAEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseWidgetSectionData> {
        override fun createFromParcel(parcel: Parcel): ResponseWidgetSectionData {
            return ResponseWidgetSectionData(parcel)
        }

        override fun newArray(size: Int): Array<ResponseWidgetSectionData?> {
            return arrayOfNulls(size)
        }
    }
}
