/*
 * Carries a selectable widget's state across Android Parcels: an id, heading and subheading text,
 * a selection flag, configs for the selected and unselected looks, an action, a disabled flag and
 * a bottom container. writeToParcel writes the nine fields in declaration order, and
 * createFromParcel reads them back by position in that same order, so adding or reordering a field
 * needs matching changes in both. Nullable booleans and nested configs get a leading 0/1 presence
 * int. isSelected and subHeading are var, so the parcel captures whatever values they hold at
 * write time.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.text.TextData2

data class HPWidgetTextImageType4Data(
    @SerializedName("WidgetId") val widgetId: String? = null,
    @SerializedName("Heading") val heading: TextData2? = null,
    @SerializedName("IsSelected") var isSelected: Boolean? = null,
    @SerializedName("SubHeading") var subHeading: TextData2? = null,
    @SerializedName("SelectedConfig") val selectedConfig: HPWidgetTextImageConfig? = null,
    @SerializedName("UnSelectedConfig") val unSelectedConfig: HPWidgetTextImageConfig? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("IsDisabled") val isDisabled: Boolean? = null,
    @SerializedName("BottomContainer") val bottomContainerData: HPWidgetTextImageBottomContainerData? = null,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        // TextData2 goes through Java serialization rather than Parcelable, so it has to be
        // Serializable, and a null heading comes back as null.
        parcel.writeSerializable(heading)
        // A nullable Boolean takes up to two ints: null writes only 0, false writes 1 then 0, and
        // true writes 1 then 1, and the reader checks the first int before reading the second.
        isSelected.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeSerializable(subHeading)
        selectedConfig.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        unSelectedConfig.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // writeParcelable records the action's class name along with its data, so a null action
        // needs no separate presence flag here.
        parcel.writeParcelable(action, flags)
        isDisabled.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        bottomContainerData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType4Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType4Data {
            return HPWidgetTextImageType4Data(
                parcel.readString(),
                parcel.readSerializable() as TextData2?,
                when (parcel.readInt()) {
                    0 -> {null}
                    else -> {parcel.readInt() != 0}
                },
                parcel.readSerializable() as TextData2?,
                when (parcel.readInt()) {
                    0 -> {null}
                    else -> {HPWidgetTextImageConfig.createFromParcel(parcel)}
                },
                when (parcel.readInt()) {
                    0 -> {null}
                    else -> {HPWidgetTextImageConfig.createFromParcel(parcel)}
                },
                parcel.readParcelable(HPWidgetTextImageType4Data::class.java.classLoader),
                when (parcel.readInt()) {
                    0 -> {null}
                    else -> {parcel.readInt() != 0}
                },
                when (parcel.readInt()) {
                    0 -> {null}
                    else -> {HPWidgetTextImageBottomContainerData.createFromParcel(parcel)}
                },
            )
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageType4Data?> {
            return arrayOfNulls(size)
        }
    }
}
