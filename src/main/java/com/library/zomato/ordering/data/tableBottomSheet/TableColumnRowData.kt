/*
 * Describes one cell of a bottom-sheet table, with an optional title, subtitle and tag, plus a
 * relative weight.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Weight is 1 unless one is given. TabularBottomSheetData uses this same class for both column
 * entries and row cells.
 */
data class TableColumnRowData(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("weight") private val weight: Float? = 1f,
    @Expose @SerializedName("tag") private val tag: TagSnippetData? = null
) : Serializable
