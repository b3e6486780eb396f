/*
 * Holds a list of testimonials that Gson fills from the "testimonials" JSON key, and carries it
 * across an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel share one layout,
 * so a null list and an empty list stay distinct after a round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewsResponse(
    @SerializedName("testimonials")
    val testimonials: List<Testimonial>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and items
        if (testimonials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many item records follow, so three testimonials are
            // written as 1, 3, then three records.
            parcel.writeInt(testimonials.size)
            for (testimonial in testimonials) {
                testimonial.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewsResponse> {
        override fun createFromParcel(parcel: Parcel): ReviewsResponse {
            val testimonials: ArrayList<Testimonial>?
            if (parcel.readInt() == 0) {
                testimonials = null
            } else {
                val size = parcel.readInt()
                testimonials = ArrayList(size)
                for (i in 0 until size) {
                    testimonials.add(Testimonial.CREATOR.createFromParcel(parcel))
                }
            }
            return ReviewsResponse(testimonials)
        }

        override fun newArray(size: Int): Array<ReviewsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
