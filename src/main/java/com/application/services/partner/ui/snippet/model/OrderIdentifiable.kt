/*
 * Shared contract for action models that expose a nullable order id.
 */
package com.application.services.partner.ui.snippet.model

interface OrderIdentifiable {
    val orderId: String?
}
