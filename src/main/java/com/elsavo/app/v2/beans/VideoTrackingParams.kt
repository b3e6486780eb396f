/*
 * Groups the tracking payloads for five video events (unmute, mute, play, scrub and full screen),
 * each an optional GenericVideoTrackingParams read by Gson. Each is parcelled as a presence int
 * followed, when the int is 1, by that object's own fields. The constructor reads the five slots
 * in the same fixed order as writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoTrackingParams(
        @field:SerializedName("UnmuteTrackingParams")
    val unMuteTrackingParams: GenericVideoTrackingParams? = null,
        @field:SerializedName("MuteTrackingParams")
    val muteTrackingParams: GenericVideoTrackingParams? = null,
        @field:SerializedName("PlayTrackingParams")
    val playTrackingParams: GenericVideoTrackingParams? = null,
        @field:SerializedName("ScrubTrackingParams")
    val scrubTrackingParams: GenericVideoTrackingParams? = null,
        @field:SerializedName("FullScreenTrackingParams")
        val fullScreenTrackingParams: GenericVideoTrackingParams? = null
) : Parcelable {
    /**
     * Arguments are evaluated top to bottom, so the slot order here matches the constructor
     * parameters and the write order: unmute, mute, play, scrub, full screen. Reordering either
     * side makes a later slot read another slot's bytes.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) GenericVideoTrackingParams.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Example: with only play set, this writes 0, 0, 1 plus play's fields, then 0, 0. Reading
     * gives null, null, play, null, null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (unMuteTrackingParams != null) {
            parcel.writeInt(1);
            unMuteTrackingParams.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0);
        }

        if (muteTrackingParams != null) {
            parcel.writeInt(1);
            muteTrackingParams.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0);
        }

        if (playTrackingParams != null) {
            parcel.writeInt(1);
            playTrackingParams.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0);
        }

        if (scrubTrackingParams != null) {
            parcel.writeInt(1);
            scrubTrackingParams.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0);
        }

        // A new event needs a matching flag block both here and in the Parcel constructor, at the
        // same position.
        if (fullScreenTrackingParams != null) {
            parcel.writeInt(1);
            fullScreenTrackingParams.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0);
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoTrackingParams> {
        override fun createFromParcel(parcel: Parcel): VideoTrackingParams {
            return VideoTrackingParams(parcel)
        }

        override fun newArray(size: Int): Array<VideoTrackingParams?> {
            return arrayOfNulls(size)
        }
    }
}
