/*
 * Holds the data for the type-72 snippet: an optional top and bottom ImageTextSnippetDataType14,
 * an optional bottom tag and a background gradient, all read from JSON keys.
 * V3ImageTextSnippetType72View hides each section whose field is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type72

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14

/**
 * As a data class, equality and hashCode cover only these four constructor properties.
 * gradientColorData is a var that satisfies GradientColorHolder.
 */
data class V3ImageTextSnippetDataType72(
        @SerializedName("top_container") @Expose val topContainer: ImageTextSnippetDataType14? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: ImageTextSnippetDataType14? = null,
        @SerializedName("bottom_tag") @Expose val bottomTag: TagSnippetData? = null,
        @SerializedName("bg_gradient") @Expose override var gradientColorData: GradientColorData? = null,
) : BaseSnippetData(), SnippetItem, GradientColorHolder, AnimatableItem
