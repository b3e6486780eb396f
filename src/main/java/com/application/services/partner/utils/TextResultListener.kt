/*
 * Reports either a received text message or a cancellation.
 */
package com.application.services.partner.utils

interface TextResultListener {
    fun onMessageReceived(message: String)
    fun onCancel()
}
