/*
 * Describes the status of a customer issue; Gson binds each property to the JSON key in its
 * annotation.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a missing key leaves its field null; the key "bckColour"
 * fills the private bck_colour field.
 */
data class CustomerIssueStatus(

    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("icon")
    private val icon: String? = null,
    @Expose
    @SerializedName("bckColour")
    private val bck_colour: String? = null,
    @Expose
    @SerializedName("descriptionShort")
    val descriptionShort: String? = null,
    @Expose
    @SerializedName("description")
    val description: String? = null,
    @Expose
    @SerializedName("question")
    val question: String? = null,
    @Expose
    @SerializedName("tag")
    val tag: AppMessage? = null

)
