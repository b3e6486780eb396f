/*
 * Holds the data for a multi-line text snippet, filled from JSON by Gson using the serialized name
 * on each property, and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one fixed field order. For each of the 13 nullable properties,
 * the writer emits an int marker and then, if the value is present, the nested object's own parcel
 * data. The reader consumes them in the same sequence. Adding, removing or reordering a property
 * needs the same change in both methods, or every later field is read from the wrong bytes.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any JSON key may be missing. Gson leaves a missing key as null,
 * and the marker scheme below carries that null through a parcel rather than replacing it with a
 * default.
 */
data class MultiLineTextItems(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: ZMTextConfig?,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: ZMTextConfig?,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4: ZMTextConfig?,
    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippet: RatingSnippetConfig?,
    @SerializedName("config")
    @Expose
    val snippetItemConfig: SnippetItemConfig?,
    @SerializedName("image")
    @Expose
    val image: ImageConfig?,
    @SerializedName("vertical_separator")
    @Expose
    val verticalSeparator: SeparatorConfig?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ClickActionData?,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconConfig?,
    @SerializedName("left_image")
    @Expose
    val leftImage: ZMImageConfig?
) : BaseSnippetConfig(), Parcelable {

    /**
     * Writes 1 before a present value and 0 for null, then has the nested object write itself
     * directly. No class name is written, so the reader must know each slot's type by its
     * position. For example, with only title and leftImage set, the parcel holds 1, title's data,
     * eleven 0s, 1, then leftImage's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast to non-null works because title is a val checked just above.
            title.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        if (subtitle2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle2.writeToParcel(parcel, flags)
        }
        if (subtitle3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle3.writeToParcel(parcel, flags)
        }
        if (subtitle4 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle4.writeToParcel(parcel, flags)
        }
        if (ratingSnippet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ratingSnippet.writeToParcel(parcel, flags)
        }
        if (snippetItemConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            snippetItemConfig.writeToParcel(parcel, flags)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (verticalSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            verticalSeparator.writeToParcel(parcel, flags)
        }
        if (bottomContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainerData.writeToParcel(parcel, flags)
        }
        if (clickAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clickAction.writeToParcel(parcel, flags)
        }
        if (leftIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftIcon.writeToParcel(parcel, flags)
        }
        if (leftImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftImage.writeToParcel(parcel, flags)
        }
    }

    /**
     * Reports no special contents, such as file descriptors, for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds this type.
     */
    companion object CREATOR : Parcelable.Creator<MultiLineTextItems> {
        // Each field is preceded by a presence flag: 0 means null
        override fun createFromParcel(parcel: Parcel): MultiLineTextItems {
            // Arguments are evaluated left to right, so each readInt and nested read happens in
            // constructor-parameter order, which matches writeToParcel. Any non-zero marker counts
            // as present, though the writer only emits 1.
            return MultiLineTextItems(
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RatingSnippetConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SnippetItemConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ImageConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SeparatorConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BottomContainerData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the platform fills when
         * unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<MultiLineTextItems?> {
            return arrayOfNulls(size)
        }
    }


}
