/*
 * Holds a rejection reason record that Gson reads from JSON, and moves it between Android
 * components through a Parcel. writeToParcel and the Parcel constructor must handle fields in the
 * same order with the same presence flags, because the Parcel carries no field names. CREATOR is
 * the entry point Android uses to rebuild the object.
 */
package com.application.services.partner.data.model.order

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.AutoTurnOnOption
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all nine constructor properties, including the
 * nested option list.
 */
data class RejectReason(
    @SerializedName("id")
    @Expose
    var id: Int,
    @SerializedName("text")
    @Expose
    val text: String?,
    @SerializedName("lang_text")
    @Expose
    val lang_text: String?,
    @SerializedName("action")
    @Expose
    var action: String?,
    @SerializedName("type")
    @Expose
    var type: Int?,
    @SerializedName("merchant_tag_name")
    @Expose
    var merchantTagName: String?,
    @SerializedName("user_tag_name")
    @Expose
    var userTagName: String?,
    @SerializedName("message")
    @Expose
    var message : String?,
    @SerializedName("auto_turn_on_options")
    @Expose
    val autoTurnOnOptions : List<AutoTurnOnOption?>?
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // A list is written as its size followed by one flag-prefixed entry per element, so
            // [opt, null] reads back as 1, 2, then 1 with opt's fields, then 0, and null elements
            // keep their place.
            val size = parcel.readInt()
            val list = ArrayList<AutoTurnOnOption?>(size)
            for (i in 0 until size) {
                list.add(if (parcel.readInt() == 0) null else AutoTurnOnOption.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
        parcel.writeString(lang_text)
        parcel.writeString(action)
        // Copied to a local so the smart cast to Int holds for the mutable property.
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(merchantTagName)
        parcel.writeString(userTagName)
        parcel.writeString(message)
        val autoTurnOnOptions = this.autoTurnOnOptions
        if (autoTurnOnOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoTurnOnOptions.size)
            for (option in autoTurnOnOptions) {
                if (option == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    option.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Parcel looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RejectReason> {
        override fun createFromParcel(parcel: Parcel): RejectReason {
            return RejectReason(parcel)
        }

        override fun newArray(size: Int): Array<RejectReason?> {
            return arrayOfNulls(size)
        }
    }

}
