/*
 * Declares a single no-argument action that callers run through execute.
 */
package com.application.services.partner.utils

interface ActionCallback {
    fun execute()
}
