/*
 * Gson model for search-result prefetching settings: a switch to disable it, a time-to-live,
 * counts of tabs to prefetch from edge and middle positions, ids listed for forced prefetch and a
 * fallback click action.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The ttl and both prefetch counts default to 0 rather than null, yet stay nullable because the
 * JSON may still send an explicit null.
 */
data class ResultPreFetchConfig(
    @SerializedName("should_disable_prefetching")
    @Expose
    private val shouldDisablePrefetching: Boolean? = null,

    @SerializedName("ttl")
    @Expose
    private val resultTtl: Long? = 0,

    @SerializedName("edge_tab_next_prefetch_count")
    @Expose
    private val edgeTabPrefetchCount: Int? = 0,

    @SerializedName("mid_tab_prev_next_prefetch_count")
    @Expose
    private val midTabPrefetchCount: Int? = 0,

    @SerializedName("force_prefetch_ids")
    @Expose
    private val forcedPreFetchIds : List<String>? = null,

    @SerializedName("fallback_click_action")
    @Expose
    private val fallbackClickAction: ActionItemData? = null
): BaseTrackingData()
