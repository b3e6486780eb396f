/*
 * Gson model of a register page: its title, button text, terms text and three snippet objects read
 * from the snippet_1 to snippet_3 keys.
 */
package com.application.services.partner.data.model.customerinfoaccess

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers must check each one before using it.
 */
data class RegisterForm(
    @Expose
    @SerializedName("btn_text")
    val btnText: String? = null,
    @Expose
    @SerializedName("page_title")
    val pageTitle: String? = null,
    @Expose
    @SerializedName("snippet_1")
    val snippetModel1: SnippetModel1? = null,
    @Expose
    @SerializedName("snippet_2")
    val snippetModel2: SnippetModel2? = null,
    @Expose
    @SerializedName("snippet_3")
    val snippetModel3: SnippetModel3? = null,
    @Expose
    @SerializedName("tnc_text")
    val tncText: String? = null
)
