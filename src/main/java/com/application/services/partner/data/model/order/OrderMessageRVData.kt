/*
 * Describes a list row showing a message with its color, an icon font or left icon image URL, and
 * an optional click action.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class OrderMessageRVData(
    val message: CharSequence?,
    val messageColor: Int,
    val iconFont: String?,
    val iconColor: Int,
    val leftIconImageUrl: String?,
    override val clickAction: ClickAction? = null
) : ListItem, ClickActionProvider {
    /**
     * A null message gives an empty label.
     */
    fun getLabel(): String = message?.toString() ?: ""
}
