/*
 * Carries one document-entry payload that Gson fills from JSON keys and that Android can pass
 * between components as a Parcelable. writeToParcel flattens the fields into a Parcel in a fixed
 * order, and the CREATOR companion rebuilds an instance by reading them back in that same order.
 * Nested beans, lists of beans and nullable booleans each go in behind an int presence flag.
 * Strings go in directly, and the CTA goes in through writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DocumentData(
    @SerializedName("EntityDetails")
    val accountDetails: DocumentAccountDetails? = null,
    @SerializedName("AccountName")
    val accountName: String? = null,
    @SerializedName("IsEditable")
    val isEditable: Boolean? = null,
    @SerializedName("LegalEntityName")
    val legalEntityName: String? = null,
    @SerializedName("Number")
    val number: String? = null,
    @SerializedName("GstNumberArr")
    val gstNumberArray: List<GSTInfoData>? = null,
    @SerializedName("DocumentArray")
    val documentArray: List<UploadInfoData>? = null,
    @SerializedName("DateOfRegistration")
    val dateOfRegistration: String? = null,
    @SerializedName("RegistrationDateView")
    val registrationDateView: Boolean? = null,
    @SerializedName("DateOfRegistrationError")
    val dateOfRegistrationError: String? = null,
    @SerializedName("RegistrationDateEditable")
    val registrationDateEditable: Boolean? = null,
    @SerializedName("LegalEntityNameError")
    val legalEntityNameError: String? = null,
    @SerializedName("LegalEntityNameEditable")
    val legalEntityNameEditable: Boolean? = null,
    @SerializedName("LegalEntityNameView")
    val legalEntityNameView: Boolean? = null,
    @SerializedName("NumberError")
    val numberError: String? = null,
    @SerializedName("DocumentCTA")
    val documentCTA: CTA? = null,
    @SerializedName("PreSelectedDocument")
    val preSelectedDocument: DocumentFssaiData? = null,
) : Parcelable {

    /**
     * None of the written values is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence of writes here is the wire format. createFromParcel reads in exactly this
     * order, so adding, removing or reordering a field on one side alone shifts every later read
     * onto the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null nested bean is written as a single 0. A present one is written as 1 followed by
        // its own fields, so the reader knows whether to call DocumentAccountDetails.CREATOR.
        if (accountDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            accountDetails.writeToParcel(out, flags)
        }
        // Parcel.writeString takes null itself, so string fields need no separate presence flag.
        out.writeString(accountName)
        // A Boolean? becomes up to two ints: null writes 0, false writes 1 then 0, and true writes
        // 1 then 1. The reader turns 0 into null without reading a second int.
        if (isEditable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (isEditable) 1 else 0))
        }
        out.writeString(legalEntityName)
        out.writeString(number)
        // The list layout is a presence flag, the size, then each item's fields. For example, two
        // items write 1, 2, item one, item two, while an empty list writes 1, 0 and is restored as
        // empty rather than null.
        if (gstNumberArray == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gstNumberArray.size)
            for (item in gstNumberArray) {
                item.writeToParcel(out, flags)
            }
        }
        if (documentArray == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(documentArray.size)
            for (item in documentArray) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeString(dateOfRegistration)
        if (registrationDateView == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (registrationDateView) 1 else 0))
        }
        out.writeString(dateOfRegistrationError)
        if (registrationDateEditable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (registrationDateEditable) 1 else 0))
        }
        out.writeString(legalEntityNameError)
        if (legalEntityNameEditable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (legalEntityNameEditable) 1 else 0))
        }
        if (legalEntityNameView == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (legalEntityNameView) 1 else 0))
        }
        out.writeString(numberError)
        // writeParcelable records the concrete class along with the object, which is why the
        // reader supplies a class loader for the CTA.
        out.writeParcelable(documentCTA, flags)
        if (preSelectedDocument == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preSelectedDocument.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DocumentData> {
        override fun createFromParcel(parcel: Parcel): DocumentData {
            // Each readInt that tests a presence flag is consumed before the value it guards,
            // keeping the read cursor aligned with the writes.
            return DocumentData(
                if (parcel.readInt() == 0) null else DocumentAccountDetails.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The size read from the parcel sets the list's capacity. repeat then rebuilds
                    // that many items through GSTInfoData.CREATOR, which must consume exactly what
                    // each item's writeToParcel produced.
                    val size = parcel.readInt()
                    val list = ArrayList<GSTInfoData>(size)
                    repeat(size) { list.add(GSTInfoData.CREATOR.createFromParcel(parcel)) }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    // The same size-then-items layout is used for the document list, rebuilt
                    // through UploadInfoData.CREATOR.
                    val size = parcel.readInt()
                    val list = ArrayList<UploadInfoData>(size)
                    repeat(size) { list.add(UploadInfoData.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readParcelable(DocumentData::class.java.classLoader),
                if (parcel.readInt() == 0) null else DocumentFssaiData.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Gives the framework an array of the requested length, filled with nulls.
         */
        override fun newArray(size: Int): Array<DocumentData?> {
            return arrayOfNulls(size)
        }
    }
}
