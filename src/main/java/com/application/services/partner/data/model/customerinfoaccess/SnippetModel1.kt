/*
 * Gson model of the first snippet in RegisterForm: a title, a title description, a subtitle and an
 * object read from the meta key.
 */
package com.application.services.partner.data.model.customerinfoaccess

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SnippetModel1(
    @Expose
    @SerializedName("meta")
    val snippetModel1Meta: SnippetModel1Meta? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("title_desc")
    val titleDesc: String? = null
)
