/*
 * Describes a generic page's header: title and subtitle texts, a button, top and bottom
 * containers, a collapsing-toolbar image, a background color, a right icon and whether the header
 * collapses, all mapped from JSON keys by Gson. writeToParcel writes each of the nine fields in
 * constructor order as an int flag (0 for null) followed by the value, and CREATOR reads them back
 * by position in exactly that order. Adding, removing or reordering a field means changing both
 * methods together, or every later read lands on the wrong data.
 */
package com.application.services.partner.screens.generic.model

import android.os.Parcel
import android.os.Parcelable

import androidx.activity.ParcelAndStringHelpers

import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode, copy and toString cover only the nine
 * constructor fields; the derived image and background getters are not part of them.
 */
data class GenericSnippetHeader(
    @SerializedName("button")
    @Expose
    val button: ZMButtonConfig?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: BottomContainerData?,
    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData?,
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,
    @SerializedName("subtitle")
    @Expose
    val subTitle: ZMTextConfig?,
    @SerializedName("image")
    @Expose
    val collapsingToolbarImage: ZMImageConfig?,
    @SerializedName("is_collapsible")
    @Expose
    val isCollapsible: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorConfig? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconConfig?,
) : Parcelable {
    /** The collapsing toolbar's image and the header's background, under the names the page's loader reads. */
    val image: ZMImageConfig? get() = collapsingToolbarImage
    val background: ColorConfig? get() = bgColor


    /**
     * Fields are written in this order: button, bottom container, top container, title, subtitle,
     * image, collapsible, background, right icon. It must match the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (button == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            button.writeToParcel(parcel, flags)
        }
        if (bottomContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainerData.writeToParcel(parcel, flags)
        }
        if (topContainerData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topContainerData.writeToParcel(parcel, flags)
        }
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        // Title and subtitle share the type ZMTextConfig, so swapping their order on only one side
        // would still compile but would restore each value into the other's slot.
        if (subTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subTitle.writeToParcel(parcel, flags)
        }
        if (collapsingToolbarImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            collapsingToolbarImage.writeToParcel(parcel, flags)
        }
        // The reader treats this slot as a presence flag followed by one int, where nonzero means
        // true. Whatever ParcelAndStringHelpers.writeFlaggedBoolean writes must keep that two-int shape.
        if (isCollapsible == null) {
            // A null value writes only a single int 0, so the reader returns null without reading
            // a second value int.
            parcel.writeInt(0)
        } else {
            ParcelAndStringHelpers.writeFlaggedBoolean(parcel, 1, isCollapsible)
        }
        if (bgColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bgColor.writeToParcel(parcel, flags)
        }
        if (rightIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightIcon.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field that Android
     * looks up when unparcelling this type.
     */
    companion object CREATOR : Parcelable.Creator<GenericSnippetHeader> {
        override fun createFromParcel(parcel: Parcel): GenericSnippetHeader {
            // Kotlin evaluates arguments left to right, so each readInt consumes the flag of the
            // parameter it sits in. ZM types are rebuilt through
            // kotlinx.parcelize.parcelableCreator, and the other types through their own CREATOR.
            return GenericSnippetHeader(
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<ZMButtonConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BottomContainerData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TopContainerData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<ZMImageConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ColorConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<IconConfig>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GenericSnippetHeader?> {
            return arrayOfNulls(size)
        }
    }
}
