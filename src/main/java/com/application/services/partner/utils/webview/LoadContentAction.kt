package com.application.services.partner.utils.webview

/**
 * Loads the web view's content (its HTML data, or else its URL); run once the session cookie is
 * set.
 */
typealias LoadContentAction = () -> Unit
