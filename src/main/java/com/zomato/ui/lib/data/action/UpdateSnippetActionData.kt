/*
 * Serializable model that Gson maps from JSON for updating a snippet by id, with new response
 * data, an optional list item and optional animation data.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.ItemAnimatorData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * data is read from either the data key or the updated_data key, and rvItemData and
 * updateAnimation stay mutable.
 */
data class UpdateSnippetActionData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName(value = "data", alternate = ["updated_data"]) @Expose val data: SnippetResponseData? = null,
    @SerializedName("item") @Expose var rvItemData: SnippetItem? = null,
    @SerializedName("animation_data") @Expose var updateAnimation: ItemAnimatorData? = null
) : Serializable
