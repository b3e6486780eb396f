/*
 * Button description for a dialog, holding an optional deeplink, text, type and value. Gson fills
 * it from JSON, and it implements Parcelable for passing through Android bundles. Equality, hash
 * and toString all cover the same four strings. The companion holds string constants and the
 * CREATOR that rebuilds instances from a Parcel.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the deeplink from either "deepLink" or "deeplink" and writes it under "deepLink".
 */
class DialogButtonData(
    @field:Expose @field:SerializedName(
        value = "deepLink",
        alternate = ["deeplink"]) val deeplink: String? = null,
    @field:Expose @field:SerializedName(value = "text") val text: String? = null,
    @field:Expose @field:SerializedName(value = "type") val type: String? = null,
    @field:Expose @field:SerializedName(value = "value") val value: String? = null,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogButtonData) return false

        if (deeplink != other.deeplink) return false
        if (text != other.text) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deeplink?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DialogButtonData(deeplink=$deeplink, text=$text, type=$type, value=$value)"
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written by position in this exact order, and createFromParcel reads them back in
     * the same order. Since all four are strings, a reordering here would silently swap values
     * rather than fail.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deeplink)
        out.writeString(text)
        out.writeString(type)
        out.writeString(value)
    }

    companion object {
        const val DISMISS = "dismiss"
        const val SUCCESS = "success"
        const val ACTION_EMAIL = "action_email"
        const val ACTION_AM_DETAILS = "type_am_details"

        @JvmField
        val CREATOR: Parcelable.Creator<DialogButtonData> =
            object : Parcelable.Creator<DialogButtonData> {
                // Reads the four strings in the order writeToParcel wrote them: deeplink, text,
                // type, value.
                override fun createFromParcel(parcel: Parcel): DialogButtonData {
                    return DialogButtonData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
                }

                override fun newArray(size: Int): Array<DialogButtonData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
