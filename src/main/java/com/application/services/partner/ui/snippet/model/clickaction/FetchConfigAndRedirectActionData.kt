/*
 * Carries a deeplink and a resource id for a click action, read from JSON by Gson and handed
 * between components as a Parcelable. The deeplink is written as a nested Parcelable and the id as
 * a string, in the order the creator reads them back.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.DeeplinkAction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FetchConfigAndRedirectActionData(
    @SerializedName("deeplink")
    @Expose
    val deeplinkAction: DeeplinkAction? = null,

    @SerializedName("res_id")
    @Expose
    val resId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are passed on to the nested deeplink, and a null deeplink is also written to
        // the parcel.
        parcel.writeParcelable(deeplinkAction, flags)
        parcel.writeString(resId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FetchConfigAndRedirectActionData> {
        override fun createFromParcel(parcel: Parcel): FetchConfigAndRedirectActionData {
            return FetchConfigAndRedirectActionData(
                parcel.readParcelable(FetchConfigAndRedirectActionData::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FetchConfigAndRedirectActionData?> {
            return arrayOfNulls(size)
        }
    }
}
