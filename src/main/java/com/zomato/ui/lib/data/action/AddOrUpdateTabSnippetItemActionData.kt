/*
 * Add-snippet payload scoped to one tab, holding the tab id, the snippet data to add and a flag
 * for removing existing snippets. The flag defaults to true when the object is built without it.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

data class AddOrUpdateTabSnippetItemActionData(
    @Expose @SerializedName("tab_id") private val tabId: String? = null,
    @Expose @SerializedName("add_data") private val addData: SnippetResponseData? = null,
    @Expose @SerializedName("remove_existing_snippets") private val removeExistingSnippets: Boolean? = true
) : AddSnippetItemActionData()
