/*
 * Describes an account segment's id, type and default credit limit under its Gson keys. It parcels
 * them as two flagged nullable ints followed by the type string, in the same order
 * createFromParcel reads them back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountSegment(
    @SerializedName("DefaultCreditLimit") val DefaultCreditLimit: Int?,
    @SerializedName("Id") val Id: Int?,
    @SerializedName("SegmentType") val SegmentType: String?
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    if (DefaultCreditLimit == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(DefaultCreditLimit)
    }
    if (Id == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(Id)
    }
    writeString(SegmentType)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<AccountSegment> {
    override fun createFromParcel(parcel: Parcel): AccountSegment = with(parcel) {
      // Example: a segment with no limit, id 4 and type "A" writes 0, 1, 4 and then the string,
      // and reads back as null, 4, "A".
      AccountSegment(
          if (readInt() == 0) null else readInt(),
          if (readInt() == 0) null else readInt(),
          readString()
      )
    }

    override fun newArray(size: Int): Array<AccountSegment?> {
      return arrayOfNulls(size)
    }
  }
}
