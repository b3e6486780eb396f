package com.elsavo.app.v2.rating

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CommentData
import com.elsavo.app.hpuikit.models.OrderDetail
import com.elsavo.app.v2.beans.Rating
import kotlinx.parcelize.Parcelize

/**
 * Intent data of the full-screen rating flow (ORDER_RATE_FULL_SCREEN): the rating popup passes the
 * parsed payload on with the chosen stars, order screens open it with just the order and a preset
 * star count (0 = none). HPRatingVM restores every field into its interactor.
 */
@Parcelize
data class RatingIntentDataV2(
    @SerializedName("OrderDetail")
    val orderDetail: OrderDetail? = null,
    @SerializedName("CommentData")
    val commentData: CommentData? = null,
    @SerializedName("Rating")
    val rating: Rating? = null,
    @SerializedName("SelectedRating")
    var selectedRating: Int? = null,
    @SerializedName("RatingId")
    val ratingId: Int? = null,
    @SerializedName("ReviewSource")
    val reviewSource: String? = null,
    @SerializedName("SourceId")
    val sourceId: Int? = null,
    @SerializedName("OrderId")
    val orderId: Int? = null,
    @SerializedName("OrderNumber")
    val orderNumber: Int? = null
) : Parcelable
