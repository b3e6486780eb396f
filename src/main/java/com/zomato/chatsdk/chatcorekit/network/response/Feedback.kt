/*
 * Holds the feedback form that Gson reads from a response: the questions, the titles, and the
 * popups shown on success and on an invalid state.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import java.io.Serializable

data class Feedback(
    @Expose
    @SerializedName("questionnaireV2")
    val questionnaire: ArrayList<FeedbackRating>?,
    @Expose
    @SerializedName("ratingTitle")
    val ratingTitle: String?,
    @Expose
    @SerializedName("questionnaireTitle")
    val questionnaireTitle: String?,
    @Expose
    @SerializedName("formTitle")
    val formTitle: String?,
    @Expose
    @SerializedName("submitSuccessPopup")
    val submitSuccessPopup: AlertData?,
    @Expose
    @SerializedName("invalidStatePopup")
    val invalidStatePopup: AlertData?
) : Serializable {
    /**
     * Declared in the body, so it is left out of the data class equals, hashCode, copy and
     * toString. It is not marked Expose and stays null until a caller sets it.
     */
    var currentQuestion: FeedbackRating? = null
}
