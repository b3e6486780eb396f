/*
 * Describes one selectable filter category shown as a list row, with its title, selection state,
 * count, type, id and an optional click action exposed through ClickActionProvider.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * isSelected and filterCount are var, so a row can be updated in place.
 */
data class FilterCategory(
	val title: String,
	var isSelected: Boolean,
	var filterCount: Int = 0,
	val type: String = "",
	val showFilterCount: Boolean? = true,
	val shouldAddSearchFilter: Boolean = false,
	override val clickAction: ClickAction? = null,
	val id: String? = null
) : ListItem, ClickActionProvider {

	fun getListTitle(): String {
		return title
	}

	/** The category's id, under the name the filter sheet matches categories by. */
	@get:JvmName("itemIdValue")
	val itemId: String?
		get() = id
}
