/*
 * Carries one server-defined alert style, keyed by an alert type string, and lets Android pass it
 * between components as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them: the type, the title behind a presence flag, the two colours, then the
 * ring flag.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderAlertTypeConfig(
    @SerializedName("alert_type")
    @Expose
    val alertType: String?,
    @SerializedName("alert_title")
    @Expose
    val alertTitle: QuantityTextConfig?,
    @SerializedName("alert_title_color")
    @Expose
    val alertTitleColor: ColorConfig?,
    @SerializedName("alert_bg_color")
    @Expose
    val alertBgColor: ColorConfig?,
    @SerializedName("should_ring")
    @Expose
    val shouldRing: Boolean
) : Parcelable {
    /**
     * An int flag comes before the title: 1 means a title follows and 0 means null. The colours
     * use readParcelable, which handles null on its own.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else QuantityTextConfig.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(OrderAlertTypeConfig::class.java.classLoader),
        parcel.readParcelable(OrderAlertTypeConfig::class.java.classLoader),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertType)
        if (alertTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            alertTitle.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(alertTitleColor, flags)
        parcel.writeParcelable(alertBgColor, flags)
        // The boolean travels as an int, 1 for true and 0 for false, which matches the `!= 0`
        // check in the parcel constructor.
        parcel.writeInt(if (shouldRing) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderAlertTypeConfig> {
        override fun createFromParcel(parcel: Parcel): OrderAlertTypeConfig {
            return OrderAlertTypeConfig(parcel)
        }

        override fun newArray(size: Int): Array<OrderAlertTypeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
