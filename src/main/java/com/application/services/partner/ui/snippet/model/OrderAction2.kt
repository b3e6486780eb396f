package com.application.services.partner.ui.snippet.model

/**
 * The "order_action" click payload: the order handlers read it under this name.
 */
typealias OrderAction2 = OrderAction
