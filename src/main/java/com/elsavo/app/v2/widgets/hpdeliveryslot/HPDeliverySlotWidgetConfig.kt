/*
 * Holds the data for one delivery-slot row and moves it through Parcels and into separate copies.
 * Each nullable non-string field is written as a presence flag (1 or 0), with its value following
 * only when present, while strings are written directly. createFromParcel reads the fields back in
 * the same order, so the two lists must change together. copy() builds a new instance with the
 * strings passed through safeCopy and the delivery charge cloned through JSON, then applies
 * copyFrom. The view and listener use copy() to send a changed isSelected without altering the
 * bound config.
 */
package com.elsavo.app.v2.widgets.hpdeliveryslot

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.utilities.safeCopy
import com.elsavo.app.v2.beans.DeliveryChargeV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Data-class equality and hashCode cover every constructor field, including the mutable
 * isSelected.
 */
data class HPDeliverySlotWidgetConfig(
    val slotId: Int? = null,
    val timeSlot: String? = null,
    var isSelected: Boolean? = null,
    val deliveryCharge: DeliveryChargeV2? = null,
    val preSelectText: String? = null,
    val postSelectText: String? = null,
    val startTimeSlot: Int? = null,
    val hasBottomSeparator: Boolean? = null,
    val topLeftCornerRadius: Float? = null,
    val topRightCornerRadius: Float? = null,
    val bottomRightCornerRadius: Float? = null,
    val bottomLeftCornerRadius: Float? = null,
    val type: String = "hp_delivery_slot_widget",
    val typeInt: Int = 82
) : HPWidgetConfig(), Parcelable {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a slotId of 7 writes 1 and then 7; a null slotId writes only 0.
        parcel.writeInt(slotId?.let { 1 } ?: 0)
        slotId?.let { parcel.writeInt(it) }
        parcel.writeString(timeSlot)
        parcel.writeInt(isSelected?.let { 1 } ?: 0)
        isSelected?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(deliveryCharge?.let { 1 } ?: 0)
        // The charge writes its own layout, which DeliveryChargeV2.CREATOR reads back.
        deliveryCharge?.writeToParcel(parcel, flags)
        parcel.writeString(preSelectText)
        parcel.writeString(postSelectText)
        parcel.writeInt(startTimeSlot?.let { 1 } ?: 0)
        startTimeSlot?.let { parcel.writeInt(it) }
        parcel.writeInt(hasBottomSeparator?.let { 1 } ?: 0)
        hasBottomSeparator?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(topLeftCornerRadius?.let { 1 } ?: 0)
        topLeftCornerRadius?.let { parcel.writeFloat(it) }
        parcel.writeInt(topRightCornerRadius?.let { 1 } ?: 0)
        topRightCornerRadius?.let { parcel.writeFloat(it) }
        parcel.writeInt(bottomRightCornerRadius?.let { 1 } ?: 0)
        bottomRightCornerRadius?.let { parcel.writeFloat(it) }
        parcel.writeInt(bottomLeftCornerRadius?.let { 1 } ?: 0)
        bottomLeftCornerRadius?.let { parcel.writeFloat(it) }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    override fun copy(): HPDeliverySlotWidgetConfig {
        // Deep copy of the delivery charge through a JSON round trip; null when that fails
        val deliveryChargeCopy = deliveryCharge?.let {
            try {
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), DeliveryChargeV2::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // Ints, Booleans and Floats are immutable and are passed as they are.
        val copy = HPDeliverySlotWidgetConfig(
            slotId,
            timeSlot.safeCopy(),
            isSelected,
            deliveryChargeCopy,
            preSelectText.safeCopy(),
            postSelectText.safeCopy(),
            startTimeSlot,
            hasBottomSeparator,
            topLeftCornerRadius,
            topRightCornerRadius,
            bottomRightCornerRadius,
            bottomLeftCornerRadius
        )
        // Runs after construction, so what copyFrom takes from this instance lands on the new
        // object before it is returned.
        copy.copyFrom(this)
        return copy
    }

    companion object CREATOR : Parcelable.Creator<HPDeliverySlotWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPDeliverySlotWidgetConfig {
            // Arguments are evaluated left to right. Each takeIf reads a flag and reads the value
            // only when the flag is nonzero, following writeToParcel; reading out of order would
            // shift every field after it.
            return HPDeliverySlotWidgetConfig(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { DeliveryChargeV2.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Parcelable.Creator needs this for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<HPDeliverySlotWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
