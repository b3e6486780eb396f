/*
 * Carries a pull-to-refresh snippet's two looks, one before and one after the refresh, plus
 * actions for success and a once-only flag, all read from JSON by Gson.
 */
package com.zomato.ui.lib.data.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * pullToRefreshTriggered has no Gson annotations and starts false. It is a var so code can set it
 * after parsing, and PullToRefreshSnippetView shows postRefreshData only once it is true.
 */
data class PullToRefreshSnippetType1Data(
    @Expose
    @SerializedName("pre_refresh_data")
    val preRefreshData: PullToRefreshUIData?,

    @Expose
    @SerializedName("post_refresh_data")
    val postRefreshData: PullToRefreshUIData?,

    @Expose
    @SerializedName("success_actions")
    val successActionList: List<ActionItemData>?,

    @Expose
    @SerializedName("should_allow_only_once")
    val shouldAllowOnlyOnce: Boolean?,

    var pullToRefreshTriggered: Boolean = false): SnippetItem, Serializable
