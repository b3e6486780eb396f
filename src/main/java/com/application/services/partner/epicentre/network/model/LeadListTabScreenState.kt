/*
 * State for a tabbed lead list screen: items, loading flag, title, tabs and click actions, with
 * the error message and scroll position wrapped in OneShotValue.
 */
package com.application.services.partner.epicentre.network.model

import com.application.services.partner.data.model.GenericTabData
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A fresh instance has an empty list, isLoading false, and no tabs, actions or error.
 */
data class LeadListTabScreenState(

    val uiList: List<ListItem> = emptyList(),

    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val pageTitle: CharSequence? = null,
    val scrollToPosition: OneShotValue<Int>? = null,
    val tabs: List<GenericTabData>? = null,
    val clickActions:List<ClickActionData>? = null


)
