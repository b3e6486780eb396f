package com.elsavo.app.v2.orderdetails

/**
 * The selection click of the order details page (OrderDetailsClickListener, any kind but 0): the
 * bottom CTAs of the selected tab (the first when none is selected yet).
 */
suspend fun selectionCoroutine(viewModel: OrderDetailsViewModel) =
    updateBottomCTAsCoroutine(viewModel, viewModel.orderDetailsInteractor.selectedTabPosition ?: 0)
