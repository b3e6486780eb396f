/*
 * Holds the promotion result and the app links parsed from JSON, and moves them through a Parcel.
 * writeToParcel lays the fields out in a fixed order and createFromParcel reads them back in that
 * same order, so adding, removing or reordering a field needs matching edits on both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantPostResponse(
  @SerializedName("PromotionStatus")
  val promotionStatus: Boolean? = null,
  @SerializedName("PromotionMessage")
  val promotionMessage: String? = null,
  @SerializedName("PromotionExpiryString")
  val promotionExpiryString: String? = null,
  @SerializedName("AppStoreAppLink")
  private val appStoreAppLink: String? = null,
  @SerializedName("GenericAppLink")
  private val genericAppLink: String? = null,
  @SerializedName("PlayStoreAppLink")
  private val playStoreAppLink: String? = null,
  @SerializedName("authorization")
  private var authorization: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The nullable Boolean takes up to two ints. Null writes 0 alone, true writes 1 then 1, and
    // false writes 1 then 0.
    if (promotionStatus == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(if (promotionStatus) 1 else 0)
    }
    out.writeString(promotionMessage)
    out.writeString(promotionExpiryString)
    out.writeString(appStoreAppLink)
    out.writeString(genericAppLink)
    out.writeString(playStoreAppLink)
    out.writeString(authorization)
  }

  companion object CREATOR : Parcelable.Creator<MerchantPostResponse> {
    override fun createFromParcel(parcel: Parcel): MerchantPostResponse {
      val tmpPromotionStatus = if (parcel.readInt() == 0) {
        null
      } else {
        // Any nonzero value counts as true here, not just 1.
        parcel.readInt() != 0
      }
      // Kotlin evaluates arguments left to right, so the six readString calls fill
      // promotionMessage through authorization in the order they were written.
      return MerchantPostResponse(
        tmpPromotionStatus,
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<MerchantPostResponse?> {
      return arrayOfNulls(size)
    }
  }
}
