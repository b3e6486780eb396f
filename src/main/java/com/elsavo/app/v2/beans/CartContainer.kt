/*
 * Describes the cart container's empty, non-empty and cart-count states plus a background color,
 * hint text color and initial text, filled by Gson from JSON keys and copied through a Parcel. The
 * three state objects are written with 0/1 markers and their own writeToParcel. The color goes
 * through Java serialization and the two strings through writeString, and both of those carry null
 * without a marker. The constructor reads the fields in write order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class CartContainer(
        @SerializedName("EmptyState")
        val emptyState: CartContainerStateData? = null,
        @SerializedName("NonEmptyState")
        val nonEmptyState: CartContainerStateData? = null,
        @SerializedName("CartCountContainer")
        val cartCountContainer:CartContainerStateData?=null,
        @SerializedName("BackgroundColor")
        val backgroundColor: ColorData? = null,
        @SerializedName("HintTextColor")
        val hintTextColor: String? = null,
        @SerializedName("InitialText")
        val initialText: String? = null) :Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CartContainer> = object : Parcelable.Creator<CartContainer> {
            override fun createFromParcel(source: Parcel): CartContainer = CartContainer(source)
            override fun newArray(size: Int): Array<CartContainer?> = arrayOfNulls(size)
        }
    }
    /**
     * The three state reads have the same shape, so only their position tells emptyState,
     * nonEmptyState and cartCountContainer apart.
     */
    private constructor(parcel: Parcel ) : this(
            if(parcel.readInt()==0) null else CartContainerStateData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt()==0) null else CartContainerStateData.CREATOR.createFromParcel(parcel),
           if (parcel.readInt()==0) null else CartContainerStateData.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as ColorData?,
            parcel.readString(),
            parcel.readString())

    override fun describeContents()= 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel){
            if(emptyState==null) writeInt(0)
            else{
                writeInt(1)
                emptyState.writeToParcel(parcel,i)
            }
            if(nonEmptyState==null) writeInt(0)
            else{
                writeInt(1)
                nonEmptyState.writeToParcel(parcel,i)
            }
            if (cartCountContainer==null) writeInt(0)
            else {
                writeInt(1)
                cartCountContainer.writeToParcel(parcel,i)
            }
            // backgroundColor goes through writeSerializable, which accepts only a Serializable,
            // and the reader casts the result of readSerializable back to ColorData.
            writeSerializable(backgroundColor)
            writeString(hintTextColor)
            writeString(initialText)
        }
    }

}
