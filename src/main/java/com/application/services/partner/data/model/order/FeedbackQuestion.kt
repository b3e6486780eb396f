/*
 * Gson model of one feedback question, with its id, parent id, options, type string and threshold
 * option id, shown as a list item. Its key is the question id as text, so id 42 gives "42". The
 * companion lists the type strings the code expects.
 */
package com.application.services.partner.data.model.order

import androidx.annotation.StringDef
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackQuestion(
    @Expose @SerializedName("id") val questionId: Int = 0,
    @Expose @SerializedName("name") val questionName: String? = null,
    @Expose @SerializedName("parentId") val parentQuestionId: Int = 0,
    @Expose @SerializedName("options") val optionsList: List<QuestionOption>? = null,
    @Expose @SerializedName("type") val questionType: String? = null,
    @Expose @SerializedName("thresholdOptionId") val thresholdOptionId: Int = 0,
) : ListItem {
    val key: String
        get() = questionId.toString()

    /** The feedback row renderers' names for the question's text, its options and its type. */
    val title: String?
        get() = questionName
    val options: List<QuestionOption>?
        get() = optionsList
    val inputType: String?
        get() = questionType

    companion object {
        /**
         * These are constant strings for the JSON "type" field. Any other string still
         * deserializes, because questionType is a plain String.
         */
        const val QUESTION_TYPE_SINGLE_SELECT = "SINGLE_SELECT"
        const val QUESTION_TYPE_MULTI_SELECT = "MULTI_SELECT"
        const val QUESTION_TYPE_INPUT_WIDGET = "INPUT_WIDGET"
        const val QUESTION_TYPE_INPUT_WIDGET_RBT = "INPUT_WIDGET_RBT"
        const val QUESTION_TYPE_BUTTON = "BUTTON"

        /**
         * StringDef with SOURCE retention lets lint flag a String marked QuestionType whose value
         * is not one of these five constants. Nothing is kept at runtime.
         */
        @StringDef(
            QUESTION_TYPE_SINGLE_SELECT,
            QUESTION_TYPE_MULTI_SELECT,
            QUESTION_TYPE_BUTTON,
            QUESTION_TYPE_INPUT_WIDGET,
            QUESTION_TYPE_INPUT_WIDGET_RBT
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class QuestionType
    }
}
