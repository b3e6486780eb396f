/*
 * Gson model for a pre-rejection screen: a header image URL, an AppMessage page title and an
 * optional list of PreRejectionMessageData, made Parcelable by hand. The list uses two levels of
 * flags: one for whether the list exists, then one per item for whether that item is null. Each
 * non-null item writes its own fields through its writeToParcel.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PreRejectionScreenData(
    @SerializedName("image_url") @Expose val headerImageUrl: String? = null,
    @SerializedName("page_title") @Expose val pageTitle: AppMessage? = null,
    @SerializedName("pre_rejection_message_data") @Expose val preRejectionMessageData: List<PreRejectionMessageData?>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImageUrl)
        parcel.writeParcelable(pageTitle, flags)
        // A null list writes only 0; a list holding one item followed by a null writes 1, 2, 1,
        // that item's fields, then 0.
        if (preRejectionMessageData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(preRejectionMessageData.size)
            preRejectionMessageData.forEach {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PreRejectionScreenData> {
        /**
         * Reads follow the write order: list flag, size, then each item's flag and, when it is 1,
         * the nested fields through PreRejectionMessageData.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): PreRejectionScreenData = PreRejectionScreenData(
            headerImageUrl = parcel.readString(), pageTitle = parcel.readParcelable(PreRejectionScreenData::class.java.classLoader),
            preRejectionMessageData = if (parcel.readInt() == 0) null else List(parcel.readInt()) { if (parcel.readInt() == 0) null else PreRejectionMessageData.CREATOR.createFromParcel(parcel) })

        override fun newArray(size: Int): Array<PreRejectionScreenData?> = arrayOfNulls(size)
    }
}
