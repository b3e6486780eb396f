/*
 * Open payload naming, by id, the snippet an add-info action targets, which subclasses can extend.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class AddInfoSnippetItemActionData(
    @Expose @SerializedName("snippet_id") private val snippetId: String? = null
) : Serializable
