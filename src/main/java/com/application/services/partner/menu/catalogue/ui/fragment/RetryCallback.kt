/*
 * Declares a single callback, onRetry, that implementers run to retry.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

interface RetryCallback {
    fun onRetry()
}
