/*
 * Gson-mapped survey question with its answer tags, a mandatory flag, a type, a placeholder and a
 * character limit. The user's typed reply is kept beside it in answerText, which is declared
 * outside the constructor, so copy, equals, hashCode and componentN all ignore it.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuestionsAndTags(
    @Expose @SerializedName("questionId")
    val questionId: Int?,
    @Expose @SerializedName("question")
    val question: String?,
    @Expose @SerializedName("answers")
    val answers: List<RatingTags>?,
    @Expose @SerializedName("mandatory")
    val mandatory: Boolean?,
    @Expose @SerializedName("questionType")
    val questionType: String?,
    @Expose @SerializedName("placeHolder")
    val placeHolder: String?,
    @Expose @SerializedName("charLimit")
    val charLimit: Int?
) : Serializable {

    // Not serialized; holds the text the user entered for this question
    @JvmField
    var answerText: String? = null

    /**
     * Prints questionId as questionID and answers as options, so log labels differ from the
     * property names.
     */
    override fun toString(): String {
        return "QuestionsAndTags(questionID=$questionId, question=$question, options=$answers, " +
                "mandatory=$mandatory, questionType=$questionType, placeHolder=$placeHolder, charLimit=$charLimit)"
    }

    /**
     * An empty companion gives other code a target for extension functions called on the class
     * name.
     */
    companion object
}
