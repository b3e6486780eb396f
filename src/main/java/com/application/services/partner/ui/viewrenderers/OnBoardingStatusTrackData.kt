/*
 * Parcelable wrapper for an optional list of onboarding steps, deserialised by Gson from the steps
 * key. writeToParcel and the private Parcel constructor must read and write the same sequence, a
 * presence flag, a count and then each OnBoardingStep, in this order.
 */
package com.application.services.partner.ui.viewrenderers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnBoardingStatusTrackData(
    @SerializedName("steps")
    @Expose
    val steps: List<OnBoardingStep>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the list is present, followed by its size and the items.
        if (steps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For two steps the stream is 1, 2, then each step's four strings, and an empty list
            // writes 1, 0.
            out.writeInt(steps.size)
            for (step in steps) {
                step.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardingStatusTrackData> = object : Parcelable.Creator<OnBoardingStatusTrackData> {
            override fun createFromParcel(source: Parcel): OnBoardingStatusTrackData? = OnBoardingStatusTrackData(source)
            override fun newArray(size: Int): Array<OnBoardingStatusTrackData?> = arrayOfNulls(size)
        }
    }

    /**
     * Mirrors writeToParcel exactly: a flag of 0 yields null, otherwise it reads the count and
     * that many steps. An empty list therefore comes back empty, not null.
     */
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) {
            null
        } else {
            val size = source.readInt()
            ArrayList<OnBoardingStep>(size).apply {
                repeat(size) { add(OnBoardingStep.CREATOR.createFromParcel(source)) }
            }
        })
}
