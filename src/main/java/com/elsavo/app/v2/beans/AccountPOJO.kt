/*
 * Wraps the single AccountResponse that Gson reads from the "response" key, and parcels it as a
 * 0/1 presence flag followed by the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountPOJO(
    @SerializedName("response") val response: AccountResponse? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    if (response == null) {
      writeInt(0)
    } else {
      writeInt(1)
      response.writeToParcel(this, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AccountPOJO> {
    override fun createFromParcel(parcel: Parcel): AccountPOJO = with(parcel) {
      // The flag is read first, and only a 1 lets AccountResponse read its fields from the
      // positions that follow.
      AccountPOJO(
          if (readInt() == 0) null else AccountResponse.CREATOR.createFromParcel(this)
      )
    }

    override fun newArray(size: Int): Array<AccountPOJO?> {
      return arrayOfNulls(size)
    }
  }
}
