/*
 * Describes a rating question, with its name, parent id, type and option list parsed from JSON,
 * and exposes it as a ListItem.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingQuestion(

    @Expose
    @SerializedName(value = "id")
    var questionId: Int = 0,

    @Expose
    @SerializedName(value = "name")
    var questionName: String?,

    @Expose
    @SerializedName(value = "parentId")
    val parentQuestionId: Int = 0,

    @Expose
    @SerializedName(value = "type")
    val questionType: String?,

    @Expose
    @SerializedName(value = "options")
    var optionsList: List<RatingOption>?

): ListItem {

    /**
     * The item id is the question id as a string, so two questions sharing an id, including the
     * default 0, get the same item id.
     */
    override fun getItemId(): String {
        return questionId.toString()
    }
}
