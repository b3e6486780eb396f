package com.application.services.uikit.snippet

/**
 * Callback for a tapped HorizontalItemsRVData together with its adapter position.
 */
interface ActionCardListener {
    fun onItemClick(item : HorizontalItemsRVData , position: Int)
}
