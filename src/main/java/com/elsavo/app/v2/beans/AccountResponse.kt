/*
 * Carries a list of accounts with metadata, a search-visibility flag and invalid-state data as
 * deserialised by Gson, and writes them to a Parcel in a fixed order that createFromParcel
 * replays. Each field is prefixed by a 0/1 presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @SerializedName("Accounts") val accounts: List<Account>? = null,
    @SerializedName("Meta") val meta: Meta? = null,
    @SerializedName("ShowSearch") val showSearch: Boolean? = null,
    @SerializedName("InvalidStateData") val invalidStateData: InvalidStateData? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    if (accounts == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The count goes before the elements so the reader knows how many Account objects to
      // rebuild. For example, two accounts write 1, then 2, then each account's fields.
      writeInt(accounts.size)
      for (value in accounts) {
        value.writeToParcel(this, flags)
      }
    }
    if (meta == null) {
      writeInt(0)
    } else {
      writeInt(1)
      meta.writeToParcel(this, flags)
    }
    if (showSearch == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The Boolean is stored as an int after its own presence flag: 1 for true, 0 for false.
      writeInt(if (showSearch) 1 else 0)
    }
    if (invalidStateData == null) {
      writeInt(0)
    } else {
      writeInt(1)
      invalidStateData.writeToParcel(this, flags)
    }

  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AccountResponse> {
    override fun createFromParcel(parcel: Parcel): AccountResponse = with(parcel) {
      AccountResponse(
          if (readInt() == 0) null else MutableList(readInt()) {
            Account.CREATOR.createFromParcel(this)
          },
          if (readInt() == 0) null else Meta.CREATOR.createFromParcel(this),
          if (readInt() == 0) null else readInt() != 0,
          if (readInt() == 0) null else InvalidStateData.CREATOR.createFromParcel(this)
      )
    }

    override fun newArray(size: Int): Array<AccountResponse?> {
      return arrayOfNulls(size)
    }
  }
}
