/*
 * Serializable photo-upload payload: res_id, review_id and feedback_id are non-null Ints, while
 * res_name and trigger_source are nullable strings. When Gson builds it without calling the
 * constructor, a missing Int key leaves 0.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadPhotoActionData(@Expose @SerializedName(value = "res_id") val resId: Int,
                                 @Expose @SerializedName(value = "res_name") val resName: String?,
                                 @Expose @SerializedName(value = "review_id") val reviewId: Int,
                                 @Expose @SerializedName(value = "trigger_source") val triggerSource: String?,
                                 @Expose @SerializedName(value = "feedback_id") val feedbackId: Int
) : Serializable
