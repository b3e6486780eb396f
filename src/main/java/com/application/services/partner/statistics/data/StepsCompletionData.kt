/*
 * Holds the title and positive button data for a steps-completion prompt; Gson fills it from JSON
 * and Android Parcel carries it, with both fields passed via writeParcelable and readParcelable in
 * the same order.
 */
package com.application.services.partner.statistics.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.ButtonData
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StepsCompletionData(

    @Expose @SerializedName("title")
    val title:AppMessage?,

    @Expose @SerializedName("positiveBtnData")
    val positiveBtnData:ButtonData?
) : Parcelable{

    /**
     * Reading title before positiveBtnData mirrors the write order in writeToParcel; swapping
     * either side would attempt to read one type's data as the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(StepsCompletionData::class.java.classLoader),
        parcel.readParcelable(StepsCompletionData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(positiveBtnData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Used by ResGrowthTipsData's parcel constructor to rebuild this object after its presence
     * flag reads as 1.
     */
    companion object CREATOR : Parcelable.Creator<StepsCompletionData> {
        override fun createFromParcel(parcel: Parcel): StepsCompletionData {
            return StepsCompletionData(parcel)
        }

        override fun newArray(size: Int): Array<StepsCompletionData?> {
            return arrayOfNulls(size)
        }
    }
}
