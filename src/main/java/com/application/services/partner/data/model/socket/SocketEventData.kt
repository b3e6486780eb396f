/*
 * Payload of resource ids labelled by keyName; resIds can be reassigned after construction.
 */
package com.application.services.partner.data.model.socket

data class SocketEventData(val keyName: String = "resIds", var resIds: List<String> = emptyList())
