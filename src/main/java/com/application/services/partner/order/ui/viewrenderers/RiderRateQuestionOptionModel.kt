/*
 * List item for one rider rating option, linking it to its parent question and an optional child
 * question, with a mutable selected flag.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class RiderRateQuestionOptionModel(
    val optionId: Int,
    val parentQuestionId: Int,
    val childQuestionId: Int?,
    val name: String,
    var isSelected: Boolean
) : ListItem
