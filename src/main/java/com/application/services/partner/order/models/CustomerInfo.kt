/*
 * Describes one customer-information block (header message, customer type, message list,
 * background colour and terms), mapped from JSON by Gson and moved between components as a
 * Parcelable. The message list is written by hand as a presence flag, a count and then each
 * message, and the constructor reads that layout back in the same order. The other nested objects
 * use writeParcelable and readParcelable.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.TermsInfoData
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerInfo(
    @Expose
    @SerializedName("header_message")
    val customerOrdersInfo: AppMessage?,
    @Expose
    @SerializedName("customer_type")
    val customerType: String?,
    @Expose
    @SerializedName("info_messages")
    val customerInfoList: List<AppMessage>?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: String?,
    @Expose
    @SerializedName("terms_info")
    val termsInfoData: TermsInfoData?
) : Parcelable {
    /** The fields under their JSON names (header_message, info_messages, terms_info), as the sheets read them. */
    val headerMessage: AppMessage?
        get() = customerOrdersInfo
    val infoMessages: List<AppMessage>?
        get() = customerInfoList
    val termsInfo: TermsInfoData?
        get() = termsInfoData

    /**
     * Field order here must match the Parcel constructor exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(customerOrdersInfo, flags)
        parcel.writeString(customerType)
        // Presence flag, then size, then each message
        if (customerInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many parcelables follow. A list of two messages
            // writes 1, 2 and then the two messages. An empty list writes 1, 0 and is read back as
            // an empty list, not null.
            parcel.writeInt(customerInfoList.size)
            for (message in customerInfoList) {
                parcel.writeParcelable(message, flags)
            }
        }
        parcel.writeString(bgColor)
        parcel.writeParcelable(termsInfoData, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads header message, type, list, colour and terms in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CustomerInfo::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Read only after a nonzero presence flag, so a null list uses no size slot.
            val size = parcel.readInt()
            // Sized up front from the stored count to avoid regrowing while the messages are
            // added.
            val list = ArrayList<AppMessage?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(CustomerInfo::class.java.classLoader))
            }
            list as List<AppMessage>
        },
        parcel.readString(),
        parcel.readParcelable(CustomerInfo::class.java.classLoader),
    )

    /**
     * Android finds this creator through the static CREATOR field, so the name must stay.
     */
    companion object CREATOR : Parcelable.Creator<CustomerInfo> {
        override fun createFromParcel(parcel: Parcel): CustomerInfo {
            return CustomerInfo(parcel)
        }

        override fun newArray(size: Int): Array<CustomerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
