/*
 * Holds the JSON fields of one item in an image-and-text snippet, all of them optional, and moves
 * the item through an Android Parcel by hand. Gson fills the fields from their SerializedName
 * keys. writeToParcel and CREATOR.createFromParcel are a matched pair that must walk the eight
 * fields in the same order. Each field is written as an int presence flag, followed by that
 * field's own parcel form when the flag is 1.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only bottomContainerData has no default, so Kotlin callers must pass it even when it is null.
 * Being a data class, equality and copy cover all eight fields.
 */
data class ImageTextSnippetType3ItemConfig(
    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: ZMTextConfig? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: ZMTextConfig? = null,
    @SerializedName("image") @Expose val image: ZMImageConfig? = null,
    @SerializedName("button") @Expose val button: ZMButtonConfig? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData?,
    @SerializedName("click_action") @Expose val clickAction: ClickActionData? = null,
    @SerializedName("top_tag") @Expose val topTag: ZMTagConfig? = null
): BaseSnippetConfig() {

    /**
     * Reports no special contents, such as file descriptors, for this object.
     */
    override fun describeContents() = 0

    // Each nullable field is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The order of these blocks is the wire format: title, subtitle1, subtitle2, image,
        // button, bottomContainerData, clickAction, topTag. Moving or adding a field without the
        // same change in createFromParcel shifts every later read.
        title.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        subtitle1.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        subtitle2.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        image.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        button.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        bottomContainerData.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        clickAction.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        topTag.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ImageTextSnippetType3ItemConfig> {
        /**
         * Named arguments are evaluated in the order they are written, which keeps each readInt in
         * step with the flag written for that field. Any nonzero flag hands off to the field
         * type's creator, which must consume exactly the bytes its writeToParcel produced. For
         * example, a parcel starting 0, 1, <subtitle1 bytes>, 0 gives title = null, subtitle1 set
         * and subtitle2 = null.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ImageTextSnippetType3ItemConfig(
                title = if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this),
                subtitle1 = if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this),
                subtitle2 = if (readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(this),
                image = if (readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(this),
                button = if (readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(this),
                bottomContainerData = if (readInt() == 0) null else BottomContainerData.CREATOR.createFromParcel(this),
                clickAction = if (readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(this),
                topTag = if (readInt() == 0) null else ZMTagConfig.CREATOR.createFromParcel(this)
            )
        }

        /**
         * Returns an array of the given size filled with nulls, as Parcelable.Creator requires for
         * arrays of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<ImageTextSnippetType3ItemConfig>(size)
    }
}
