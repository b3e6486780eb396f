/*
 * Wraps an optional MerchantPostResponse under the JSON key "response", which callers can read. It
 * is parcelled as a presence int followed by the nested fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantPostPOJO(
  @SerializedName("response")
  val response: MerchantPostResponse?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    if (response == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      response.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<MerchantPostPOJO> {
    override fun createFromParcel(parcel: Parcel): MerchantPostPOJO {
      // The presence int is read first. A value of 0 gives a null response and reads nothing more,
      // while any other value passes the parcel on to MerchantPostResponse's reader.
      val tmpResponse = if (parcel.readInt() == 0) {
        null
      } else {
        MerchantPostResponse.CREATOR.createFromParcel(parcel)
      }
      return MerchantPostPOJO(tmpResponse)
    }

    override fun newArray(size: Int): Array<MerchantPostPOJO?> {
      return arrayOfNulls(size)
    }
  }
}
