/*
 * Bundles the account, outlets, phone, OTP, session id, email, name, password and referral code
 * into one object that Gson maps to JSON keys and that can travel through a Parcel. writeToParcel
 * writes the account and the outlets behind presence ints and then seven strings, and
 * createFromParcel reads them back in exactly that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantVMPostData(
  @SerializedName("Account")
  private var account: MerchantAccount? = null,
  @SerializedName("Outlets")
  private var outlets: List<Outlets>? = null,
  @SerializedName("UserPhone")
  private var userPhone: String? = null,
  @SerializedName("Otp")
  private var otp: String? = null,
  @SerializedName("SessionId")
  private var sessionId: String? = null,
  @SerializedName("UserEmail")
  private var userEmail: String? = null,
  @SerializedName("UserName")
  private var userName: String? = null,
  @SerializedName("Password")
  private var password: String? = null,
  @SerializedName("ReferralCode")
  private var referralCode: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Local copies of the var properties let the null checks smart-cast.
    val account = this.account
    if (account == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      account.writeToParcel(out, flags)
    }
    val outlets = this.outlets
    if (outlets == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // The outlet count comes before the elements so the reader knows how many times to loop.
      // Null and empty lists stay distinct: null writes 0, and empty writes 1 then 0.
      out.writeInt(outlets.size)
      for (outlet in outlets) {
        outlet.writeToParcel(out, flags)
      }
    }
    out.writeString(userPhone)
    out.writeString(otp)
    out.writeString(sessionId)
    out.writeString(userEmail)
    out.writeString(userName)
    out.writeString(password)
    out.writeString(referralCode)
  }

  companion object CREATOR : Parcelable.Creator<MerchantVMPostData> {
    override fun createFromParcel(parcel: Parcel): MerchantVMPostData {
      val tmpAccount = if (parcel.readInt() == 0) {
        null
      } else {
        MerchantAccount.CREATOR.createFromParcel(parcel)
      }
      val tmpOutlets = if (parcel.readInt() == 0) {
        null
      } else {
        val size = parcel.readInt()
        val outlets = ArrayList<Outlets>(size)
        for (i in 0 until size) {
          outlets.add(Outlets.CREATOR.createFromParcel(parcel))
        }
        outlets
      }
      // Arguments are evaluated left to right, so the seven readString calls fill userPhone
      // through referralCode in the order they were written.
      return MerchantVMPostData(
        tmpAccount, tmpOutlets, parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<MerchantVMPostData?> {
      return arrayOfNulls(size)
    }
  }
}
