package com.zomato.android.zcommons.utils.ui

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * One item of a promo video snippet, as handed to its save button: its id and the save action.
 */
data class PromoVideoSnippetItemData(
    val id: String? = null,
    val saveAction: ActionItemData? = null
) : Serializable
