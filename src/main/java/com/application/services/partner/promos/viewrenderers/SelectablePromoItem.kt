/*
 * Item with a selection flag, an identifier and an optional choice row.
 */
package com.application.services.partner.promos.viewrenderers

interface SelectablePromoItem {
    fun isSelected(): Boolean
    fun setSelected(selected: Boolean)
    fun getId2(): String?
    fun getRadioInput(): ChoiceMetadata?
}
