package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of the More tab: the option's title, its id (the fragment picks the screen by it), an
 * optional count badge and an optional coloured status text on the right.
 */
data class MoreOptionModel(
    val title: String,
    val optionId: Int,
    val showBadge: Boolean = false,
    val badgeText: String? = null,
    val statusText: String? = null,
    val statusColor: Int? = null,
    val clickData: Any? = null,
) : ListItem, ActionableVRModel {

    override fun getTitleText(): String = title

    override fun getItemKey(): String = optionId.toString()
}

/** Builds a More tab row as the view model writes it (ActionableVRModel(title = ..., optionId = ...)). */
fun ActionableVRModel(
    title: String,
    optionId: Int,
    showBadge: Boolean = false,
    badgeText: String? = null,
    statusText: String? = null,
    statusColor: Int? = null,
    clickData: Any? = null,
): MoreOptionModel = MoreOptionModel(title, optionId, showBadge, badgeText, statusText, statusColor, clickData)
