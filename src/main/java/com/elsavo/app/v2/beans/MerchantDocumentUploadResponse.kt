/*
 * Holds the single string under the JSON key "Url" and sends it through a Parcel as one string,
 * which may be null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantDocumentUploadResponse(
  @SerializedName("Url")
  private val imageUrl: String?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(imageUrl)
  }

  companion object CREATOR : Parcelable.Creator<MerchantDocumentUploadResponse> {
    override fun createFromParcel(parcel: Parcel): MerchantDocumentUploadResponse {
      // Reads exactly one string to match the single writeString call, so a null url comes back as
      // null.
      return MerchantDocumentUploadResponse(parcel.readString())
    }

    override fun newArray(size: Int): Array<MerchantDocumentUploadResponse?> {
      return arrayOfNulls(size)
    }
  }
}
