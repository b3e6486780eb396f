/*
 * Holds the header of a snippet container, an optional title and an optional right image, parsed
 * from JSON by Gson. It also round-trips through an Android Parcel. writeToParcel emits a presence
 * flag before each field, and CREATOR reads the flags and fields back in the same order.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so an instance with neither a title nor an image is valid and
 * parcels as two 0 flags.
 */
data class ImageTextSnippetType2TopContainerConfig(

    @Expose
    @SerializedName("title")
    internal val title: ZMTextConfig? = null,

    @Expose
    @SerializedName("right_image")
    internal val rightImage: ZMImageConfig? = null,

    ) : BaseSnippetConfig() {

    /**
     * Public accessors for the internal properties, for callers outside the module.
     */
    fun getTitle(): ZMTextConfig? = title
    fun getRightImage(): ZMImageConfig? = rightImage

    /**
     * Title is written first, then rightImage. CREATOR depends on this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each field is written as a presence flag followed by its contents.
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (rightImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rightImage.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageTextSnippetType2TopContainerConfig> = object : Parcelable.Creator<ImageTextSnippetType2TopContainerConfig> {
            // Reads the title flag first, then the image flag, matching writeToParcel. A 0 flag
            // produces null without consuming further data.
            override fun createFromParcel(parcel: Parcel): ImageTextSnippetType2TopContainerConfig {
                return ImageTextSnippetType2TopContainerConfig(
                    if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcelableCreator<ZMImageConfig>().createFromParcel(parcel) else null,
                )
            }

            override fun newArray(size: Int): Array<ImageTextSnippetType2TopContainerConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
