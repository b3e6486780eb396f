/*
 * Holds a quantity, its price and an optional price call-to-action, parsed by Gson from Quantity,
 * Price and PriceCTA and exposed through plain getters. For parceling, quantity and price each go
 * out as a presence int plus a double. The CTA goes through writeParcelable, which records its
 * class so the private constructor can rebuild it with readParcelable. Reads must follow the same
 * order: qty, price, then CTA.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

class ProductQty(

    @SerializedName(value = "Quantity")
    private val qty: Double?=null,

    @SerializedName(value = "Price")
    private val price: Double?=null,

    @SerializedName(value = "PriceCTA")
    private val priceCTA:  CTA ?=null

) : Parcelable {

    private constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else parcel.readDouble(),
        if(parcel.readInt()==0) null else parcel.readDouble(),
        parcel.readParcelable( ProductQty ::class.java.classLoader)
    )

    fun getPrice(): Double? {
        return price
    }

    fun getPriceCTA(): CTA? {
        return priceCTA
    }

    fun getQty(): Double? {
        return qty
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductQty) return false

        if (qty != other.qty) return false
        if (price != other.price) return false
        if (priceCTA != other.priceCTA) return false

        return true
    }

    override fun hashCode(): Int {
        var result = qty?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (priceCTA?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductQty(qty=$qty, price=$price, priceCTA=$priceCTA)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if(qty==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(qty)
        }

        if(price==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        // Unlike the doubles, this field gets no presence int, because writeParcelable encodes
        // null by itself.
        parcel.writeParcelable(priceCTA,flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductQty> {
        override fun createFromParcel(parcel: Parcel): ProductQty {
            return ProductQty(parcel)
        }

        override fun newArray(size: Int): Array<ProductQty?> {
            return arrayOfNulls(size)
        }
    }
}
