/*
 * Stores the picked timestamp on the picker action, then returns a copy of the list where the
 * first form selector whose IdentityConfig id equals the config id shows the date and the
 * tertiary-variant tint; with no match the same list comes back.
 */
package com.application.services.partner.ui.usecase

import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.IdentityConfig
import com.application.services.partner.ui.snippet.model.clickaction.OpenDatePickerAction
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Continuation class for onDateSelection
class DateSelectionContinuation(
    private val action: OpenDatePickerAction?,
    private val timestamp: Long,
    private val items: List<ListItem>,
    private val config: IdentityConfig?,
    private val text: String?
) {
    operator fun invoke(): List<ListItem> {
        action?.selectedDate = timestamp
        // A null config matches a selector with no IdentityConfig id, since both sides of the
        // comparison are then null.
        val foundIndex =
            this.items.indexOfFirst { it is FormElementSelectorData && (it.extraData as? IdentityConfig)?.id == config?.id }
        
        if (foundIndex < 0) return items
        
        // This uses the default zone while dateFormat gets UTC, so timestamp 0 reads 31 Dec 1969
        // in a zone west of UTC while subText is formatted in UTC.
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val indiaTimeZone = TimeZone.getTimeZone("UTC")
        val dateFormat = AppUtils2.createDateFormat(indiaTimeZone)
        val newItems = items.toMutableList()
        
        // Update the item
        (newItems[foundIndex] as? FormElementSelectorData)?.let { formElementSelectorData ->
            val date = Date(timestamp)
            val formattedDate = sdf.format(date)
            // Caller text, when given, replaces the UTC-formatted sub text.
            val computedText = text ?: dateFormat.format(date)
            newItems[foundIndex] = formElementSelectorData.copyWith(
                text = formattedDate, subText = computedText,
                colorTint = AppContextHolder.mContext.resources.getColor(R.color.colorTertiaryVariant, AppContextHolder.mContext.theme)
            )
        }
        
        return newItems
    }
}
