/*
 * Holds the payment sections and account-block state parsed by Gson, and parcels them as a fixed
 * sequence. Each nullable object or Int is preceded by a 0/1 presence flag, while the message
 * string is written directly. The Parcel constructor reads that sequence by position, so adding,
 * removing or reordering a field needs the same change in both writeToParcel and the constructor,
 * or every later field is read from the wrong bytes. Nested objects are rebuilt through their own
 * CREATOR, or through the parcelize parcelableCreator lookup for Wallet, COD and
 * QuickLinksToolbarData.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class HPPaymentOptionsResponse(
    @SerializedName("Credit")
    val credit: Credit? = null,
    @SerializedName("Wallet")
    val wallet: Wallet? = null,
    @SerializedName("Refund")
    val refund: Refund? = null,
    @SerializedName("PayLater")
    val payLater: PayLater? = null,
    @SerializedName("PayLaterV2")
    val zpl: ZPL? = null,
    @SerializedName("COD")
    var cod: COD? = null,
    @SerializedName("IsAccountBlocked")
    val isAccountBlocked: Int? = null,
    @SerializedName("AccountBlockedMessage")
    val accountBlockedMessage: String? = null,
    @SerializedName("Toolbar")
    val toolbarData: QuickLinksToolbarData? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right to match the write order. For example, a parcel
     * holding only a wallet reads flag 0 for credit, then flag 1 and the wallet's fields, then
     * flag 0 for refund, payLater, zpl, cod and isAccountBlocked, then a null string, then flag 0
     * for the toolbar.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else Credit.CREATOR.createFromParcel(source) },
        source.readInt().let { if (it == 0) null else parcelableCreator<Wallet>().createFromParcel(source) },
        source.readInt().let { if (it == 0) null else Refund.CREATOR.createFromParcel(source) },
        source.readInt().let { if (it == 0) null else PayLater.CREATOR.createFromParcel(source) },
        source.readInt().let { if (it == 0) null else ZPL.CREATOR.createFromParcel(source) },
        source.readInt().let { if (it == 0) null else parcelableCreator<COD>().createFromParcel(source) },
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString(),
        source.readInt().let {
            if (it == 0) null else parcelableCreator<QuickLinksToolbarData>().createFromParcel(source)
        }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (credit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            credit.writeToParcel(this, flags)
        }
        if (wallet == null) {
            writeInt(0)
        } else {
            writeInt(1)
            wallet.writeToParcel(this, flags)
        }
        if (refund == null) {
            writeInt(0)
        } else {
            writeInt(1)
            refund.writeToParcel(this, flags)
        }
        if (payLater == null) {
            writeInt(0)
        } else {
            writeInt(1)
            payLater.writeToParcel(this, flags)
        }
        if (zpl == null) {
            writeInt(0)
        } else {
            writeInt(1)
            zpl.writeToParcel(this, flags)
        }
        // The local copy lets Kotlin smart-cast the mutable property, and it ensures the value
        // that was null-checked is the one that gets written.
        val cod = cod
        if (cod == null) {
            writeInt(0)
        } else {
            writeInt(1)
            cod.writeToParcel(this, flags)
        }
        if (isAccountBlocked == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isAccountBlocked)
        }
        writeString(accountBlockedMessage)
        if (toolbarData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            toolbarData.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPPaymentOptionsResponse> =
            object : Parcelable.Creator<HPPaymentOptionsResponse> {
                override fun createFromParcel(source: Parcel): HPPaymentOptionsResponse =
                    HPPaymentOptionsResponse(source)

                override fun newArray(size: Int): Array<HPPaymentOptionsResponse?> =
                    arrayOfNulls(size)
            }
    }
}
