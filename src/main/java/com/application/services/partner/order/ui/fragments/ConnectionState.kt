package com.application.services.partner.order.ui.fragments

/** Whether a sheet's data could be loaded from the network. */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED
}
