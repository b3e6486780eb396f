/*
 * ItemInstructionRVData pairs an item name with its optional instruction as one list row, and its
 * companion holds the status and entity-type strings used with instructions.
 */
package com.application.services.partner.data.model.order

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ItemInstructionRVData(val itemName: String, val instructions: Instruction?) : ListItem {
    companion object {
        const val INSTRUCTION_ENTITY_TYPE_ORDER = "ORDER"
        const val INSTRUCTION_ENTITY_TYPE_ITEM = "ITEM"
        const val INSTRUCTION_ACCEPTED = "ACCEPTED"
        const val INSTRUCTION_REJECTED = "REJECTED"
        const val INSTRUCTION_ADD = "ADD"
        const val INSTRUCTION_UPDATE = "UPDATE"
        const val INSTRUCTION_REMOVE = "REMOVE"
        const val INSTRUCTION_ADDED = "ADDED"
        const val INSTRUCTION_SOURCE_NEW = 1
        const val INSTRUCTION_SOURCE_UPDATE = 2
        const val ACTION_STATUS_ADDED = "ACTION_STATUS_ADDED"
        /**
         * Both null and false map to REJECTED, so only an explicit true gives ACCEPTED.
         */
        fun toAcceptanceStatus(currentIsChecked: Boolean?) = if (currentIsChecked == true) INSTRUCTION_ACCEPTED else INSTRUCTION_REJECTED
    }

    /**
     * The id is the item name's hash as text, so two rows with the same name share an id. A
     * negative hash gives a leading minus sign.
     */
    fun getId(): String {
        return itemName.hashCode().toString()
    }
}
