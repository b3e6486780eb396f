/*
 * Wraps a stories result so that Gson can parse it and it can travel in a Parcel. In the parcel it
 * is an int marker, 0 for a missing result, otherwise 1 followed by the result's own data. The
 * constructor and writeToParcel must keep this layout in step.
 */
package com.application.services.partner.data.model.stories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoriesResponse(
    @SerializedName("result")
    @Expose
    val result:StoryResult?
) : Parcelable {
    /**
     * The marker is read first, and StoryResult data is read only after a non-zero value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else StoryResult.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoriesResponse> {
        override fun createFromParcel(parcel: Parcel): StoriesResponse {
            return StoriesResponse(parcel)
        }

        override fun newArray(size: Int): Array<StoriesResponse?> {
            return arrayOfNulls(size)
        }
    }

}
