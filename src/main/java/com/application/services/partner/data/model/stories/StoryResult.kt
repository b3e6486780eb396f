package com.application.services.partner.data.model.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoryResult(
    @SerializedName("collection")
    @Expose
    val collection: StoryCollection?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(StoryCollection::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(collection, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryResult> {
        override fun createFromParcel(parcel: Parcel): StoryResult {
            return StoryResult(parcel)
        }

        override fun newArray(size: Int): Array<StoryResult?> {
            return arrayOfNulls(size)
        }
    }
}
