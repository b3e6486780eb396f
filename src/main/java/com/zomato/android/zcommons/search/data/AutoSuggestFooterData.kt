/*
 * Holds the autosuggest footer's ContainerData from the "data" key and a should_stick_to_keyboard
 * flag; as a BaseTrackingData and SnippetItem it can sit in lists.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

data class AutoSuggestFooterData(
    @SerializedName("should_stick_to_keyboard") @Expose val shouldStickToKeyboard: Boolean? = null,
    @SerializedName("data") @Expose val footerData: ContainerData? = null): BaseTrackingData(),
    Serializable, SnippetItem
