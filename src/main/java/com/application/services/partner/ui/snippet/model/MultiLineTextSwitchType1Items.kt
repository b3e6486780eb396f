/*
 * Holds one row of a multi-line text layout that has a switch: optional left and right icons,
 * title and subtitle text, switch settings, a click action and a bottom tag. Gson fills it from
 * JSON, and it travels between Android components as a Parcelable. writeToParcel writes each field
 * as an int presence flag, followed by the nested object's own parcel data when the field is
 * present. CREATOR.createFromParcel reads the fields back in exactly that order, so adding,
 * removing or reordering a field means changing both methods together.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads these from snake_case JSON keys, and left_icon alone also accepts the camelCase key
 * "leftIcon". Every property defaults to null, so callers cannot tell a missing key from an
 * explicit null. As a data class, two items are equal only when all seven values are equal.
 */
data class MultiLineTextSwitchType1Items(
    @SerializedName("left_icon", alternate = ["leftIcon"])
    @Expose
    val leftIcon: IconConfig? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconConfig? = null,
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig? = null,
    @SerializedName("switch")
    @Expose
    val switch: SwitchConfig? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ClickActionData? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: ZMTagConfig? = null,
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in declaration order. An item with only a title produces 0, 0, 1, the
        // title's own data, then 0, 0, 0, 0.
        if (leftIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftIcon.writeToParcel(parcel, flags)
        }
        if (rightIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightIcon.writeToParcel(parcel, flags)
        }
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
        if (switch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            switch.writeToParcel(parcel, flags)
        }
        if (clickAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            clickAction.writeToParcel(parcel, flags)
        }
        if (bottomTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomTag.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiLineTextSwitchType1Items> {
        override fun createFromParcel(parcel: Parcel): MultiLineTextSwitchType1Items {
            // These arguments are positional and must follow the write order, with each readInt
            // consuming one presence flag. Any non-zero flag counts as present, whether it is
            // tested with == 0 or != 0. The icons and texts are read through the parcelize
            // parcelableCreator lookup, while the other fields use their CREATOR directly.
            return MultiLineTextSwitchType1Items(
                if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SwitchConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ZMTagConfig.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<MultiLineTextSwitchType1Items?> {
            return arrayOfNulls(size)
        }
    }
}
