/*
 * Describes a list row for one order-level instruction.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class OrderLevelInstructionRVData (
    private val instructionId : String?,
    private val instruction : String?
) : ListItem {
    fun getLabel(): String {
        // The label comes from the id alone, and a null id gives "null".
        return instructionId.toString()
    }
}
