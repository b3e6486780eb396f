/*
 * Carries the report-issue settings parsed by Gson, namely a policy URL string, a media limit,
 * rules, a reason list and non-eligible data, and moves them between components as a Parcelable.
 * writeToParcel puts each nullable field behind a 0/1 presence int, and the parcel constructor
 * reads the fields back in the same order, handing nested objects to their own CREATORs.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReportIssueMeta(
    @SerializedName("RefundPolicyUrl")
    val refundPolicyUrl: String?,
    @SerializedName("MaxMediaCount")
    val maxMediaCount: Int?,
    @SerializedName("Rules")
    val rules: Rules?,
    @SerializedName("Reasons")
    val reasonList: MutableList<Reason>?,
    @SerializedName("NonEligibleMeta")
    val nonEligibleMeta: NonEligibleMeta?,
) : Parcelable {
    /** [maxMediaCount], under the name the report-issue image step reads it by. */
    val maxImageCount: Int?
        get() = maxMediaCount

    /**
     * Each nested CREATOR must consume exactly what that type's writeToParcel produced, or every
     * field after it is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Rules.CREATOR.createFromParcel(parcel),
        // presence flag, then size, then the reasons
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Reason.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else NonEligibleMeta.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundPolicyUrl)
        // A count of 3 goes out as 1, 3 and a null count as 0, so a real 0 stays distinct from
        // null.
        if (maxMediaCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxMediaCount)
        }
        if (rules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rules.writeToParcel(parcel, flags)
        }
        // Two reasons go out as 1, 2, followed by each reason's fields inline with no separator.
        // The constructor therefore reads them back by count alone.
        if (reasonList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasonList.size)
            for (reason in reasonList) {
                reason.writeToParcel(parcel, flags)
            }
        }
        if (nonEligibleMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nonEligibleMeta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportIssueMeta> {
        override fun createFromParcel(parcel: Parcel): ReportIssueMeta {
            return ReportIssueMeta(parcel)
        }

        override fun newArray(size: Int): Array<ReportIssueMeta?> {
            return arrayOfNulls(size)
        }
    }
}
