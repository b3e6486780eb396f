/*
 * One answer option read from JSON, with a nullable title and id and a non-null isSelected flag.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionOption2(

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("isSelected")
    val isSelected: Boolean,

    @Expose
    @SerializedName("id")
    val id: String?

)
