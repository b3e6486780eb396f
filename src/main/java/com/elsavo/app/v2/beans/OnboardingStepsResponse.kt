/*
 * Holds a header, an ordered list of steps and a note parsed from JSON, and moves them through a
 * Parcel one section at a time. Each field is written as a 0/1 presence int followed by its data,
 * and the step list adds a count before the steps. createFromParcel reads the sections back in the
 * same order (header, steps, note), so reordering either side breaks the other.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnboardingStepsResponse(
    @SerializedName("Header")
    val header: OnboardingHeader? = null,
    @SerializedName("Steps")
    val onBoardingSteps: List<OnboardingStep>? = null,
    @SerializedName("Note")
    val note: Note? = null
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (onBoardingSteps == null) {
            parcel.writeInt(0)
        } else {
            // presence flag, then size, then each step
            parcel.writeInt(1)
            // The count tells the reader where the list ends. For example, a size of 3 means three
            // step records follow, and the note's flag comes right after them.
            parcel.writeInt(onBoardingSteps.size)
            for (step in onBoardingSteps) {
                step.writeToParcel(parcel, flags)
            }
        }
        if (note == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            note.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingStepsResponse> {
        override fun createFromParcel(parcel: Parcel): OnboardingStepsResponse {
            val header = if (parcel.readInt() == 0) null else OnboardingHeader.CREATOR.createFromParcel(parcel)
            val list: ArrayList<OnboardingStep>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The list's capacity is presized from the count that was read.
                list = ArrayList(size)
                repeat(size) {
                    list.add(OnboardingStep.CREATOR.createFromParcel(parcel))
                }
            }
            // This check is written as != 0 but means the same as the == 0 checks above, with the
            // branches swapped.
            val note = if (parcel.readInt() != 0) Note.CREATOR.createFromParcel(parcel) else null
            return OnboardingStepsResponse(header, list, note)
        }

        override fun newArray(size: Int): Array<OnboardingStepsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
