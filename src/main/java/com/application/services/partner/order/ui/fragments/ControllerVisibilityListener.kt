package com.application.services.partner.order.ui.fragments

import com.application.services.partner.utils.ClickActionHandler

/** The click handler's API response callback under the name the order instruction sheet passes it. */
typealias ControllerVisibilityListener = ClickActionHandler.ResponseCallback
