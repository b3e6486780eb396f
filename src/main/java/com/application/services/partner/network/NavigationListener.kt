package com.application.services.partner.network

import android.os.Bundle

/**
 * Receives what arrives on the socket: alerts, remote intents, the survey id, the rush mode flag,
 * the delivery status, a token to navigate with, the connection state, a view to show and a
 * dismiss request. The connection state is 1 on an error or timeout, 2 when disconnected and 3
 * when connected.
 */
interface NavigationListener {

    fun onAlertEvent(alertEvent: AlertEvent)

    fun onExtrasReceived(data: Bundle)

    fun setTitle(title: String?)

    fun setVisible(shouldDelete: Boolean)

    fun setLoading(loading: Boolean)

    fun navigateTo(token: String?)

    fun setCount(length: Int)

    fun showMessage(text: String?)

    fun dismiss()
}
