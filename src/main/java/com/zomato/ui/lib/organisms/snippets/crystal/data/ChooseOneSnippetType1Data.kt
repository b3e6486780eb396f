/*
 * Wraps the list parsed from the JSON "items" key, which is null when the key is missing, as one
 * SnippetItem.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ChooseOneSnippetType1Data(
        @Expose
        @SerializedName("items") private val items: List<ChooseSnippetItemData>? = null
): SnippetItem
