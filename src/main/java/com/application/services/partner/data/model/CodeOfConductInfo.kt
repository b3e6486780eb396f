package com.application.services.partner.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CodeOfConductInfo(@Expose @SerializedName("title") val title: String?,
                             @Expose @SerializedName("code_of_conduct_url") val codeOfConductUrl: String?) : Parcelable {
    /**
     * Parcelable creator; the field order read here must match the order writeToParcel writes.
     */
    companion object CREATOR : Parcelable.Creator<CodeOfConductInfo> {
        override fun createFromParcel(parcel: Parcel): CodeOfConductInfo {
            return CodeOfConductInfo(parcel)
        }

        override fun newArray(size: Int): Array<CodeOfConductInfo?> {
            return arrayOfNulls(size)
        }
    }

    protected constructor(reader: Parcel) : this(
            title = reader.readString(),
            codeOfConductUrl = reader.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(writer: Parcel, flags: Int) {
        writer.writeString(title)
        writer.writeString(codeOfConductUrl)
    }
}
