package com.application.services.partner.order.ui.fragments

/** The refund sheet's parent that takes the order picked there (the first-commit OrderItemListener). */
typealias PreferenceToggleListener = OrderItemListener

/** The refund sheet's list listener (the first-commit RefundItemClickListener, built with the sheet). */
typealias RefundItemInteraction = RefundItemClickListener
