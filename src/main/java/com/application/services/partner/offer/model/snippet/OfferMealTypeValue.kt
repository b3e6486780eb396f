/*
 * Pairs a user_cohort string from JSON with its optional list of selectable meal times. The parcel
 * layout is the cohort string, then a 1/0 presence flag, then, when the flag is 1, the list size
 * followed by each OfferSelectableItem written by itself. CREATOR reads the same sequence back.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferMealTypeValue(
    @Expose
    @SerializedName("user_cohort")
    val userCohort: String?,
    @Expose
    @SerializedName("meal_times")
    val mealTimes: List<OfferSelectableItem>?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userCohort)

        mealTimes?.let {
            out.writeInt(1)
            out.writeInt(mealTimes.size)
            mealTimes.forEach { it ->
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferMealTypeValue> {
        override fun createFromParcel(parcel: Parcel): OfferMealTypeValue =
            with(parcel) {
                val userCohort = readString()
                // Flag 0 gives a null list. Otherwise the next int is the count, and that many
                // items are read in the order they were written; for example, flag 1 and size 2
                // yield two meal times.
                val mealTimes = if (readInt() != 0) {
                    val listSize = readInt()
                    ArrayList<OfferSelectableItem>(listSize).apply {
                        repeat(listSize) {
                            add(
                                OfferSelectableItem.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                } else {
                    null
                }
                OfferMealTypeValue(userCohort,mealTimes)
            }

        override fun newArray(size: Int): Array<OfferMealTypeValue?> = arrayOfNulls(size)
    }
}
