/*
 * Gson model for a progress snippet holding an optional right button and optional progress bar
 * data, read from the JSON keys "right_button" and "progress_data". Both fields default to null.
 * Because it is both a BaseSnippetData and a SnippetItem, ProgressSnippetType1VR can render it in
 * recycler lists.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class ProgressSnippetType1Data(
    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null,
    @SerializedName("progress_data")
    @Expose
    val progressBarData: ProgressBarData? = null
) : BaseSnippetData(), SnippetItem
