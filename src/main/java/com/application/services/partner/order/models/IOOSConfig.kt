/*
 * Holds the settings for the item-out-of-stock flow: a selection message, whether calling the
 * customer is mandatory, the call screen and the order-saved screen. Gson fills it from the
 * annotated JSON names. As a Parcelable, writeToParcel and the Parcel constructor share one fixed
 * field order. The Boolean is stored as an int, and the call screen is written inline after a
 * presence flag. The two message-like fields use writeParcelable.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.RejectionFeedbackInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IOOSConfig(
    @SerializedName("ioos_selection_text")
    @Expose
    val ioosSelectionMsg: AppMessage?,
    @SerializedName("call_customer_mandatory")
    @Expose
    val callCustomerMandatory: Boolean,
    @SerializedName("call_to_cx_screen")
    @Expose
    val callCustomerScreenInfo: CallCustomerScreenInfo?,
    @SerializedName("order_saved_screen")
    @Expose
    val orderSaveFeedbackInfo: RejectionFeedbackInfo?
) : Parcelable {

    /** The order-saved screen under the name the replacement flow reads. */
    val orderSavedScreen: RejectionFeedbackInfo?
        get() = orderSaveFeedbackInfo

    /**
     * Reads in write order. Any nonzero int becomes true for callCustomerMandatory, and a 0 flag
     * makes callCustomerScreenInfo null without calling its creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(IOOSConfig::class.java.classLoader),
        parcel.readInt() !=0,
        if (parcel.readInt() == 0) null else CallCustomerScreenInfo.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(IOOSConfig::class.java.classLoader)
    )

    /**
     * Field order here must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ioosSelectionMsg,flags)
        // Parcel stores the Boolean as 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (callCustomerMandatory) 1 else 0)
        // Presence flag, then the screen info written inline
        if (callCustomerScreenInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            callCustomerScreenInfo.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class and accepts null, so orderSaveFeedbackInfo needs no
        // separate flag.
        parcel.writeParcelable(orderSaveFeedbackInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so Android can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<IOOSConfig> {
        override fun createFromParcel(parcel: Parcel): IOOSConfig {
            return IOOSConfig(parcel)
        }

        override fun newArray(size: Int): Array<IOOSConfig?> {
            return arrayOfNulls(size)
        }
    }
}
