/*
 * Represents a product with an id, name, image path and quantity, parsed by Gson from Id, Name,
 * ImagePath and Quantity and passed between Android components as a Parcelable. The parcel layout
 * is a presence int and the id, the name string, the image path string, then a presence int and
 * the nested Quantity written inline. The private constructor reads the same sequence in that
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductV3(

    @SerializedName(value = "Id")
    private val id: Int?=null,

    @SerializedName(value = "Name")
    private val name: String?=null,

    @SerializedName(value = "ImagePath")
    private val imagePath:  String?  =null,

    @SerializedName(value = "Quantity")
    private val quantity: Quantity?=null

) : Parcelable {

    /**
     * Quantity.CREATOR is called directly because the nested object is written without a class
     * name, so it must read exactly what Quantity.writeToParcel produced.
     */
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt()==0) null else Quantity.CREATOR.createFromParcel(parcel)
    ) {
    }

    fun getImagePath(): String? {
        return imagePath
    }

    fun getName(): String? {
        return name
    }

    fun getQuantity(): Quantity? {
        return quantity
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id takes part in equality and hashing even though no getter exposes it, so two products
     * that differ only by id are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductV3) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imagePath != other.imagePath) return false
        if (quantity != other.quantity) return false

        return true
    }

    /**
     * Each field's hash is folded in with multiplier 31; with id 1 and everything else null, the
     * result is ((1*31+0)*31+0)*31+0 = 29791.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (imagePath?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductV3(id=$id, name=$name, imagePath=$imagePath, quantity=$quantity)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)

        parcel.writeString(imagePath)
        if(quantity==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            quantity.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductV3> {
        override fun createFromParcel(parcel: Parcel): ProductV3 {
            return ProductV3(parcel)
        }

        override fun newArray(size: Int): Array<ProductV3?> {
            return arrayOfNulls(size)
        }
    }
}
