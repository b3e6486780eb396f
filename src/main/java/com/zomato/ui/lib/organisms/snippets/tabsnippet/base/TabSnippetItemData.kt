package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData

/**
 * One tab of a tab snippet: its id, whether it is the selected tab, and the action its click fires.
 * Tracking data and the impression flag come from [UiTrackingData].
 */
interface TabSnippetItemData : UiTrackingData {
    val id: String?
    var isSelected: Boolean?
    val clickAction: ActionItemData?
}
