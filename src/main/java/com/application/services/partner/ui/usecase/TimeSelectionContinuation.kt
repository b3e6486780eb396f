/*
 * Returns a copy of the list in which the first form selector whose IdentityConfig id equals the
 * config id shows the given text as both text and sub text, tinted tertiary-variant.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// Continuation class for onTimeSelection
class TimeSelectionContinuation(
    private val items: List<ListItem>,
    private val config: IdentityConfig?,
    private val text: String?
) {
    operator fun invoke(): List<ListItem> {
        val foundIndex =
            this.items.indexOfFirst { it is FormElementSelectorData && (it.extraData as? IdentityConfig)?.id == config?.id }
        
        // With no match the original list instance is returned, not a copy.
        if (foundIndex < 0) return items
        
        val newItems = items.toMutableList()
        
        // Update the item
        (newItems[foundIndex] as? FormElementSelectorData)?.let { formElementSelectorData ->
            newItems[foundIndex] = formElementSelectorData.copyWith(
                text = text, subText = text,
                colorTint = AppContextHolder.mContext.resources.getColor(R.color.colorTertiaryVariant, AppContextHolder.mContext.theme)
            )
        }
        
        return newItems
    }
}
