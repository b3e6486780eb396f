/*
 * Holds one tag-and-text list row. Its stable id is the data-class hash of all seven fields, so
 * editing any field changes the id, and rows with identical content share one.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TagTextModel (
    val tagText: String? = null,
    val tagColor:Int = 0,
    val leftText: TextData?,
    val rightText: TextData? = null,
    val tagTextColor:Int? = null,
    val tag : TextData?=null,
    val rightButton: ButtonData? = null
) : ListItem {
    override fun getStableId() = this.hashCode().toString()
}
