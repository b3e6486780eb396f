/*
 * Holds page text, a button label, two booleans and an optional UploadChequeDetails, filled by
 * Gson through the serialized names. It is parcelled as three strings, two booleans as 1/0 ints,
 * then a presence int and the nested UploadChequeDetails. showChequeUploadOption is the only field
 * that can change after construction, through its setter. Because it is a data class property,
 * such a change also changes the results of equals and hashCode.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditBankDetailsPage(
    @SerializedName("page_title")
    @Expose
    private val pageTitle: String? = null,
    @SerializedName("title")
    @Expose
    private val title: String? = null,
    @SerializedName("btn_text")
    @Expose
    @get:JvmName("btnTextValue") val btnText: String? = null,
    @SerializedName("should_raise_ticket")
    @Expose
    private val shouldRaiseTicket: Boolean,
    @SerializedName("show_cheque_upload_option")
    @Expose
    @get:JvmName("showChequeUploadOptionValue") @set:JvmName("showChequeUploadOptionValue") var showChequeUploadOption: Boolean,
    @SerializedName("upload_cheque_details")
    @Expose
    @get:JvmName("uploadChequeDetailsValue") val uploadChequeDetails: UploadChequeDetails? = null
) : Parcelable {

    /**
     * The public properties have JvmName-renamed accessors, so these explicit get and set methods
     * can keep the getX and setX names without a platform declaration clash.
     */
    fun getBtnText(): String? {
        return btnText
    }

    fun getShowChequeUploadOption(): Boolean {
        return showChequeUploadOption
    }

    fun getUploadChequeDetails(): UploadChequeDetails? {
        return uploadChequeDetails
    }

    fun setShowChequeUploadOption(showChequeUploadOption: Boolean) {
        this.showChequeUploadOption = showChequeUploadOption
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageTitle)
        dest.writeString(title)
        dest.writeString(btnText)
        // The two non-null booleans have no presence int. Each is written as a single 1 or 0 int
        // and read back by one of the two readInt() != 0 calls in CREATOR.
        dest.writeInt(if (shouldRaiseTicket) 1 else 0)
        dest.writeInt(if(showChequeUploadOption)1 else 0)
        if(uploadChequeDetails == null)
        {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            uploadChequeDetails.writeToParcel(dest,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EditBankDetailsPage> {
        override fun createFromParcel(parcel: Parcel): EditBankDetailsPage {
            return EditBankDetailsPage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if(parcel.readInt() == 0 )null
                else UploadChequeDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EditBankDetailsPage?> {
            return arrayOfNulls(size)
        }
    }
}
