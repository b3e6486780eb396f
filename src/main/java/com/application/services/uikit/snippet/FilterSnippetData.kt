package com.application.services.uikit.snippet

import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of two filter chips side by side (the orders list's previous / next status), each taking
 * its weight of the row's width; a missing side weighs 0.
 */
data class FilterSnippetData(
    val leftData: TextData? = null,
    val rightData: TextData? = null,
    val leftWeight: Float = 0f,
    val rightWeight: Float = 0f,
) : ListItem
