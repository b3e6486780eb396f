/*
 * Holds one account's credit, organisation and identity details as Gson fills them from the keys
 * named in @SerializedName, and flattens them into an Android Parcel so they can pass between
 * components. writeToParcel and createFromParcel walk the fields in the same order. Each nullable
 * number or nested object is preceded by an int flag, 0 for null and 1 for present, while strings
 * are written bare.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AccountDetails(
    @SerializedName("creditPeriod") val creditPeriod: Int? = null,
    @SerializedName("creditProviderName") val creditProviderName: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("organizationName") val organizationName: String? = null,
    @SerializedName("role") val role: Int? = null,
    @SerializedName("tcSignedDated") val tcSignedDated: String? = null,
    @SerializedName("panNumber") val panNumber: String? = null,
    @SerializedName("panDetails") val panDetails: PanDetails? = null,
    @SerializedName("businessDetails") val businessDetails: BusinessDetails? = null
) : Parcelable {
  /** The account's id, under the name the wallet screens read it by. */
  val accountId: Int?
    get() = id

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    // Example: a creditPeriod of 30 writes the ints 1 then 30, while null writes only 0, so the
    // reader knows there is no value to read after the flag.
    if (creditPeriod == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(creditPeriod)
    }
    writeString(creditProviderName)
    if (id == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(id)
    }
    writeString(organizationName)
    if (role == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(role)
    }
    writeString(tcSignedDated)
    writeString(panNumber)
    // A nested object writes its own fields right after the flag, so its layout becomes part of
    // this parcel's layout.
    if (panDetails == null) {
      writeInt(0)
    } else {
      writeInt(1)
      panDetails.writeToParcel(this, flags)
    }
    if (businessDetails == null) {
      writeInt(0)
    } else {
      writeInt(1)
      businessDetails.writeToParcel(this, flags)
    }

  }

  /**
   * Reports no special content flags.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AccountDetails> {
    override fun createFromParcel(parcel: Parcel): AccountDetails = with(parcel) {
      // Arguments follow the constructor order, which matches the write order. Each readInt() flag
      // is consumed before the value it guards, so reordering either side would shift every later
      // read.
      AccountDetails(
          if (readInt() == 0) null else readInt(), readString(),
          if (readInt() == 0) null else readInt(), readString(),
          if (readInt() == 0) null else readInt(), readString(), readString(),
          if (readInt() == 0) null else PanDetails.CREATOR.createFromParcel(this),
          if (readInt() == 0) null else parcelableCreator<BusinessDetails>().createFromParcel(this)
      )
    }

    override fun newArray(size: Int): Array<AccountDetails?> {
      return arrayOfNulls(size)
    }
  }
}
