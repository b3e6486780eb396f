/*
 * Carries a rejection training screen's content (image URL, title, subtitle, action text, deeplink
 * and optional action text size), parsed from JSON and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must use the same fields in the same order:
 * the image string, three AppMessage values each behind an int flag, the deeplink string, then a
 * flagged float.
 */
package com.application.services.partner.data.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RejectionTrainingInfo(
    @SerializedName("image_url")
    @Expose
    val bottomImageUrl: String?,
    @SerializedName("title")
    @Expose
    val title: AppMessage?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: AppMessage?,
    @SerializedName("action_text")
    @Expose
    val actionText: AppMessage?,
    @SerializedName("action_deeplink")
    @Expose
    val actionDeeplink: String?,
    @SerializedName("action_text_size")
    @Expose
    val actionTextSize: Float? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<AppMessage>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<AppMessage>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<AppMessage>().createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    /**
     * Strings go in directly because writeString accepts null; each AppMessage and the Float get a
     * 0 or 1 flag first, so the reader knows whether a payload follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bottomImageUrl)
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        if (actionText == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionText.writeToParcel(parcel, flags)
        }
        parcel.writeString(actionDeeplink)
        if (actionTextSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written only after the 1 flag; dropping the flag would shift every later read.
            parcel.writeFloat(actionTextSize)
        }
    }

    override fun describeContents(): Int {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0
    }

    /**
     * Android looks this companion up under the name CREATOR; it hands each Parcel to the
     * secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<RejectionTrainingInfo> {
        override fun createFromParcel(parcel: Parcel): RejectionTrainingInfo {
            return RejectionTrainingInfo(parcel)
        }

        override fun newArray(size: Int): Array<RejectionTrainingInfo?> {
            return arrayOfNulls(size)
        }
    }

}
