/*
 * Holds the screen data for an order rejection, read from JSON by Gson through the annotated
 * names, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel holds no field
 * names. The nested ResRejectionDetails, CustomerInfo and CustomerTrackingData values are written
 * inline after an int presence flag and read back through their own CREATORs. The AppMessage
 * fields go through writeParcelable and readParcelable instead.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConvinceScreenInfo(
    @SerializedName("image_url")
    @Expose
    val headerImageUrl: String?,
    @SerializedName("res_rejection_details")
    @Expose
    val resRejectionDetails: ResRejectionDetails?,
    @SerializedName("reject_question")
    @Expose
    val rejectQuestion: AppMessage?,
    @SerializedName("rejection_message")
    @Expose
    val rejectionInfo: AppMessage?,
    @SerializedName("customer_details")
    @Expose
    val customerInfoData: CustomerInfo?,
    @SerializedName("tracking_data")
    @Expose
    val customerTrackingData: CustomerTrackingData?,
    @SerializedName("policy_details")
    @Expose
    val policyDetails: CustomerInfo? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null


) : Parcelable {
    @JvmField
    var x: String? = null

    /**
     * Reads fields in the exact order writeToParcel wrote them. A flag of 0 becomes null. Any
     * other flag makes the nested CREATOR read the object in place. For example, a null
     * customerInfoData is stored as a single 0, so the creator is skipped and the next int read is
     * the tracking-data flag. The policyDetails test is written the other way round but means the
     * same thing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ResRejectionDetails.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(ConvinceScreenInfo::class.java.classLoader),
        parcel.readParcelable(ConvinceScreenInfo::class.java.classLoader),
        if (parcel.readInt() == 0) null else CustomerInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CustomerTrackingData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) CustomerInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(), ) {
    }

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImageUrl)
        // Nested models are written inline, each preceded by a presence flag
        if (resRejectionDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resRejectionDetails.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the object's class with its contents and accepts null, so these
        // fields need no explicit flag.
        parcel.writeParcelable(rejectQuestion, flags)
        parcel.writeParcelable(rejectionInfo, flags)
        if (customerInfoData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerInfoData.writeToParcel(parcel, flags)
        }
        if (customerTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerTrackingData.writeToParcel(parcel, flags)
        }
        if (policyDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            policyDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field by name to rebuild parcelled instances, so the
     * companion must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<ConvinceScreenInfo> {
        override fun createFromParcel(parcel: Parcel): ConvinceScreenInfo {
            return ConvinceScreenInfo(parcel)
        }

        override fun newArray(size: Int): Array<ConvinceScreenInfo?> {
            return arrayOfNulls(size)
        }
    }
}
