/*
 * One answer option to a question, shown as a list item. An option may point to a child question
 * through childQuestionId, which defaults to 0. isSelected and isValid are mutable, so the option
 * can track selection and validity after it is parsed.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionOption(
    @SerializedName("optionId")
    @Expose
    val optionId: Int = 0,
    @SerializedName("name")
    @Expose
    val optionName: String? = null,
    @SerializedName("childId")
    @Expose
    val childQuestionId: Int = 0,
    @SerializedName("newPage")
    @Expose
    private val showChildQuestionOnNewPage: Boolean = false,
    @SerializedName("isSelected")
    @Expose
    var isSelected: Boolean = false,
    @SerializedName("isValid")
    @Expose
    var isValid: Boolean = false,
    @SerializedName("type")
    @Expose
    val messageType : String? = null
) : ListItem {
    /**
     * The key is the decimal form of optionId, so options with the same id give the same key. This
     * includes options that were left at the default id of 0.
     */
    fun getKey(): String {
        return optionId.toString()
    }

}
