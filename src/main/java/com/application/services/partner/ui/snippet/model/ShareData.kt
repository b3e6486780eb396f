/*
 * Describes a shareable card (size, background image, top container, title, grid items, bottom
 * image, share text and file name), filled by Gson and passed between components through a Parcel.
 * writeToParcel and CREATOR keep one hand-maintained order, and every nullable value except the
 * two strings is preceded by an int flag, 0 for null and 1 for present. The item list is written
 * as a flag, then its size, then a flag and body per element, so null entries survive the round
 * trip. A field added to the class must be written and read at the same position, or every later
 * read shifts.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareData(
    @SerializedName("width") @Expose val width: Float?,
    @SerializedName("height") @Expose val height: Float?,
    @SerializedName("bg_image") @Expose val bgImage: ZMImageConfig?,
    @SerializedName("top_container") @Expose val topContainer: ShareDataTopContainer?,
    @SerializedName("title") @Expose val title: ZMTextConfig?,
    @SerializedName("items") @Expose val items: List<ShareDataGridInfo?>?,
    @SerializedName("bottom_image") @Expose val bottomImage: ZMImageConfig?,
    @SerializedName("share_text") @Expose val shareText: String?,
    @SerializedName("file_name") @Expose val fileName: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        // The Float fields need the flag because writeFloat has no null form; nested configs
        // delegate to their own writeToParcel after the flag.
        if (width == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(width)
        }
        if (height == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(height)
        }
        if (bgImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            bgImage.writeToParcel(this, flags)
        }
        if (topContainer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            topContainer.writeToParcel(this, flags)
        }
        if (title == null) {
            writeInt(0)
        } else {
            writeInt(1)
            title.writeToParcel(this, flags)
        }
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes first so the reader knows how many element flags to consume; for
            // example, items [a, null] is written as 1, 2, 1, then a's body, then 0.
            writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    item.writeToParcel(this, flags)
                }
            }
        }
        if (bottomImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            bottomImage.writeToParcel(this, flags)
        }
        // Strings come last and carry their own null, so they take no flag.
        writeString(shareText)
        writeString(fileName)
    }

    companion object CREATOR : Parcelable.Creator<ShareData> {
        /**
         * Arguments are evaluated in order, so each readInt consumes a flag immediately before the
         * value it guards, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ShareData(
                if (readInt() == 0) null else readFloat(),
                if (readInt() == 0) null else readFloat(),
                if (readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(this),
                if (readInt() == 0) null else parcelableCreator<ShareDataTopContainer>().createFromParcel(this),
                if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this),
                if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    // Capacity is preset to the read size, and repeat consumes exactly that many
                    // flag-and-body pairs.
                    ArrayList<ShareDataGridInfo?>(size).apply {
                        repeat(size) {
                            add(if (readInt() == 0) null else ShareDataGridInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (readInt() != 0) parcelableCreator<ZMImageConfig>().createFromParcel(this) else null,
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<ShareData?> = arrayOfNulls(size)
    }
}
