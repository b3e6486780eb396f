/*
 * Represents a checkbox row with an attached stepper, combining server fields with a mutable
 * checked state that travels with the object through a Parcel. Nullable fields carry a presence
 * flag before their data, and the constructor reads them back in write order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

/**
 * isChecked is a constructor property, so it takes part in equals, hashCode and copy. Changing it
 * therefore changes whether two instances compare equal.
 */
data class HPCheckboxStepperWidget1Data(
    @SerializedName("WidgetId") val widgetId: String? = null,
    @SerializedName("Checkbox") val checkbox: CheckBoxData? = null,
    @SerializedName("IsDisabled") val isDisabled: Boolean? = null,
    @SerializedName("StepperConfig") val stepperConfig: HPStepperConfig? = null,
    var isChecked: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readSerializable() as CheckBoxData?,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else HPStepperConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        parcel.writeSerializable(checkbox)
        parcel.writeInt(if (isDisabled == null) 0 else 1)
        isDisabled?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (stepperConfig == null) 0 else 1)
        stepperConfig?.writeToParcel(parcel, flags)
        // isChecked cannot be null, so it is written as a single int, 1 for true and 0 for false,
        // with no presence flag.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPCheckboxStepperWidget1Data> {
        override fun createFromParcel(parcel: Parcel): HPCheckboxStepperWidget1Data {
            return HPCheckboxStepperWidget1Data(parcel)
        }

        override fun newArray(size: Int): Array<HPCheckboxStepperWidget1Data?> {
            return arrayOfNulls(size)
        }
    }
}
