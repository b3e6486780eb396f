/*
 * Holds the data for one icon-and-text snippet, which Gson fills from JSON and Android passes
 * between components as a Parcelable. writeToParcel writes the id first, then writes each nullable
 * field in turn. createFromParcel reads the fields back in exactly that order, so any change to
 * one method must be mirrored in the other.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the start icon from either "start_icon" or "left_icon", and it writes it only as
 * "start_icon".
 */
class IconTextSnippetType1Config(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("start_icon", alternate = ["left_icon"])
    val startIcon: IconConfig? = null,
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: ZMTextConfig? = null,
    @Expose
    @SerializedName("end_icon")
    val endIcon: IconConfig? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ClickActionData? = null
) : BaseSnippetConfig(), ClickActionProvider, Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString copies null through on its own, so the id needs no presence flag.
        out.writeString(id)
        // A 0 flag means null and nothing follows it; a 1 flag means the object's own data
        // follows. For example, a config with only a title writes 0, 1, the title data, 0, 0, 0.
        if (startIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            startIcon.writeToParcel(out, flags)
        }
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (subtitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtitle.writeToParcel(out, flags)
        }
        if (endIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            endIcon.writeToParcel(out, flags)
        }
        if (clickAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clickAction.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconTextSnippetType1Config> = Creator()
    }

    class Creator : Parcelable.Creator<IconTextSnippetType1Config> {
        /**
         * Kotlin evaluates the arguments left to right, so each readInt consumes a flag just
         * before the nested creator reads that field's data.
         */
        override fun createFromParcel(parcel: Parcel) =
            IconTextSnippetType1Config(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<IconTextSnippetType1Config?> {
            return arrayOfNulls(size)
        }
    }
}
