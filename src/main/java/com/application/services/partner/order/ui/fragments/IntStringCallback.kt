/*
 * A single-method callback that reports an action string for a list position.
 */
package com.application.services.partner.order.ui.fragments

fun interface IntStringCallback {
    fun onActionResult(position: Int, action: String)
}
