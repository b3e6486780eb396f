/*
 * Groups a success modal, a toggle nudge image string and a consent popup as parsed by Gson, and
 * parcels them. Each nested object is preceded by an int marker, 0 when null and 1 when its fields
 * follow. The string sits between the two blocks.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrintHardInvoice(@SerializedName("SuccessModalPopUp")
                            val successModalPopUp: SuccessModalPopUp?,
                            @SerializedName("ToggleNudgeImage")
                            val toggleNudgeImage: String?,
                            @SerializedName("ConsentPopup")
                            val consentPopup: ConsentPopup?) : Parcelable {

  /**
   * Reads each marker and, only when it is nonzero, the nested object. The order is modal block,
   * then string, then popup block, matching writeToParcel.
   */
  constructor(parcel: Parcel) : this(
    if (parcel.readInt() == 0) null else SuccessModalPopUp.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    if (parcel.readInt() == 0) null else ConsentPopup.CREATOR.createFromParcel(parcel)) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // successModalPopUp is a val, so the null check smart-casts it and the else branch calls
    // writeToParcel without a safe call.
    if (successModalPopUp == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      successModalPopUp.writeToParcel(parcel, flags)
    }
    parcel.writeString(toggleNudgeImage)
    if (consentPopup == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      consentPopup.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PrintHardInvoice> {
    override fun createFromParcel(parcel: Parcel): PrintHardInvoice {
      return PrintHardInvoice(parcel)
    }

    override fun newArray(size: Int): Array<PrintHardInvoice?> {
      return arrayOfNulls(size)
    }
  }
}
