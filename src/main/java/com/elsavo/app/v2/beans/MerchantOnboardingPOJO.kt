/*
 * Wraps an optional MerchantResponse from the JSON key "response" and makes it Parcelable. A 0/1
 * presence int comes before the nested record, so createFromParcel can rebuild either null or a
 * full MerchantResponse from the same byte order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantOnboardingPOJO(
  @SerializedName("response")
  private var merchantResponse: MerchantResponse? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The mutable property is copied into a local because a var property cannot be smart-cast
    // after the null check.
    val merchantResponse = this.merchantResponse
    if (merchantResponse == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      merchantResponse.writeToParcel(out, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<MerchantOnboardingPOJO> {
    override fun createFromParcel(parcel: Parcel): MerchantOnboardingPOJO {
      val tmpMerchantResponse = if (parcel.readInt() == 0) {
        null
      } else {
        MerchantResponse.CREATOR.createFromParcel(parcel)
      }
      return MerchantOnboardingPOJO(tmpMerchantResponse)
    }

    override fun newArray(size: Int): Array<MerchantOnboardingPOJO?> {
      return arrayOfNulls(size)
    }
  }
}
