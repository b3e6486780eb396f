/*
 * Carries the state of a chosen rejection reason for an order as a Parcelable. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order, because a parcel has no field
 * names. The nested PreRejectionScreenData is written last and read last, through its own CREATOR.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Parcel
import android.os.Parcelable

import com.application.services.partner.order.models.PreRejectionScreenData

data class RejectionContinuingReasonData(
    val rejectionMessageId: Int,
    val rowIndex: Int,
    val orderId: String?,
    val itemIds: List<String?>? = null,
    val shouldTriggerReplacementFlow: Boolean = true,
    val autoTurnOnTime: String = "",
    val autoTurnOnOptionId: String = "",
    val preRejectionScreenData: PreRejectionScreenData
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rejectionMessageId)
        parcel.writeInt(rowIndex)
        parcel.writeString(orderId)
        // A null list is read back as null by createStringArrayList, so a null itemIds survives
        // the round trip.
        parcel.writeStringList(itemIds)
        // The Boolean is stored as 1 or 0 and read back as "not 0".
        parcel.writeInt(if (shouldTriggerReplacementFlow) 1 else 0)
        parcel.writeString(autoTurnOnTime)
        parcel.writeString(autoTurnOnOptionId)
        // The nested object is written inline with no type marker, so the reader must call
        // PreRejectionScreenData.CREATOR at this same position.
        preRejectionScreenData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RejectionContinuingReasonData> {
        override fun createFromParcel(parcel: Parcel): RejectionContinuingReasonData {
            // The two string fields are read with !! because they are non-null Strings that
            // default to "", so the writer always writes a value for them.
            return RejectionContinuingReasonData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                PreRejectionScreenData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RejectionContinuingReasonData?> {
            return arrayOfNulls(size)
        }
    }
}
