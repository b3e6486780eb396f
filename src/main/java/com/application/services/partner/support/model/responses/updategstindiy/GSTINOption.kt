/*
 * Describes one GSTIN choice in the update-GSTIN flow, with its value, status, message, address,
 * document link, office and selection state. Gson fills it from the reply, and it is passed
 * between Android components as a Parcelable. Every field is val, so withSelected changes
 * selection by building a new instance. writeToParcel and the private Parcel constructor must keep
 * the same field order, or an option will not come back intact.
 */
package com.application.services.partner.support.model.responses.updategstindiy

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.order.AppMessage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isAddNewGstOption is the only field without Gson annotations, so a Gson that skips unexposed
 * fields leaves it at false.
 */
data class GSTINOption(
    @Expose
    @SerializedName("value")
    val value: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("msg")
    val msg: String? = null,
    @Expose
    @SerializedName("address_info")
    val addressInfo: String? = null,
    @Expose
    @SerializedName("doc_url")
    val docUrl: String? = null,
    @Expose
    @SerializedName("is_selected")
    val isSelected: Boolean = false,

    @Expose
    @SerializedName("refresh_text")
    val refreshText: AppMessage? = null,

    @Expose
    @SerializedName("office_id")
    val officeId: String? = null,

    val isAddNewGstOption: Boolean = false,

    /** Whether a document may be uploaded for this option even when it is not rejected. */
    @Expose
    @SerializedName("is_upload_allowed")
    val isUploadAllowed: Boolean = false

) : Parcelable {

    /** True for the "add new GSTIN" row, which the screen treats as its primary (new) choice. */
    val isPrimary: Boolean get() = isAddNewGstOption

    /** Whether this is the "add new GSTIN" row (a GSTIN still to be entered). */
    val isNewOption: Boolean get() = isAddNewGstOption

    /** This option with only isSelected changed (see the companion's withSelected). */
    fun withSelected(isSelected: Boolean): GSTINOption = withSelected(this, isSelected)

    companion object {
        // Copies all ten constructor fields by name and replaces only isSelected. Any field added
        // to the class must also be added here, or the copy falls back to that field's default.
        fun withSelected(option: GSTINOption, isSelected: Boolean): GSTINOption {
            return GSTINOption(
                value = option.value,
                status = option.status,
                msg = option.msg,
                addressInfo = option.addressInfo,
                docUrl = option.docUrl,
                isSelected = isSelected,
                refreshText = option.refreshText,
                officeId = option.officeId,
                isAddNewGstOption = option.isAddNewGstOption,
                isUploadAllowed = option.isUploadAllowed,
            )
        }

        // @JvmField exposes CREATOR as the static field that Android looks up to rebuild an option
        // from a Parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<GSTINOption> = object : Parcelable.Creator<GSTINOption> {
            override fun createFromParcel(parcel: Parcel): GSTINOption {
                return GSTINOption(parcel)
            }

            override fun newArray(size: Int): Array<GSTINOption?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Booleans come back from ints, so a written
     * 1 becomes true and a 0 becomes false.
     */
    private constructor(parcel: Parcel) : this(
        value = parcel.readString(),
        status = parcel.readString(),
        msg = parcel.readString(),
        addressInfo = parcel.readString(),
        docUrl = parcel.readString(),
        isSelected = parcel.readInt() != 0,
        refreshText = parcel.readParcelable(GSTINOption::class.java.classLoader),
        officeId = parcel.readString(),
        isAddNewGstOption = parcel.readInt() != 0,
        isUploadAllowed = parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(status)
        out.writeString(msg)
        out.writeString(addressInfo)
        out.writeString(docUrl)
        out.writeInt(if (isSelected) 1 else 0)
        // refreshText is written as a nested Parcelable and may be null; the constructor reads it
        // back with this class's loader.
        out.writeParcelable(refreshText, flags)
        out.writeString(officeId)
        out.writeInt(if (isAddNewGstOption) 1 else 0)
        out.writeInt(if (isUploadAllowed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
