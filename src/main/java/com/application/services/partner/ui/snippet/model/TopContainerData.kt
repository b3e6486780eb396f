/*
 * Holds the optional visual pieces of a snippet's top container, as filled by Gson from JSON, and
 * carries them across Android Parcels. Gson sets the fields through their serialized names. The
 * Parcel constructor and writeToParcel form a matched pair that must walk the fields in the same
 * order. CREATOR sends reads back to that constructor.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.uikit.utils.LottieData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a missing JSON key leaves the field null.
 * suffixIcon and clickAction also accept the alternate keys right_icon and click_action.
 */
data class TopContainerData(
    @SerializedName("image")
    @Expose
    val leftImage: ZMImageConfig? = null,
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ZMTextConfig? = null,
    @SerializedName("left_button")
    @Expose
    val leftButton: ZMTextConfig? = null,
    @SerializedName(value = "suffix_icon", alternate = ["right_icon"])
    @Expose
    val suffixIcon: IconConfig? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: ZMTextConfig? = null,
    @SerializedName("button")
    @Expose
    val button: ZMButtonConfig? = null,
    @SerializedName(value = "clickAction", alternate = ["click_action"])
    @Expose
    val clickAction: ClickActionData? = null,
    @SerializedName("right_tag")
    @Expose
    val rightTag: ZMTagConfig? = null,
    @SerializedName("top_tag")
    @Expose
    val topTag: ZMTagConfig? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SeparatorConfig? = null,
    @SerializedName("info_banner")
    @Expose
    val infoBanner: ImageTextSnippetType2ItemConfig? = null,
    @SerializedName("rightLottie")
    @Expose
    val rightLottieAnimation: LottieData? = null
) : BaseSnippetConfig(), Parcelable {
    /**
     * Reads back the layout that writeToParcel produces. Each of the first thirteen fields starts
     * with an int flag: 0 means null, and any other value means the nested object follows and is
     * built by its creator. The argument order must match the write order field by field, because
     * swapping two lines would make every later read consume the wrong bytes. The lottie value is
     * read with readParcelable, which handles its own class marker and null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ZMTagConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ZMTagConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SeparatorConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ImageTextSnippetType2ItemConfig.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(TopContainerData::class.java.classLoader),
    ) {
    }

    /**
     * Writes a presence flag before each nested config so the reader can tell null from present.
     * For example, with only title set, the parcel holds 0, then 1 followed by the title's own
     * data, then eleven 0 flags, then the lottie entry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (leftImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftImage.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (rightButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightButton.writeToParcel(parcel, flags)
        }
        if (leftButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftButton.writeToParcel(parcel, flags)
        }
        if (suffixIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            suffixIcon.writeToParcel(parcel, flags)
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
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        if (clickAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clickAction.writeToParcel(parcel, flags)
        }
        if (rightTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightTag.writeToParcel(parcel, flags)
        }
        if (topTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topTag.writeToParcel(parcel, flags)
        }
        if (bottomSeparator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomSeparator.writeToParcel(parcel, flags)
        }
        if (infoBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            infoBanner.writeToParcel(parcel, flags)
        }
        // Unlike the fields above, this goes through writeParcelable, which records the concrete
        // class and handles null itself, so no flag is written here.
        parcel.writeParcelable(rightLottieAnimation, flags)
    }

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Android finds this companion by the CREATOR name to rebuild instances, and createFromParcel
     * hands the work to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<TopContainerData> {
        override fun createFromParcel(parcel: Parcel): TopContainerData {
            return TopContainerData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as used when a Parcel reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<TopContainerData?> {
            return arrayOfNulls(size)
        }
    }

}
