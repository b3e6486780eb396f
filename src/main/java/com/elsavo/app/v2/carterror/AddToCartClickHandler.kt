package com.elsavo.app.v2.carterror

import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig

/**
 * The error card's stepper changed: the new quantity goes to the cart and the card follows the
 * answer ([HPCartErrorVM.handleAddToCartClick]).
 */
class AddToCartClickHandler(
    private val config: HPCartItemErrorWidgetConfig,
    private val viewModel: HPCartErrorVM
) {
    fun run() = viewModel.handleAddToCartClick(config)
}
