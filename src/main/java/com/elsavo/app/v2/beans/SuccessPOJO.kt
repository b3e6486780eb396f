/*
 * Wraps a required SuccessResponseV2. The nested object's fields are written inline, with no
 * presence flag and no class name. Reading them back uses the creator that parcelableCreator
 * returns for SuccessResponseV2.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SuccessPOJO(
		@SerializedName("response")
		val response: SuccessResponseV2
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcelableCreator<SuccessResponseV2>().createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessPOJO> {
        override fun createFromParcel(parcel: Parcel): SuccessPOJO {
            return SuccessPOJO(parcel)
        }

        override fun newArray(size: Int): Array<SuccessPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
