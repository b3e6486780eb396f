/*
 * Holds the optional title and subtitle shown as a table bottom sheet's header.
 */
package com.library.zomato.ordering.data.tableBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * This is a plain class, so it gets no generated equals or copy.
 */
class TableHeaderData(
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null
) : Serializable
