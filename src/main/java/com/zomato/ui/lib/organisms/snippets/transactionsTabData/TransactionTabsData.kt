/*
 * Top-level payload for the transactions tabs snippet, read by Gson. It holds a list of category
 * tabs plus one shared empty-state object, and it is marked as a SnippetItem so it can sit in a
 * snippet list.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

import java.io.Serializable

data class TransactionTabsData(

    @SerializedName("empty_state_object")
    @Expose
    val tabsEmptyStateData: TabsEmptyStateData? = null,

    @SerializedName("categories")
    @Expose
    val transactionCategoriesData: List<TransactionCategoryData>? = null

) : Serializable, SnippetItem
