/*
 * Wraps one nullable MerchantDocumentUploadResponse, read from the JSON key "response", and
 * carries it through an Android Parcel. writeToParcel writes a presence int and then the nested
 * record, and CREATOR.createFromParcel reads them back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantDocumentUploadPOJO(
  @SerializedName("response")
  private val response: MerchantDocumentUploadResponse?
) : Parcelable {
  /**
   * Returning 0 means the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // A missing response writes only 0. Otherwise 1 is followed by the nested fields, so the
    // reader knows whether any fields come next.
    if (response == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      response.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<MerchantDocumentUploadPOJO> {
    override fun createFromParcel(parcel: Parcel): MerchantDocumentUploadPOJO {
      val tmpResponse = if (parcel.readInt() == 0) {
        null
      } else {
        MerchantDocumentUploadResponse.CREATOR.createFromParcel(parcel)
      }
      return MerchantDocumentUploadPOJO(tmpResponse)
    }

    override fun newArray(size: Int): Array<MerchantDocumentUploadPOJO?> {
      return arrayOfNulls(size)
    }
  }
}
