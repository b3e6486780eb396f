/*
 * Parcelable onboarding step of four optional strings (title, icon, icon colour and status text),
 * filled by Gson from snake_case keys. writeToParcel and CREATOR move the four strings
 * positionally, so their orders must match.
 */
package com.application.services.partner.ui.viewrenderers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnBoardingStep(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("icon")
    @Expose
    val icon: String?,

    @SerializedName("icon_color")
    @Expose
    val iconColor: String?,

    @SerializedName("status_text")
    @Expose
    val statusText: String?

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format, and OnBoardingStatusTrackData writes each step inline
     * with no length prefix, so reordering or adding a field shifts every following value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(title)
            writeString(icon)
            writeString(iconColor)
            writeString(statusText)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardingStep> = object : Parcelable.Creator<OnBoardingStep> {
            // Arguments are read in the same order they were written, and null strings round-trip
            // as null through Parcel.writeString and readString.
            override fun createFromParcel(source: Parcel): OnBoardingStep = OnBoardingStep(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<OnBoardingStep?> = arrayOfNulls(size)
        }
    }
}
