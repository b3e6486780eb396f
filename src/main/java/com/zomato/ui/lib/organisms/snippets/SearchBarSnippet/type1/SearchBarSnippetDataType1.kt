/*
 * Holds the search bar's placeholder hint and the action passed on a tap, read from the JSON keys
 * placeholder and click_action; both stay null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

import java.io.Serializable

data class SearchBarSnippetDataType1(@SerializedName("placeholder") @Expose val placeHolder: String? = null, @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null) : BaseSnippetData(), SnippetItem, Serializable
