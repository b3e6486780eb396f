/*
 * Holds a rider feedback form as Gson reads it: a root question id, a title, the submitted and
 * question type strings, an otp string, a submitted flag and the list of questions. equals and
 * hashCode cover all seven properties, and the companion holds string constants named for feedback
 * and question types.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When these are not passed in, rootQuestionId falls back to 0 and isSubmitted falls back to
 * false, while every other property falls back to null.
 */
class RiderFeedbackData(
    @Expose
    @SerializedName("rootQuestionId")
    val rootQuestionId: Int = 0,
    @Expose
    @SerializedName("feedback")
    val feedback: FeedbackTitle? = null,
    @Expose
    @SerializedName("submittedType")
    val submittedType: String? = null,
    @Expose
    @SerializedName("questionType")
    val questionsType: String? = null,
    @Expose
    @SerializedName("otp")
    val otpString: String? = null,
    @Expose
    @SerializedName("isSubmitted")
    val isSubmitted: Boolean = false,
    @Expose
    @SerializedName("questions")
    val questions: List<FeedbackQuestion>? = null
) {

    /**
     * questions uses List equality, so two lists match only if they have the same size and equal
     * FeedbackQuestion elements in the same order. A null list differs from an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RiderFeedbackData) return false

        if (rootQuestionId != other.rootQuestionId) return false
        if (feedback != other.feedback) return false
        if (submittedType != other.submittedType) return false
        if (questionsType != other.questionsType) return false
        if (otpString != other.otpString) return false
        if (isSubmitted != other.isSubmitted) return false
        if (questions != other.questions) return false

        return true
    }

    /**
     * Starts from rootQuestionId itself rather than 0, so with rootQuestionId 5 and feedback null
     * the second step gives 31 * 5 + 0 = 155. isSubmitted adds a fixed nonzero Boolean hash, with
     * a different value for true and for false.
     */
    override fun hashCode(): Int {
        var result = rootQuestionId
        result = 31 * result + (feedback?.hashCode() ?: 0)
        result = 31 * result + (submittedType?.hashCode() ?: 0)
        result = 31 * result + (questionsType?.hashCode() ?: 0)
        result = 31 * result + (otpString?.hashCode() ?: 0)
        result = 31 * result + isSubmitted.hashCode()
        result = 31 * result + (questions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RiderFeedbackData(rootQuestionId=$rootQuestionId, feedback=$feedback, submittedType=$submittedType, questionsType=$questionsType, otpString=$otpString, isSubmitted=$isSubmitted, questions=$questions)"
    }

    /**
     * Nothing in this class compares against these values. By name, the first three are feedback
     * types and the last two are question types.
     */
    companion object {
        const val FEEDBACK_TYPE_HIGH_TEMP = "HIGHTEMP"
        const val FEEDBACK_TYPE_HIGH_TEMP_NON_LOG = "HIGHTEMPNL"
        const val FEEDBACK_TYPE_COMPLETE = "COMPLETE"
        const val QUESTION_TYPE_LIST = "LIST"
        const val QUESTION_TYPE_CHAIN = "CHAIN"
    }
}
