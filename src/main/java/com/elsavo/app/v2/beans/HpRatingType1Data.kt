/*
 * Holds a rating widget's filled and unfilled icons, its counts, its action and the current
 * rating, parsed from JSON and passed between components as a Parcelable. writeToParcel writes the
 * six fields in one fixed order that createFromParcel reads back. Each nullable Int is preceded by
 * a 0/1 presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.IconData

data class HpRatingType1Data(
    @SerializedName("FilledState")
    val filledState: IconData? = null,
    @SerializedName("UnFilledState")
    val unFilledState: IconData? = null,
    @SerializedName("TotalCount")
    val totalCount: Int? = null,
    @SerializedName("MinimumRequiredForComment")
    val minimumRequiredForComment: Int? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("Rating")
    var rating: Int? = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HpRatingType1Data> {
        override fun createFromParcel(parcel: Parcel): HpRatingType1Data = HpRatingType1Data(
            parcel.readSerializable() as IconData?,
            parcel.readSerializable() as IconData?,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable<CTAAction?>(HpRatingType1Data::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<HpRatingType1Data?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.filledState)
        out.writeSerializable(this.unFilledState)
        // For example, a totalCount of 5 writes 1 then 5, while null writes a single 0 that the
        // reader turns back into null.
        if (this.totalCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.totalCount)
        }
        if (this.minimumRequiredForComment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.minimumRequiredForComment)
        }
        out.writeParcelable(this.action, flags)
        if (this.rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because rating is a var, which Kotlin will not smart-cast after the
            // null check. A null rating survives the round trip as null rather than falling back
            // to its default of 0.
            out.writeInt(this.rating!!)
        }
    }
}
