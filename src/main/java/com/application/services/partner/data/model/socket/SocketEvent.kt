/*
 * Pairs an event name with its payload; both default to null.
 */
package com.application.services.partner.data.model.socket

data class SocketEvent(
        val name: String? = null,
        val data: SocketEventData? = null)
