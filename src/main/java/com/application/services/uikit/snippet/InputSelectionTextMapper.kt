/*
 * Maps an input selection item to its display text, and returns an empty string when displayText
 * is null.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.InputSelectionItem

object InputSelectionTextMapper : Function1<InputSelectionItem, String> {
    override fun invoke(item: InputSelectionItem): String {
        return item.displayText ?: ""
    }
}
