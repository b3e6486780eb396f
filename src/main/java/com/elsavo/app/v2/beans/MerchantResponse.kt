/*
 * Carries the merchant, its restaurants, a masked phone and a session id parsed from JSON, and
 * writes them to a Parcel in a fixed order that createFromParcel mirrors field by field. The
 * nested Merchant and RestaurantData records write and read themselves through their own
 * writeToParcel and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantResponse(
  @SerializedName("Merchant")
  private var merchant: Merchant? = null,
  @SerializedName("Restaurants")
  private var restaurants: List<RestaurantData>? = null,
  @SerializedName("UserPhoneMasked")
  private var UserPhoneMasked: String? = null,
  @SerializedName("SessionId")
  private var sessionId: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    val merchant = this.merchant
    if (merchant == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      merchant.writeToParcel(out, flags)
    }
    val restaurants = this.restaurants
    if (restaurants == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // A non-null list writes 1, then its size, then each element. Two restaurants give 1, 2 and
      // then two records, while an empty list gives 1, 0 and comes back as empty rather than null.
      out.writeInt(restaurants.size)
      for (restaurant in restaurants) {
        restaurant.writeToParcel(out, flags)
      }
    }
    out.writeString(UserPhoneMasked)
    out.writeString(sessionId)
  }

  companion object CREATOR : Parcelable.Creator<MerchantResponse> {
    override fun createFromParcel(parcel: Parcel): MerchantResponse {
      val tmpMerchant = if (parcel.readInt() == 0) {
        null
      } else {
        Merchant.CREATOR.createFromParcel(parcel)
      }
      val tmpRestaurants = if (parcel.readInt() == 0) {
        null
      } else {
        // This size decides how many RestaurantData records are read before the two strings. If it
        // does not match what the writer wrote, every later read shifts.
        val size = parcel.readInt()
        val restaurants = ArrayList<RestaurantData>(size)
        for (i in 0 until size) {
          restaurants.add(RestaurantData.CREATOR.createFromParcel(parcel))
        }
        restaurants
      }
      return MerchantResponse(
        tmpMerchant, tmpRestaurants, parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<MerchantResponse?> {
      return arrayOfNulls(size)
    }
  }
}
