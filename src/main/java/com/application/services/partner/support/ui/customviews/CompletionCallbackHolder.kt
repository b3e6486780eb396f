/*
 * Wraps a single no-argument callback, held in onFinish, for invoking later.
 */
package com.application.services.partner.support.ui.customviews

class CompletionCallbackHolder(
    val onFinish: () -> Unit
)
