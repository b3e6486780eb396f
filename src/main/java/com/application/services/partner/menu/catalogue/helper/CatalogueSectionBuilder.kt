package com.application.services.partner.menu.catalogue.helper

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Builds section rows and tracks both the current rows and the complete set.
 */
interface CatalogueSectionBuilder {

    fun buildSectionRows(
        listener: ItemActionListener
    ): ArrayList<ListItem>

    val isEditMode: Boolean

    val isMultiSelect: Boolean

    val rows: ArrayList<ListItem>

    /**
     * Kept apart from rows, so it can hold rows that rows does not currently list.
     */
    val allRows: ArrayList<ListItem>

    fun clearRows()

    /**
     * Combines two dynamic row lists into one new list.
     */
    fun mergeRows(
        dynamic1: List<ListItem>,
        dynamic2: List<ListItem>
    ): ArrayList<ListItem>

}
