/*
 * Holds one review as parsed by Gson and lets it travel between Android components as a
 * Parcelable. writeToParcel lays the fields out in a fixed order, and Creator.createFromParcel
 * reads them back in exactly that order, so adding, removing or reordering a field means changing
 * both methods together. Nested review types are written inline behind a 0/1 presence flag and
 * rebuilt through their own CREATOR. Lists are written as flag, size, then elements, and the
 * remaining config objects go through writeParcelable/readParcelable. The header's own parcel
 * layout is therefore embedded inside this one's stream.
 */
package com.application.services.partner.order.models.reviews

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.RatingSnippetConfig
import com.application.services.partner.ui.snippet.model.TitleSnippet
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * bottomText is the only var among these fields, so it can be replaced after parsing, while the
 * rest are fixed at construction.
 */
data class ReviewItem(
    @Expose @SerializedName("review_id") val id : String?,
    @Expose @SerializedName("res_id") val resId : String?,
    @Expose @SerializedName("header") val header : ReviewsHeader?,
    @Expose @SerializedName("review_info") val reviewInfo : ReviewInfo?,
    @Expose @SerializedName("alert_link") val alertLink : ZMTextConfig?,
    @Expose @SerializedName("order_feedback") val orderFeedback : RatingSnippetConfig?,
    @Expose @SerializedName("dish_feedbacks") val dishFeedback : List<DishFeedback>?,
    @Expose @SerializedName("reply_button") val button : ZMButtonConfig?,
    @Expose @SerializedName("review_tags") val reviewTags : List<RatingSnippetConfig>?,
    @Expose @SerializedName("dispute_status") val disputeStatus : ZMTextConfig?,
    @Expose @SerializedName("order_feedback_title") val orderFeedbackTitle : ZMTextConfig?,
    @Expose @SerializedName("report_options") val reportOptions : TitleSnippet?,
    @Expose @SerializedName("bottom_text") var bottomText : ZMTextConfig?,
    @Expose @SerializedName("top_text") val topText : ZMTextConfig?,
    @Expose @SerializedName("images") val images : List<ZMImageConfig>?
    ) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order createFromParcel reads them, and passes p1 unchanged to every
     * nested write.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeString(resId)
        // The header is written inline by its own writeToParcel rather than by writeParcelable, so
        // no class name is stored and only the 0/1 flag tells the reader whether to call
        // ReviewsHeader.CREATOR.
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel,p1)
        }
        if (reviewInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reviewInfo.writeToParcel(parcel,p1)
        }
        // writeParcelable records a null on its own, so these config fields need no presence flag.
        parcel.writeParcelable(alertLink, p1)
        parcel.writeParcelable(orderFeedback, p1)
        // Lists use flag, size, elements: a two-item list writes 1, 2, then each item; null writes
        // only 0; an empty list writes 1, 0 and reads back as an empty list, not null.
        if (dishFeedback== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dishFeedback.size)
            for (feedback in dishFeedback){
                // Each DishFeedback is written inline, matching DishFeedback.CREATOR on the read
                // side.
                feedback.writeToParcel(parcel,p1)
            }
        }
        parcel.writeParcelable(button,p1)
        if (reviewTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewTags.size)
            for (reviewTag in reviewTags) {
                parcel.writeParcelable(reviewTag, p1)
            }
        }
        parcel.writeParcelable(disputeStatus,p1)
        parcel.writeParcelable(orderFeedbackTitle,p1)
        parcel.writeParcelable(reportOptions,p1)
        parcel.writeParcelable(bottomText,p1)
        parcel.writeParcelable(topText,p1)
        if (images== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            for (image in images){
                parcel.writeParcelable(image, p1)
            }
        }

    }

    /**
     * Rebuilds a ReviewItem by reading the parcel in the same order writeToParcel wrote it. A
     * mismatched order would shift every later read onto the wrong values.
     */
    class Creator : Parcelable.Creator<ReviewItem> {
        override fun createFromParcel(parcel: Parcel): ReviewItem {
            val reviewId = parcel.readString()
            val resId = parcel.readString()
            // A 0 flag means the header was null, and any other value means its fields follow
            // inline.
            val reviewsHeader = if(parcel.readInt() == 0) null else ReviewsHeader.CREATOR.createFromParcel(parcel)
            val reviewInfo = if(parcel.readInt() == 0) null else ReviewInfo.CREATOR.createFromParcel(parcel)
            // ReviewItem's class loader is passed so the config classes can be resolved while
            // unparcelling.
            val alertLink = parcel.readParcelable<ZMTextConfig>(ReviewItem::class.java.classLoader)
            val orderFeedback = parcel.readParcelable<RatingSnippetConfig>(ReviewItem::class.java.classLoader)
            var dishFeedbacks :ArrayList<DishFeedback>? = null

            if((parcel.readInt() != 0)){
                val size = parcel.readInt()
                // The list is presized to the count that was written ahead of its elements.
                dishFeedbacks = ArrayList(size)
                for(i in 0 until size) {
                    val dishFeedback = DishFeedback.CREATOR.createFromParcel(parcel)
                    dishFeedbacks.add(dishFeedback)
                }
            }
            val button = parcel.readParcelable<ZMButtonConfig>(ReviewItem::class.java.classLoader)
            var reviewTags  :ArrayList<RatingSnippetConfig>? = null
            if((parcel.readInt() != 0)){
                val size = parcel.readInt()
                reviewTags = ArrayList(size)
                for(i in 0 until size) {
                    val reviewTag = parcel.readParcelable<RatingSnippetConfig>(ReviewItem::class.java.classLoader)
                    reviewTags.add(reviewTag)
                }
            }
            val disputeStatus = parcel.readParcelable<ZMTextConfig>(ReviewItem::class.java.classLoader)
            val orderFeedbackTitle = parcel.readParcelable<ZMTextConfig>(ReviewItem::class.java.classLoader)
            val reportOptions = parcel.readParcelable<TitleSnippet>(ReviewItem::class.java.classLoader)
            val bottomText = parcel.readParcelable<ZMTextConfig>(ReviewItem::class.java.classLoader)
            val topText = parcel.readParcelable<ZMTextConfig>(ReviewItem::class.java.classLoader)
            var images  :ArrayList<ZMImageConfig>? = null
            if((parcel.readInt() != 0)){
                val size = parcel.readInt()
                images = ArrayList(size)
                for(i in 0 until size) {
                    val image = parcel.readParcelable<ZMImageConfig>(ReviewItem::class.java.classLoader)
                    images.add(image)
                }
            }
            return ReviewItem(
                reviewId,
                resId,
                reviewsHeader,
                reviewInfo,
                alertLink,
                orderFeedback,
                dishFeedbacks,
                button,
                reviewTags,
                disputeStatus,
                orderFeedbackTitle,
                reportOptions,
                bottomText,
                topText,
                images
            )
        }

        /**
         * Used by the framework to allocate an array of p0 null slots.
         */
        override fun newArray(p0: Int): Array<ReviewItem?> {
            return arrayOfNulls(p0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewItem> = ReviewItem.Creator()

    }
}
