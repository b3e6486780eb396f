package com.application.services.uikit.snippet

import com.application.services.uikit.utils.ClickAction

/**
 * A tap on one part of a row: the row's click action, which part was tapped ([subActionType], for
 * example "left", "right" or "parent"), the row's snippet type, the row's data and its position.
 */
data class ActionSnippetItemData(
    val clickAction: ClickAction? = null,
    val subActionType: String? = null,
    val is_2_text_seperator_left_text: Boolean = false,
    val snippetSourceType: String? = null,
    val data: Any? = null,
    val position: Int = -1
)
