package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A tab of the multi-tab snippet: the action that opens its page.
 */
data class TabSnippetType01Data(
    val tabData: ActionItemData? = null
) : Serializable
