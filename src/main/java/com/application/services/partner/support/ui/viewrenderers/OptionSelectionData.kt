/*
 * One support option row, holding its SupportOption plus mutable selection and text; its id is
 * identical for every instance.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class OptionSelectionData(
    val isPrimary: Boolean = true,
    var isSelected:Boolean = false,
    var text: String? = null,
    val option: SupportOption)
    : ListItem {
    val id: String
        get() = ""

}
