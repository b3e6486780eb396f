package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DeeplinkAction(
    @Expose
    @SerializedName("url")
    val deeplinkUrl: String? = null,
    @Expose
    @SerializedName("api_object")
    val apiObject: ApiCallActionData? = null
) : Parcelable {
    /**
     * Reads the url, then a marker; ApiCallActionData is read only when the marker is nonzero,
     * matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcelableCreator<ApiCallActionData>().createFromParcel(parcel)
        } else null
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A marker of 0 stands for a null api object, 1 precedes its data
        out.apply {
            writeString(deeplinkUrl)
            if (apiObject == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Written inline rather than as a parcelable with a class name, so the reader must
                // call ApiCallActionData.CREATOR directly.
                apiObject.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    /** The deeplink and its api call, under the names the click handlers read them by. */
    val url: String?
        get() = deeplinkUrl

    val apiCallData: ApiCallActionData?
        get() = apiObject

    /** The deeplink under the name the forward-flow sheet reads. */
    val deeplink: String?
        get() = deeplinkUrl

    companion object CREATOR : Parcelable.Creator<DeeplinkAction> {
        override fun createFromParcel(parcel: Parcel): DeeplinkAction {
            return DeeplinkAction(parcel)
        }

        override fun newArray(size: Int): Array<DeeplinkAction?> {
            return arrayOfNulls(size)
        }
    }
}
