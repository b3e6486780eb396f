/*
 * Holds the text, button, border, colours, alignment, wrap flag, action, margins and corner radii
 * for a text widget that Gson fills from JSON keys, and copies them through an Android Parcel by
 * hand. writeToParcel writes the ten fields in declaration order and createFromParcel reads them
 * back in that same order through positional constructor arguments. Nullable non-Serializable
 * fields are preceded by an int flag, where 0 means null and 1 means a value follows. Adding,
 * removing or reordering a field means changing both methods together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.parcelableCreator

data class HPWidgetText2Data(
    @SerializedName("Text")
    val text: TextData? = null,
    @SerializedName("Button")
    val button: ButtonData? = null,
    @SerializedName("BorderData")
    val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,
    @SerializedName("Gradient")
    val gradient: GradientColorData? = null,
    @SerializedName("Alignment")
    val alignment: String? = null,
    @SerializedName("ContentWrap")
    val contentWrap: Boolean? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(text)
        parcel.writeSerializable(button)
        // Border, margins and radius use their own writeToParcel after a presence flag, so the
        // reader must check that flag before calling the matching creator.
        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(backgroundColor)
        parcel.writeSerializable(gradient)
        parcel.writeString(alignment)
        if (contentWrap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes two ints: the presence flag, then 1 for true or 0 for
            // false. For example, false is written as 1, 0 and null as a single 0.
            parcel.writeInt(if (contentWrap) 1 else 0)
        }
        // writeParcelable stores the class name along with the value, so the reader can rebuild
        // the action without a flag and gets null back for a null action.
        parcel.writeParcelable(action, flags)
        if (marginConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marginConfig.writeToParcel(parcel, flags)
        }
        if (radiusParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            radiusParams.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetText2Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetText2Data {
            // Kotlin evaluates the arguments from left to right, so each read here runs in the
            // same order as the writes in writeToParcel.
            return HPWidgetText2Data(
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as ButtonData?,
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as GradientColorData?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable(HPWidgetText2Data::class.java.classLoader),
                if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<RadiusParams>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<HPWidgetText2Data?> {
            return arrayOfNulls(size)
        }
    }
}
