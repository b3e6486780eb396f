/*
 * Callback a choice view uses to report which selectable item was picked, and its position.
 */
package com.application.services.partner.promos.viewrenderers

interface ItemSelectionListener {
    fun onItemSelected(choice: ChoiceMetadata?,position: Int,data:SelectablePromoItem)
}
