/*
 * Pairs an action type string with optional detail data, which Gson reads from ActionType and
 * ActionData. actionData is parceled inline through PopupModalActionData's own writeToParcel and
 * CREATOR rather than writeParcelable, so a presence int precedes its fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopupModalAction(
    @SerializedName(
        "ActionType"
    ) val actionType: String? = null,
    @SerializedName(
        "ActionData"
    ) val actionData: PopupModalActionData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else PopupModalActionData.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        // Writes 0 for null, or 1 before the nested fields. The constructor reads this flag and
        // calls createFromParcel only when it is nonzero.
        if (actionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupModalAction> {
        override fun createFromParcel(parcel: Parcel): PopupModalAction {
            return PopupModalAction(parcel)
        }

        override fun newArray(size: Int): Array<PopupModalAction?> {
            return arrayOfNulls(size)
        }
    }
}
