/*
 * Carries the data for a customer-call screen about an order and serialises it to a Parcel by
 * hand. The parcel constructor must read fields in exactly the order writeToParcel writes them.
 * Both trailing optional fields are prefixed by an int flag: 0 means null, and 1 means a payload
 * follows. The list additionally writes its size before its elements. The CREATOR companion
 * rebuilds instances from a parcel.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.RejectionFeedbackInfo
import com.application.services.partner.order.models.CallCustomerPostActionBtn
import com.application.services.uikit.utils.ButtonData

data class IOOSCallScreenData(
    val title: AppMessage?,
    val subtitle: AppMessage?,
    val imageUrl: String?,
    val orderId: String,
    val rejectionMessageId: Int,
    val itemIds:List<String>,
    val rowIndex: Int,
    val callCustomerMandatory: Boolean,
    val rejectionFeedbackInfo: RejectionFeedbackInfo?,
    val callCustomerPostActionTitle: AppMessage?=null,
    val callCustomerPostActionSubTitle: AppMessage?=null,
    val negativeActionButtonData: ButtonData?=null,
    val callCustomerPostActionBtnData: CallCustomerPostActionBtn? = null,
    val callCustomerPostActionSubTitle2List: List<AppMessage>? = null,
) : Parcelable {
    /**
     * orderId and itemIds are asserted non-null, so a parcel holding null in either slot throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(IOOSCallScreenData::class.java.classLoader),
        parcel.readParcelable(IOOSCallScreenData::class.java.classLoader),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readParcelable(IOOSCallScreenData::class.java.classLoader),
        parcel.readParcelable(IOOSCallScreenData::class.java.classLoader),
        parcel.readParcelable(IOOSCallScreenData::class.java.classLoader),
        parcel.readParcelable(IOOSCallScreenData::class.java.classLoader),
        callCustomerPostActionBtnData = if (parcel.readInt() == 0) null else CallCustomerPostActionBtn.CREATOR.createFromParcel(parcel),
        callCustomerPostActionSubTitle2List = if (parcel.readInt() == 0) null else {
            // Worked example: a two-message list is written as 1, 2, message, message, so here the
            // flag is 1 and size is 2.
            val size = parcel.readInt()
            val appMessage: ArrayList<AppMessage?> = ArrayList(size)
            for (i in 0 until size) {
                appMessage.add(parcel.readParcelable(IOOSCallScreenData::class.java.classLoader))
            }
            // Elements are read as nullable and the cast is unchecked, so a null element would
            // only surface where the list is later used.
            @Suppress("UNCHECKED_CAST")
            appMessage as List<AppMessage>
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subtitle, flags)
        parcel.writeString(imageUrl)
        parcel.writeString(orderId)
        parcel.writeInt(rejectionMessageId)
        parcel.writeStringList(itemIds)
        parcel.writeInt(rowIndex)
        parcel.writeInt(if (callCustomerMandatory) 1 else 0)
        parcel.writeParcelable(rejectionFeedbackInfo, flags)
        parcel.writeParcelable(callCustomerPostActionTitle, flags)
        parcel.writeParcelable(callCustomerPostActionSubTitle, flags)
        parcel.writeParcelable(negativeActionButtonData, flags)
        // The presence flag must come before the payload so the reader knows whether to call the
        // button CREATOR.
        if (callCustomerPostActionBtnData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            callCustomerPostActionBtnData.writeToParcel(parcel, flags)
        }
        if (callCustomerPostActionSubTitle2List == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size lets the reader know how many parcelables to read.
            parcel.writeInt(callCustomerPostActionSubTitle2List.size)
            for (appMessage in callCustomerPostActionSubTitle2List) {
                parcel.writeParcelable(appMessage, flags)
            }
        }
    }

    /**
     * 0 signals that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<IOOSCallScreenData> {
        override fun createFromParcel(parcel: Parcel): IOOSCallScreenData {
            return IOOSCallScreenData(parcel)
        }

        /**
         * Returns an array of nulls that callers fill themselves.
         */
        override fun newArray(size: Int): Array<IOOSCallScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
