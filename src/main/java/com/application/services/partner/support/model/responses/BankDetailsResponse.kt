/*
 * Models a bank-details response parsed by Gson and makes it Parcelable so it can move between
 * Android components. It holds plain texts, five InputTextComponent inputs, cheque text and link,
 * a bottom AppMessage, ticket data and edit settings. writeToParcel writes the fields in
 * constructor order. Each nullable nested object, except bottomMessage, goes out as an int flag of
 * 0 or 1 and, when the flag is 1, the object's own writeToParcel output. The Parcel constructor
 * reads the same sequence, so adding, removing or reordering a property needs matching edits in
 * both, or every later field reads shifted bytes.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property except isEditEnabled has a null default, so Kotlin callers must always pass
 * isEditEnabled.
 */
data class BankDetailsResponse(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("subtitle")
    val subTitle: String? = null,
    @Expose
    @SerializedName("btn_text")
    val btnText: String? = null,
    @Expose
    @SerializedName("account_number")
    val accountNumber: InputTextComponent? = null,
    @Expose
    @SerializedName("confirm_account_number")
    val confirmAccountNumber: InputTextComponent? = null,
    @Expose
    @SerializedName("beneficiary_name")
    val beneficiaryName: InputTextComponent? = null,
    @Expose
    @SerializedName("ifsc_code")
    val ifscCode: InputTextComponent? = null,
    @Expose
    @SerializedName("iban_code")
    val ibanCode: InputTextComponent? = null,
    @Expose
    @SerializedName("cancelled_cheque_text")
    val cancelledChequeText: String? = null,
    @Expose
    @SerializedName("cancelled_cheque_url")
    val cancelledChequeUrl: String? = null,
    @Expose
    @SerializedName("download_button_text")
    val downloadButtonText: String? = null,
    @Expose
    @SerializedName("last_updated_on")
    val lastUpdatedOn: String? = null,
    @Expose
    @SerializedName("issue_header")
    val issueHeader: String? = null,
    @Expose
    @SerializedName("bottom_message")
    val bottomMessage: AppMessage? = null,
    @Expose
    @SerializedName("old_ticket_details")
    val oldTicketDetails: TicketDetails? = null,
    @Expose
    @SerializedName("is_edit_enabled")
    val isEditEnabled: Boolean,
    @Expose
    @SerializedName("edit_bank_details_page")
    val editBankDetailsPage: EditBankDetailsPage? = null,
    @Expose
    @SerializedName("ticket_params")
    val ticketParams: TicketParams? = null,
    @Expose
    @SerializedName("raise_ticket_params")
    val raiseTicketParams: TicketParams? = null
): Parcelable {
    // Each readInt().let gives null on flag 0 and otherwise builds the nested object from the
    // bytes that follow. For example, accountNumber null and confirmAccountNumber present write
    // flags 0 then 1, so only the second InputTextComponent is read.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else InputTextComponent.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else InputTextComponent.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else InputTextComponent.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else InputTextComponent.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else InputTextComponent.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
            parcel.readParcelable<AppMessage>(BankDetailsResponse::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else TicketDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else EditBankDetailsPage.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else TicketParams.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else TicketParams.CREATOR.createFromParcel(parcel) }
    ){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The three leading strings carry no flag because writeString and readString handle null
        // themselves.
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(btnText)
        // Five InputTextComponent fields follow, each as a flag and then its contents: account
        // number, confirm account number, beneficiary name, IFSC and IBAN.
        if (accountNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountNumber.writeToParcel(parcel,flags)
        }
        if (confirmAccountNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            confirmAccountNumber.writeToParcel(parcel,flags)
        }
        if (beneficiaryName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            beneficiaryName.writeToParcel(parcel,flags)
        }
        if (ifscCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ifscCode.writeToParcel(parcel,flags)
        }
        if (ibanCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ibanCode.writeToParcel(parcel,flags)
        }
        // Five plain strings come next, in the same order as the constructor's readString calls.
        parcel.writeString(cancelledChequeText)
        parcel.writeString(cancelledChequeUrl)
        parcel.writeString(downloadButtonText)
        parcel.writeString(lastUpdatedOn)
        parcel.writeString(issueHeader)
        // bottomMessage uses writeParcelable instead of a manual flag. That call records the class
        // name, or a null marker, before the contents, and the constructor reads it back with
        // readParcelable using this class's class loader.
        parcel.writeParcelable(bottomMessage, flags)
        if (oldTicketDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            oldTicketDetails.writeToParcel(parcel,flags)
        }
        // The Boolean is stored as 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if(isEditEnabled) 1 else 0)
        if (editBankDetailsPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            editBankDetailsPage.writeToParcel(parcel,flags)
        }

        // ticketParams and raiseTicketParams have the same type, so swapping their order here or
        // in the constructor would silently exchange the two values instead of failing.
        if (ticketParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ticketParams.writeToParcel(parcel,flags)
        }
        if (raiseTicketParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            raiseTicketParams.writeToParcel(parcel,flags)
        }

    }
    override fun describeContents() = 0
    // CREATOR rebuilds instances from a Parcel through the secondary constructor, and newArray
    // returns an array of nulls of the requested size.
    companion object CREATOR : Parcelable.Creator<BankDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): BankDetailsResponse = BankDetailsResponse(parcel)
        override fun newArray(size: Int): Array<BankDetailsResponse?> = arrayOfNulls(size)
    }
}
