/*
 * Describes one cart line item as delivered in the JSON, and flattens it into and out of a Parcel.
 * writeToParcel and the private Parcel constructor walk the eleven properties in declaration
 * order; nullable primitives get a 0/1 presence flag before the value. Being a data class, it
 * derives equals, hashCode, toString and copy from all eleven constructor properties, private ones
 * included.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only errorMsg is public; the Gson-filled fields are private, so outside code reaches them only
 * through the generated equality, hashing, toString and copy.
 */
data class CartProduct(
    @SerializedName("Id")
    private val Id: Int? = null,
    @SerializedName("IsScheduleOrder")
    private val IsScheduleOrder: Boolean? = null,
    @SerializedName("OrderDetailId")
    private val OrderDetailId: Any? = null,
    @SerializedName("OutletId")
    private val OutletId: Int? = null,
    @SerializedName("Price")
    private val Price: Double? = null,
    @SerializedName("Product")
    private val Product: ProductX? = null,
    @SerializedName("ProductAddedDate")
    private val ProductAddedDate: String? = null,
    @SerializedName("ProductId")
    private val ProductId: Int? = null,
    @SerializedName("Quantity")
    private val Quantity: Float? = null,
    @SerializedName("UserId")
    private val UserId: Int? = null,
    val errorMsg: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, Id = 7 is written as 1, 7, while a null Id is written as the single int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (Id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(Id)
        }
        if (IsScheduleOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Parcel has no nullable boolean, so a present value is stored as the int 1 or 0
            // after its flag; the reader turns any nonzero int back into true.
            parcel.writeInt(if (IsScheduleOrder) 1 else 0)
        }
        // OrderDetailId has no fixed type, so writeValue stores a type tag along with the value,
        // and readValue uses that tag to rebuild it.
        parcel.writeValue(OrderDetailId)
        if (OutletId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(OutletId)
        }
        if (Price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(Price)
        }
        if (Product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            Product.writeToParcel(parcel, flags)
        }
        // ProductAddedDate and errorMsg rely on writeString encoding null itself, so neither needs
        // a presence flag.
        parcel.writeString(ProductAddedDate)
        if (ProductId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ProductId)
        }
        if (Quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(Quantity)
        }
        if (UserId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(UserId)
        }
        parcel.writeString(errorMsg)
    }

    /**
     * Mirrors writeToParcel position by position; Price is read as a double and Quantity as a
     * float, matching how they were written.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readValue(CartProduct::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else ProductX.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Android calls this CREATOR to rebuild a CartProduct from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CartProduct> {
        override fun createFromParcel(parcel: Parcel): CartProduct {
            return CartProduct(parcel)
        }
        override fun newArray(size: Int): Array<CartProduct?> {
            return arrayOfNulls(size)
        }
    }
}
