/*
 * Wraps a CartDetailsResponse under the JSON key response and moves it through a Parcel as one
 * presence int followed, when not null, by the response's own fields; the CREATOR's read mirrors
 * that layout.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartUpdateV2POJO(
   @SerializedName("response")
   val response: CartDetailsResponse? = null
) : Parcelable {
   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CartUpdateV2POJO> =
         object : Parcelable.Creator<CartUpdateV2POJO> {
            override fun createFromParcel(parcel: Parcel): CartUpdateV2POJO {
               return CartUpdateV2POJO(
                  if (parcel.readInt() == 0) null else CartDetailsResponse.CREATOR.createFromParcel(
                     parcel))
            }

            override fun newArray(size: Int): Array<CartUpdateV2POJO?> {
               return arrayOfNulls(size)
            }
         }
   }

   override fun describeContents(): Int {
      return 0
   }

   /**
    * A null response writes only 0, so the reader, seeing 0, never calls CartDetailsResponse's
    * CREATOR.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      if (response == null) parcel.writeInt(0) else {
         parcel.writeInt(1); response.writeToParcel(parcel, flags)
      }
   }

   /** The updated cart ([response]), as the rail add-to-cart step reads it. */
   val cart: CartDetailsResponse?
      get() = response
}
