/*
 * Models a cart response, filled by Gson from JSON keys and copied through a Parcel: issues,
 * summary, combined count, cart lines, nudge, title text and delete popup. The private constructor
 * passes its reads by position to the primary constructor, so their order must match both the
 * parameter list and the writes in writeToParcel. Nullable objects, lists and the count are framed
 * by a 0 or 1 int marker. The title string has no marker and relies on writeString and readString
 * to carry null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Cart(@SerializedName("CartIssues")
                val cartIssues:List<AlternateProductSuggestion>?=null,
                @SerializedName("CartSummary")
                val cartSummary: CartSummary?=null,
                @SerializedName("CombinedCartCount")
                val cartCount:Int?=null,
                @SerializedName("Data")
                val data:List<CartData>?=null,
                @SerializedName(value = "NudgeInfo")val nudge:Nudge?=null,
                @SerializedName("CartTitleText")
                val cartTitleText:String?=null,
                @SerializedName("DeleteCartPopup")
                val deleteCartPopup: PopupResponse?=null) :Parcelable{

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Cart> = object : Parcelable.Creator<Cart> {
            override fun createFromParcel(source: Parcel): Cart = Cart(source)
            override fun newArray(size: Int): Array<Cart?> = arrayOfNulls(size)
        }
    }
    /**
     * Arguments are evaluated left to right, and each one consumes its marker and payload before
     * the next starts, so moving any argument shifts every later read.
     */
    private constructor(parcel: Parcel ) : this(
            if (parcel.readInt()==0) null else {
                val size = parcel.readInt()
                val list = ArrayList<AlternateProductSuggestion>(size)
                repeat(size) { list.add(AlternateProductSuggestion.CREATOR.createFromParcel(parcel)) }
                list
            },
            if (parcel.readInt()==0) null else CartSummary.CREATOR.createFromParcel(parcel),
            if (parcel.readInt()==0) null else parcel.readInt(),
            if (parcel.readInt()==0) null else {
                val size = parcel.readInt()
                val list = ArrayList<CartData>(size)
                repeat(size) { list.add(CartData.CREATOR.createFromParcel(parcel)) }
                list
            },
            if (parcel.readInt()==0) null else Nudge.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if(parcel.readInt()==0) null else PopupResponse.CREATOR.createFromParcel(parcel))

    override fun describeContents()=0
    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel){
            if(cartIssues==null) writeInt(0)
            else{
                writeInt(1)
                writeInt(cartIssues.size)
                for (item in cartIssues) item.writeToParcel(parcel,i)
            }
            if(cartSummary==null) writeInt(0)
            else{
                writeInt(1)
                cartSummary.writeToParcel(parcel,i)
            }
            // A null count writes only 0, while a count of 0 writes 1 then 0, so the two stay
            // distinct after reading.
            if(cartCount==null) writeInt(0)
            else{
                writeInt(1)
                writeInt(cartCount)
            }
            if (data==null) writeInt(0)
            else{
                writeInt(1)
                writeInt(data.size)
                for (item in data) item.writeToParcel(parcel,i)
            }
            if (nudge==null) writeInt(0)
            else{
                writeInt(1)
                nudge.writeToParcel(parcel,i)
            }
            // There is no marker here because writeString handles null itself, and the constructor
            // reads the value back with readString as its sixth argument.
            writeString(cartTitleText)
            if(deleteCartPopup==null) writeInt(0)
            else{
                writeInt(1)
                deleteCartPopup.writeToParcel(parcel,i)
            }
        }
    }

}
