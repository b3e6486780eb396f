package com.application.services.partner.order.ui.fragments.deliverystaff

import com.application.services.partner.ui.customviews.ncv.NoContentView

/** The error state with [message] as its title and a retry that tells [retryClickHandler] (with the view type). */
fun NoContentView.updateContent(viewType: Int?, message: String?, retryClickHandler: (Int) -> Any?) =
    updateContent(viewType, message, null, null, null, retryClickHandler)
