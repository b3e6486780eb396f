/*
 * Wraps a payment transaction's status string, two optional nested response objects and an
 * optional review-popup flag. The object is parcelled in field order, with 0/1 presence ints
 * before the nullable non-string fields. getTransactionState turns the raw status string into the
 * interactor's payment state.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ParcelAndStringHelpers
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.paymentstatus.HPPaymentStatusInteractor

data class PaymentStatusResponse(
    @SerializedName("TransactionStatus")
    val transactionStatus: String?,

	@SerializedName("ResponseV2")
    val responseV2: PaymentStatusResponseV2?,

	@SerializedName("ResponseV3")
    val responseV3: PaymentStatusResponseV3?,

	@SerializedName("ShowInAppReviewPopup")
    val showInAppReviewPopup: Boolean?
) : Parcelable {
    /**
     * The Boolean is stored as a presence flag followed by an int, and any nonzero second int
     * reads back as true. Each takeIf consumes a nested object's flag before deciding whether to
     * parse that object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.takeIf { parcel.readInt() != 0 }?.let { PaymentStatusResponseV2.CREATOR.createFromParcel(parcel) },
        parcel.takeIf { parcel.readInt() != 0 }?.let { PaymentStatusResponseV3.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionStatus)
        if (responseV2 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            responseV2.writeToParcel(parcel, flags)
        }
        if (responseV3 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            responseV3.writeToParcel(parcel, flags)
        }
        if (showInAppReviewPopup == null) parcel.writeInt(0) else ParcelAndStringHelpers.writeFlaggedBoolean(parcel, 1, showInAppReviewPopup)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponse {
            return PaymentStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Matching is exact and case-sensitive. "unknown" maps to Cancelled, and null or any other
     * string, such as "Success", falls through to Pending.
     */
    fun getTransactionState(): HPPaymentStatusInteractor.PaymentState =
        when (transactionStatus) {
            "success" -> HPPaymentStatusInteractor.PaymentState.Success
            "failed" -> HPPaymentStatusInteractor.PaymentState.Failure
            "unknown" -> HPPaymentStatusInteractor.PaymentState.Cancelled
            else -> HPPaymentStatusInteractor.PaymentState.Pending
        }
}
