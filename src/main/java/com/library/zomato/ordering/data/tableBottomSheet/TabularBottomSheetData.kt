/*
 * Describes a tabular bottom sheet as a list item: a header, column definitions, rows of cells and
 * a bottom button. Each part is optional and read from JSON.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * The columns and each row's items share the TableColumnRowData type.
 */
data class TabularBottomSheetData(
    @Expose @SerializedName("header") private val header: TableHeaderData? = null,
    @Expose @SerializedName("table_columns") private val tableColumnData: List<TableColumnRowData>? = null,
    @Expose @SerializedName("table_rows") private val tableRowData: List<TableRowsData>? = null,
    @Expose @SerializedName("bottom_button") private val bottomButton: ButtonData? = null
) : SnippetItem
