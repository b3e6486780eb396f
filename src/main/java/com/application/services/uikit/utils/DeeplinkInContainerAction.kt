/*
 * Gson-mapped action holding a deeplink url, an optional API call and an optional
 * should_empty_container flag, written to and read from an Android parcel by hand. The Parcel
 * constructor reads the url string, then the api object behind an int marker, then the flag behind
 * its own marker, in the order writeToParcel writes them.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DeeplinkInContainerAction(
    @Expose
    @SerializedName("url")
    val deeplinkUrl: String? = null,
    @Expose
    @SerializedName("api_object")
    val apiObject: ApiCallActionData? = null,
    @Expose
    @SerializedName("should_empty_container")
    val shouldEmptyContainer: Boolean? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcelableCreator<ApiCallActionData>().createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0) {
            // The flag is stored as an int where any nonzero value means true, so null, true and
            // false all survive the round trip.
            parcel.readInt() != 0
        } else null
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable value is preceded by a marker: 0 for null, 1 when a value follows
        out.apply {
            writeString(deeplinkUrl)
            if (apiObject == null) {
                writeInt(0)
            } else {
                writeInt(1)
                apiObject.writeToParcel(out, flags)
            }
            if (shouldEmptyContainer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writing 1 or 0 after the marker keeps false apart from null, which is stored as
                // the single 0 marker.
                writeInt(if (shouldEmptyContainer) 1 else 0)
            }
        }

    }

    override fun describeContents() = 0

    /** The deeplink and its api call, under the names the click handlers read them by. */
    val url: String?
        get() = deeplinkUrl

    val apiCallData: ApiCallActionData?
        get() = apiObject

    /** Whether the container is emptied before the deeplink opens in it. */
    val isEmptyContainer: Boolean?
        get() = shouldEmptyContainer

    /**
     * CREATOR hands the parcel to the Parcel constructor, so that constructor's read order must
     * stay in step with writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<DeeplinkInContainerAction> {
        override fun createFromParcel(parcel: Parcel): DeeplinkInContainerAction {
            return DeeplinkInContainerAction(parcel)
        }

        override fun newArray(size: Int): Array<DeeplinkInContainerAction?> {
            return arrayOfNulls(size)
        }
    }
}
