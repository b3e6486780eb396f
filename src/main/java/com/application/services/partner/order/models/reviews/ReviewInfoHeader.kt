/*
 * Pairs a rating snippet with a right action button, mapped by Gson from the keys "rating_snippet"
 * and "right_button" and parcelled for Android. The Parcel constructor reads the rating snippet
 * first and the button second, which is the order writeToParcel writes them.
 */
package com.application.services.partner.order.models.reviews

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.RatingSnippetConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewInfoHeader(@SerializedName("rating_snippet") @Expose val ratingSnippetConfig: RatingSnippetConfig?,
                            @SerializedName("right_button") @Expose val rightActionButton: ZMButtonConfig?): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ReviewInfoHeader::class.java.classLoader),
            parcel.readParcelable(ReviewInfoHeader::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(ratingSnippetConfig, flags)
        parcel.writeParcelable(rightActionButton, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework uses this companion to rebuild single instances and arrays from a parcel. It
     * must be named CREATOR so the framework can find it.
     */
    companion object CREATOR : Parcelable.Creator<ReviewInfoHeader> {
        override fun createFromParcel(parcel: Parcel): ReviewInfoHeader {
            return ReviewInfoHeader(parcel)
        }

        override fun newArray(size: Int): Array<ReviewInfoHeader?> {
            return arrayOfNulls(size)
        }
    }

}
