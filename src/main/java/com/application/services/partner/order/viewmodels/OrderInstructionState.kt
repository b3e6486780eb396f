/*
 * Immutable state for an order-instructions screen: list rows, a loading flag, a one-shot error
 * message, and an optional header, footer and background colour. The defaults give an empty, idle
 * screen, and new states come from copy with only the changed fields.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OrderInstructionState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val genericHeader: GenericHeaderData<*>? = null,
    val genericFooter: SectionRenderer<*>? = null,
    val background: ColorConfig? = null
)
