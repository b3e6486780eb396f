package com.application.services.partner.utils.aerobar

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.ui.viewrenderers.AeroBarRvData
import com.application.services.partner.utils.getOrDefaultNonNull

/**
 * Manages the items to be shown in the Aerobar UI component.
 *
 * This object maintains a map of items grouped by their type. It also provides
 * live data for observing changes to the list of displayed items and a method to
 * remove items.
 */
class AerobarManager {

    // Map to store aerobar items categorized by their type.
    val itemsByType = linkedMapOf<String, List<AeroBarRvData>>(
        "assets" to emptyList(),
        "RETURN_CANCELLED" to emptyList(),
        "CI" to emptyList(),
        "FSSAI" to emptyList(),
        "TICKET" to emptyList(),
        "NPS" to emptyList(),
        "SURVEY" to emptyList(),
        "troubleshoot" to emptyList(),
    )

    // MutableLiveData to hold the list of aerobar items for observation.
    private val itemsLiveData = MutableLiveData<List<AeroBarRvData>>()

    // Public LiveData to provide the list of aerobar items to observers.
    val publicItems = itemsLiveData

    /**
     * Removes a specific item from a given type.
     *
     * @param type The type of the item to remove.
     * @param id The ID of the item to remove.
     */
    fun removeItem(type: String, id: String) {
        // An unknown type falls back to an empty list and is then stored as a new key, which the
        // linked map appends after the predeclared types.
        val currentList = itemsByType.getOrDefaultNonNull(type, emptyList()).toMutableList()
        currentList.removeAll { it.id == id }
        itemsByType[type] = currentList
        postAllItems()
    }

    /**
     * Publishes all categorized items to the LiveData for UI display.
     */
    fun postAllItems() {
        // Flattens in the map's insertion order, so display order follows the declared type order.
        // Setting value directly means this must run on the main thread.
        itemsLiveData.value = itemsByType.values.flatten()
    }
}
