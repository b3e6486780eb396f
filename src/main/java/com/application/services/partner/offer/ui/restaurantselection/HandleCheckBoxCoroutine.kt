package com.application.services.partner.offer.ui.restaurantselection

import com.application.services.uikit.snippet.CheckboxTextExpandableData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * The selection state after a tap on [item] (a restaurant, city or select-all checkbox); any other
 * row leaves [state] as it is. Free of side effects, so a state update may run it again.
 */
internal suspend fun handleCheckBoxCoroutine(
    state: RestaurantSelectionState,
    useCase: RestaurantSelectionUseCase,
    item: ListItem?
): RestaurantSelectionState =
    (item as? CheckboxTextExpandableData)?.let { useCase.handleCheckBox(it, state) } ?: state
