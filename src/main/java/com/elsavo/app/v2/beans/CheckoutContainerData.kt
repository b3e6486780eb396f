/*
 * Describes a checkout container's checkbox, toast, info button, background colour, border, corner
 * radius and tracking data, filled by Gson and passed around as Parcelable. Fields use different
 * encodings: Java serialization for the checkbox and colour, writeParcelable for the toast and
 * CTA, a 0/1 flag plus inline writeToParcel for border and radius, and JSON text for the tracking
 * elements. createFromParcel must read them in the same order with the matching method.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import kotlinx.parcelize.parcelableCreator

data class CheckoutContainerData(

    @SerializedName("Checkbox")
    val checkBoxData: CheckBoxData? = null,

    @SerializedName("ToastMessage")
    val toastMessage: HPToastPOJO? = null,

    @SerializedName("InfoCTA")
    val infoCTA: CTA? = null,

    @SerializedName("BgColor")
    val bgColor: ColorData? = null,

    @SerializedName("Border")
    val border: HPBorderData? = null,

    @SerializedName("RadiusParams")
    val radiusParams: RadiusParams? = null,

    @SerializedName("CheckedTrackingParams")
    val checkedTrackingParams: JsonElement? = null,

    @SerializedName("UncheckedTrackingParams")
    val unCheckedTrackingParams: JsonElement? = null
	
): Parcelable	{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable needs the runtime object to be Serializable; a null value is written
        // as a null marker, and readSerializable then returns null.
        parcel.writeSerializable(checkBoxData)
        // writeParcelable stores the class name with the object, which is why the read side passes
        // this class's class loader to find it; null is allowed.
        parcel.writeParcelable(toastMessage, flags)
        parcel.writeParcelable(infoCTA, flags)
        parcel.writeSerializable(bgColor)
        // The border is written inline without a class name, so it is read back through
        // HPBorderData.CREATOR.
        if (border == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            border.writeToParcel(parcel, flags)
        }
        if (radiusParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            radiusParams.writeToParcel(parcel, flags)
        }
        // Checked params are written before unchecked ones, and the reader assigns them in that
        // order, so swapping either side would swap the two values.
        parcel.writeString(checkedTrackingParams?.toString())
        parcel.writeString(unCheckedTrackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutContainerData> {
        override fun createFromParcel(parcel: Parcel): CheckoutContainerData {
            return CheckoutContainerData(
                parcel.readSerializable() as CheckBoxData?,
                parcel.readParcelable(CheckoutContainerData::class.java.classLoader),
                parcel.readParcelable(CheckoutContainerData::class.java.classLoader),
                parcel.readSerializable() as ColorData?,
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<RadiusParams>().createFromParcel(parcel) else null,
                parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) },
                parcel.readString()?.let { Gson().fromJson(it, JsonElement::class.java) }
            )
        }

        override fun newArray(size: Int): Array<CheckoutContainerData?> {
            return arrayOfNulls(size)
        }
    }
}
