package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.customviews.ButtonStateType
import com.application.services.uikit.customviews.ProgressButtonData
import com.application.services.uikit.snippet.HorizontalStateMachineButtonData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The two buttons of one state of a state machine footer, the state's type and properties, and the
 * state that replaces it when it expires. toButtonsData turns the chain into button data.
 */
data class HorizontalStateMachineButtons(
    @Expose
    @SerializedName("left_button")
    val leftButton: ZMButtonConfig? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ZMButtonConfig? = null,
    @Expose
    @SerializedName("state_type")
    val stateType: ButtonStateType? = null,
    @Expose
    @SerializedName("next_data_on_expired")
    val nextDataOnExpired: HorizontalStateMachineButtons? = null,
    @Expose
    @SerializedName("state_properties")
    val stateProperties: ProgressButtonData.StateProperties? = null
) : Parcelable {

    /** The button data of this state and of the states after it; a missing type is INITIAL. */
    fun toButtonsData(): HorizontalStateMachineButtonData = HorizontalStateMachineButtonData(
        leftButton?.toButtonData(),
        rightButton?.toButtonData(),
        stateType ?: ButtonStateType.INITIAL,
        nextDataOnExpired?.toButtonsData(),
        stateProperties ?: ProgressButtonData.StateProperties()
    )

    override fun describeContents(): Int = 0

    /**
     * In field order; writeParcelable, writeString and writeSerializable keep nulls, the next state
     * follows a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(leftButton, flags)
        parcel.writeParcelable(rightButton, flags)
        parcel.writeString(stateType?.name)
        if (nextDataOnExpired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nextDataOnExpired.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(stateProperties)
    }

    companion object CREATOR : Parcelable.Creator<HorizontalStateMachineButtons> {
        override fun createFromParcel(parcel: Parcel): HorizontalStateMachineButtons {
            val loader = HorizontalStateMachineButtons::class.java.classLoader
            return HorizontalStateMachineButtons(
                parcel.readParcelable(loader),
                parcel.readParcelable(loader),
                parcel.readString()?.let { ButtonStateType.valueOf(it) },
                if (parcel.readInt() == 0) null else createFromParcel(parcel),
                parcel.readSerializable() as ProgressButtonData.StateProperties?
            )
        }

        override fun newArray(size: Int): Array<HorizontalStateMachineButtons?> = arrayOfNulls(size)
    }
}
