/*
 * Gson model for one search autocomplete suggestion: its search text, title and keyword, a
 * configurable limit, and a primary and a list of secondary click actions. The two click-action
 * properties override members inherited from its supertypes, so code written against those
 * interfaces reads them directly.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extends BaseTrackingData, so a suggestion carries tracking data alongside its display fields.
 */
data class SearchAutoCompleteData(
    @Expose
    @SerializedName("search_text")
    private val searchText: TextData? = null,

    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("keyword")
    private val keyword: String? = null,

    @Expose
    @SerializedName("configurable_limit")
    private val configurableLimit: Int?=null
) : BaseTrackingData(), BorderHolder, SecondaryActionsProvider
