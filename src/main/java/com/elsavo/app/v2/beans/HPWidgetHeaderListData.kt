/*
 * Holds a widget header's id, action, container, colors, texts, image, collapse and disable flags,
 * suffix icon and list of sections, filled from JSON by the SerializedName keys, and copies it
 * through a Parcel. writeToParcel emits the twelve fields in constructor order and
 * createFromParcel consumes them in that same order, so any field that is added or moved must
 * change both. Nested beans use a presence int followed by their own parcel layout, library types
 * use Java serialization, and nullable booleans use a presence int plus 1 or 0.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

@Keep
data class HPWidgetHeaderListData(

    @SerializedName("WidgetId")
    val widgetId: String? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("Container")
    val container: HPWidgetHeaderContainer? = null,
    @SerializedName("TopContainerBgColor")
    val topContainerBgColor: ColorData? = null,
    @SerializedName("HeaderText")
    var headerText: TextData2? = null,
    @SerializedName("SubHeaderText")
    var subHeaderText: TextData2? = null,
    @SerializedName("Image")
    val image: ImageData2? = null,
    @SerializedName("IsCollapsed")
    var isCollapsed: Boolean? = null,
    @SerializedName("Separator")
    val separator: SnippetConfigSeparator? = null,
    @SerializedName("SuffixIcon")
    val suffixIcon: HPWidgetHeaderSuffixIconData? = null,
    @SerializedName("WidgetList")
    val sections: List<WidgetSection>? = null,
    @SerializedName("IsDisabled")
    var isDisabled : Boolean? = null
): Parcelable {

    companion object CREATOR : Parcelable.Creator<HPWidgetHeaderListData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetHeaderListData {
            return HPWidgetHeaderListData(
                parcel.readString(),
                parcel.readParcelable(HPWidgetHeaderListData::class.java.classLoader),
                if (parcel.readInt() == 0) null else HPWidgetHeaderContainer.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as TextData2?,
                parcel.readSerializable() as ImageData2?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as SnippetConfigSeparator?,
                if (parcel.readInt() == 0) null else HPWidgetHeaderSuffixIconData.CREATOR.createFromParcel(parcel),
                // A leading 0 marks a null list, otherwise the size and the items follow
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<WidgetSection>(size).apply {
                        repeat(size) { add(WidgetSection.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HPWidgetHeaderListData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        parcel.writeParcelable(action, flags)
        // Copying a property into a local lets the null check smart-cast it. For the var fields
        // isCollapsed and isDisabled this is required, because a mutable property could change
        // between the check and the use.
        val container = container
        if (container == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            container.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(topContainerBgColor)
        parcel.writeSerializable(headerText)
        parcel.writeSerializable(subHeaderText)
        parcel.writeSerializable(image)
        val isCollapsed = isCollapsed
        if (isCollapsed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCollapsed) 1 else 0)
        }
        parcel.writeSerializable(separator)
        val suffixIcon = suffixIcon
        if (suffixIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            suffixIcon.writeToParcel(parcel, flags)
        }
        val sections = sections
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // With three sections the parcel holds 1, 3, then three WidgetSection payloads, each
            // written by that section's own writeToParcel and read back by WidgetSection.CREATOR.
            parcel.writeInt(sections.size)
            sections.forEach { it.writeToParcel(parcel, flags) }
        }
        val isDisabled = isDisabled
        if (isDisabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisabled) 1 else 0)
        }
    }

}
