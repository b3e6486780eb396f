/*
 * Describes one rating option of a feedback form as parsed by Gson: its numeric value and name,
 * image URLs for its unselected and selected look, and the questions tied to that rating.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Some properties differ from their JSON keys. ratingId fills id, an Int, while feedbackRatingId
 * is a separate String, and the two image URL keys fill unSelectedData and selectedData.
 */
data class FeedbackRating(@SerializedName("ratingId")
                               @Expose
                               val id: Int?,
                               @SerializedName("feedbackRatingId")
                               @Expose
                               val feedbackRatingId: String?,
                               @SerializedName("rating")
                               @Expose
                               val rating: Int?,
                               @SerializedName("ratingName")
                               @Expose
                               val ratingName: String?,
                               @SerializedName("unselectedImageUrl")
                               @Expose
                               val unSelectedData: String?,
                               @SerializedName("selectedImageUrl")
                               @Expose
                               val selectedData: String?,
                               @SerializedName("questions")
                               @Expose
                               val questions: List<QuestionsAndTags>?)
    : Serializable
