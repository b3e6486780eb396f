/*
 * Carries feedback for a single dish: a title, a rating config and the feedback text, parsed from
 * JSON by Gson and parcelled so it can be passed between Android components. Each field is written
 * and read as a separate Parcelable in the order title, rating, feedback, and both sides must keep
 * that order.
 */
package com.application.services.partner.order.models.reviews

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.RatingSnippetConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DishFeedback(@SerializedName("title") @Expose val title: ZMTextConfig?,
                        @SerializedName("rating") @Expose val rating: RatingSnippetConfig?,
                        @SerializedName("feedback") @Expose val feedback: ZMTextConfig?):Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(DishFeedback::class.java.classLoader),
            parcel.readParcelable(DishFeedback::class.java.classLoader),
            parcel.readParcelable(DishFeedback::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(rating, flags)
        parcel.writeParcelable(feedback, flags)
    }

    /**
     * Zero marks that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DishFeedback> {
        override fun createFromParcel(parcel: Parcel): DishFeedback {
            return DishFeedback(parcel)
        }

        /**
         * Creates an array of the requested size, filled with nulls, for the framework to fill
         * with unparcelled items.
         */
        override fun newArray(size: Int): Array<DishFeedback?> {
            return arrayOfNulls(size)
        }
    }

}
