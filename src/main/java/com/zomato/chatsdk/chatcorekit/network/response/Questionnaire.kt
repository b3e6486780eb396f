/*
 * Records one answered question and its answers.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property names differ from the keys: id is read from questionId, and tag from answers, a
 * list of Ints.
 */
data class Questionnaire(
    @Expose @SerializedName("questionId") val id: Int?,
    @Expose @SerializedName("answers") val tag: List<Int>?,
    @Expose @SerializedName("answerText") val answerText: String?
    ) : Serializable
