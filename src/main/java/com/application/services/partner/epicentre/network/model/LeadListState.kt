/*
 * Immutable state for a lead list screen. It holds the list items, a loading flag, title and
 * subtitle, a primary button, filter items, alert data for a dialog, floating button data and a
 * pair of ints in itemNotifyPayload. The toast message is wrapped in OneShotValue.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.ui.snippet.model.MxAlertData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.customviews.zmfab.FabData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.GenericToastActionData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Every field has a default, so LeadListState() is an empty list that is not loading, and changes
 * are made with copy.
 */
data class LeadListState(

    val uiList: List<ListItem> = emptyList(),

    val isLoading: Boolean = false,
    val msg: OneShotValue<GenericToastActionData>? = null,
    val pageTitle: CharSequence? = null,
    val pageSubtitle: CharSequence? = null,
    val primaryBtn: ButtonData? = null,
    val filterList : List<ListItem> = emptyList(),
    val infoLooseDialogPromptData: MxAlertData? = null,
    val fabDataList: List<FabData>? = null,
    val itemNotifyPayload: Pair<Int, Int>? = null
)
