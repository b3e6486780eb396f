/*
 * Holds the header, title, image and two button configs for a dismiss-action screen, filled from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the five fields in the same order, each with an int flag in
 * front, so that reading uses up exactly the bytes that writing produced.
 */
package com.application.services.partner.data.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DismissActionScreenData(
    @Expose @SerializedName("headerTitle") val headerTitle: ZMTextConfig?,
    @Expose @SerializedName("title") val title: ZMTextConfig?,
    @Expose @SerializedName("image") val image: ZMImageConfig?,
    @Expose @SerializedName("negativeAction") val negativeActionBtn: ZMButtonConfig?,
    @Expose @SerializedName("positiveAction") val positiveActionBtn: ZMButtonConfig?,
) : Parcelable {

    // Each nullable field is written as a presence flag (0/1) followed by its own parcel data
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order is headerTitle, title, image, negative button, positive button; changing it
        // here without changing createFromParcel would hand one field's bytes to another field's
        // creator.
        if (headerTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            headerTitle.writeToParcel(out, flags)
        }
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        if (negativeActionBtn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            negativeActionBtn.writeToParcel(out, flags)
        }
        if (positiveActionBtn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            positiveActionBtn.writeToParcel(out, flags)
        }
    }

    /**
     * Zero reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DismissActionScreenData> {
        override fun createFromParcel(parcel: Parcel): DismissActionScreenData {
            // Arguments are evaluated left to right, so each flag is read just before its own
            // field's data, and a flag of 0 gives null without reading more bytes. The last check
            // is written as != 0 but means the same as the others.
            return DismissActionScreenData(
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<ZMButtonConfig>().createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<DismissActionScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
