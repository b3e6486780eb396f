/*
 * Bundles the optional data used around rejecting an order: a convince screen, an IOOSConfig, a
 * list of reject reasons, a replacement-order screen and a pre-rejection screen. writeToParcel
 * emits each field in declaration order. Nested objects go out as a 0/1 presence flag followed by
 * their own content, and the list goes out as a flag, a size and one writeParcelable per reason.
 * The parcel constructor consumes them in the identical order, so reordering a field on one side
 * corrupts every read after it.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.RejectReason
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderRejectionInfo(
    @SerializedName("convince_screen")
    @Expose
    val convinceScreenInfo: ConvinceScreenInfo?,

    @SerializedName("ioos_config")
    @Expose
    val IOOSConfig: IOOSConfig?,

    @SerializedName("rejection_reasons")
    @Expose
    val rejectionReasonsList: List<RejectReason?>?,

    @SerializedName("allow_customer_replacement_order_screen")
    @Expose
    val orderReplacementScreenData: OrderReplacementScreenData?,

    @SerializedName("pre_rejection_screen")
    @Expose
    val preRejectionScreenData: PreRejectionScreenData? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConvinceScreenInfo.CREATOR.createFromParcel(parcel),
        // Qualified because the IOOSConfig property shadows the class name here
        if (parcel.readInt() == 0) null else com.application.services.partner.order.models.IOOSConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each reason is read back with readParcelable, which can return null, so the list's
            // element type allows null entries.
            parcel.readParcelable<RejectReason>(OrderRejectionInfo::class.java.classLoader)
        },
        if (parcel.readInt() == 0) null else OrderReplacementScreenData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PreRejectionScreenData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (convinceScreenInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            convinceScreenInfo.writeToParcel(parcel, flags)
        }
        // `this.` is used because the property's name matches the IOOSConfig class name.
        if (this.IOOSConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.IOOSConfig.writeToParcel(parcel, flags)
        }
        if (rejectionReasonsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rejectionReasonsList.size)
            for (reason in rejectionReasonsList) {
                parcel.writeParcelable(reason, flags)
            }
        }
        if (orderReplacementScreenData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderReplacementScreenData.writeToParcel(parcel, flags)
        }
        // preRejectionScreenData defaults to null in the constructor, but it still gets its
        // presence flag here, so every parcel carries all five fields.
        if (preRejectionScreenData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preRejectionScreenData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderRejectionInfo> {
        override fun createFromParcel(parcel: Parcel): OrderRejectionInfo {
            return OrderRejectionInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderRejectionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
