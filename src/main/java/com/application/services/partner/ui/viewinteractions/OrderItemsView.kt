package com.application.services.partner.ui.viewinteractions

import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/**
 * Combines the callbacks that an order item list screen must handle.
 */
interface OrderItemsView : ViewInteractionListener, OrderSupportListener, ItemActionListener
