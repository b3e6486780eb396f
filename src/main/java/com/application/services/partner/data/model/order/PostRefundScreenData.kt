/*
 * Screen content shown after a refund, read from JSON by Gson and passed between Android
 * components as a Parcelable. Each of its five optional UI configs is written to the parcel as an
 * int presence flag followed by that config's own parcel data. The nested Creator reads them back
 * in the same field order. The static CREATOR field is what lets Android find that Creator.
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

data class PostRefundScreenData(
    @SerializedName("headerTitle")
    @Expose
    val headerTitle: ZMTextConfig?,
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("subtitle")
    @Expose
    val subTitle: ZMTextConfig?,
    @SerializedName("image")
    @Expose
    val image: ZMImageConfig?,
    @SerializedName("actionButton")
    @Expose
    val actionBtn: ZMButtonConfig?
) : Parcelable {
    /**
     * Returns 0 because no field writes a file descriptor into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 0 for a null field, or 1 and then the field's contents. For example, with headerTitle
     * null and title set, the parcel starts 0, 1, followed by the title data. The field order here
     * must match createFromParcel exactly, or every later read is shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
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
        if (subTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subTitle.writeToParcel(out, flags)
        }
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        if (actionBtn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            actionBtn.writeToParcel(out, flags)
        }
    }

    /**
     * Rebuilds the object from parcel data laid out by writeToParcel.
     */
    class Creator : Parcelable.Creator<PostRefundScreenData> {
        override fun createFromParcel(parcel: Parcel): PostRefundScreenData {
            // Kotlin evaluates these constructor arguments left to right, so each flag is read
            // just before its matching config. A 0 flag yields null, and nothing more is read for
            // that field.
            val data = PostRefundScreenData(
                if (parcel.readInt() == 0) null
                else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel)
            )
            return data
        }

        /**
         * Gives an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<PostRefundScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<PostRefundScreenData> = Creator()
    }
}
