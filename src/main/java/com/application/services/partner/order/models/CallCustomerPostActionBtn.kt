/*
 * Holds an optional left and right text config, filled by Gson from its serialized names and able
 * to travel in an Android Parcel. writeToParcel and the private Parcel constructor form a matched
 * pair, and CREATOR hands that constructor to the framework.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CallCustomerPostActionBtn(
    @SerializedName("left_text") @Expose val leftText: ZMTextConfig?,
    @SerializedName("right_text") @Expose val rightText: ZMTextConfig?
) : Parcelable {
    /**
     * The read order must match the write order (left first, then right), or the two texts swap
     * places after unparcelling.
     */
    private constructor(source: Parcel) : this(
        source.readParcelable(CallCustomerPostActionBtn::class.java.classLoader),
        source.readParcelable(CallCustomerPostActionBtn::class.java.classLoader)
    )


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(leftText, flags)
        writeParcelable(rightText, flags)
    }

    /**
     * Zero means no special content such as file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallCustomerPostActionBtn> =
            object : Parcelable.Creator<CallCustomerPostActionBtn> {
                override fun createFromParcel(source: Parcel): CallCustomerPostActionBtn =
                    CallCustomerPostActionBtn(source)

                override fun newArray(size: Int): Array<CallCustomerPostActionBtn?> =
                    arrayOfNulls(size)
            }
    }
}
