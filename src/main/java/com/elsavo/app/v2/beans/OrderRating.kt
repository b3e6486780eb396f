/*
 * Holds an order's rating record from Gson, including ids, order and delivery ratings, a comment
 * and reasons. It is parcelled by hand: five nullable Ints, each as a presence flag plus its
 * value, then the comment string, then the reasons as a flag, a count and bodies. Reading and
 * writing must keep this sequence in step.
 */
package com.elsavo.app.v2.beans

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only orderRating is public; the other fields are private and are used here only for parcelling.
 */
data class OrderRating(

    @SerializedName("Id")
    private val id: Int? = null,

    @SerializedName("UserId")
    private val userId: Int? = null,

    @SerializedName("OrderId")
    private val ordeId: Int? = null,

    @SerializedName("OrderRating")
    val orderRating: Int? = null,

    @SerializedName("DeliveryRating")
    private val deliveryRating: Int? = null,

    @SerializedName("Comment")
    private val comment: String? = null,

    @SerializedName("Reasons")
    private val reasons: List<OrderReason>? = null,
) : Parcelable {

    /**
     * Arguments map positionally to id, userId, ordeId, orderRating and deliveryRating. Example:
     * only orderRating 4 set and an empty reasons list read as 0, 0, 0, 1, 4, 0, a null string, 1,
     * 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else kotlin.run{
            parcel.readInt()
        },
        if (parcel.readInt() == 0) null else kotlin.run{
            parcel.readInt()
        },
        if (parcel.readInt() == 0) null else kotlin.run{
            parcel.readInt()
        },
        if (parcel.readInt() == 0) null else kotlin.run{
            parcel.readInt()
        },
        if (parcel.readInt() == 0) null else kotlin.run{
            parcel.readInt()
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<OrderReason>(size)
            // Reasons are bare bodies, so each is rebuilt with OrderReason.CREATOR.
            repeat(size) { list.add(OrderReason.CREATOR.createFromParcel(parcel)) }
            list
        }
    ) {

    }

    /**
     * Each Int is preceded by flag 1 because a null Int cannot be passed to writeInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (userId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (ordeId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(ordeId)
        }
        if (orderRating == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orderRating)
        }
        if (deliveryRating == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryRating)
        }
        parcel.writeString(comment)
        if (reasons == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(reasons.size)
            // Elements are written without flags, so the list must not contain null.
            for (reason in reasons) reason.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR gives the class its static Parcelable creator field.
     */
    companion object CREATOR : Parcelable.Creator<OrderRating> {
        @SuppressLint("ParcelClassLoader")
        override fun createFromParcel(parcel: Parcel): OrderRating {
            return OrderRating(parcel)
        }

        override fun newArray(size: Int): Array<OrderRating?> {
            return arrayOfNulls(size)
        }
    }
}
