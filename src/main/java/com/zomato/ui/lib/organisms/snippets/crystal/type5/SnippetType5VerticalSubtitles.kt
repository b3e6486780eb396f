/*
 * Gson model for the expandable vertical subtitles of a type 5 crystal snippet: the item list, how
 * many items the collapsed state uses, and one CrystalSnippetDataType1 button for each of the
 * expanded and collapsed states.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

/**
 * A plain class rather than a data class, so equals and hashCode come from BaseSnippetData or
 * Object. Every field is nullable and defaults to null, and items is typed as a mutable ArrayList.
 */
class SnippetType5VerticalSubtitles(
    @SerializedName("collapsed_state_count") @Expose val collapsedStateCount: Int? = null,
    @SerializedName("expanded_state_button") @Expose val expandedStateButton: CrystalSnippetDataType1? = null,
    @SerializedName("collapsed_state_button") @Expose val collapsedStateButton: CrystalSnippetDataType1? = null,
    @SerializedName("items") @Expose val items: ArrayList<CrystalSnippetDataType1>? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem
