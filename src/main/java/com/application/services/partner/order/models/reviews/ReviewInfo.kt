/*
 * Groups what a single review shows: a rating, a display date, a reply status, a reply count and a
 * review type. The data is read from JSON by Gson and passed between Android components as a
 * Parcelable. Two fields share the RatingSnippetConfig type and three share ZMTextConfig. A read
 * order that differs from the write order therefore fails at runtime only when the types differ; a
 * swap between same-typed fields gives no error but puts values in the wrong fields.
 */
package com.application.services.partner.order.models.reviews

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.RatingSnippetConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReviewInfo(@SerializedName("rating") @Expose val rating: RatingSnippetConfig?,
                     @SerializedName("display_date") @Expose val displayDate: ZMTextConfig?,
                     @SerializedName("reply_status") @Expose val replyStatus: ZMTextConfig?,
                     @SerializedName("reply_count") @Expose val replyCount: ZMTextConfig?,
                     @SerializedName("review_type") @Expose val reviewType: RatingSnippetConfig?): Parcelable {
    /**
     * Reads go in the order rating, displayDate, replyStatus, replyCount, reviewType, matching
     * writeToParcel one for one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ReviewInfo::class.java.classLoader),
            parcel.readParcelable(ReviewInfo::class.java.classLoader),
            parcel.readParcelable(ReviewInfo::class.java.classLoader),
            parcel.readParcelable(ReviewInfo::class.java.classLoader),
            parcel.readParcelable(ReviewInfo::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(rating, flags)
        parcel.writeParcelable(displayDate, flags)
        parcel.writeParcelable(replyStatus, flags)
        parcel.writeParcelable(replyCount, flags)
        parcel.writeParcelable(reviewType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewInfo> {
        override fun createFromParcel(parcel: Parcel): ReviewInfo {
            return ReviewInfo(parcel)
        }

        override fun newArray(size: Int): Array<ReviewInfo?> {
            return arrayOfNulls(size)
        }
    }

}
