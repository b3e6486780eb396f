/*
 * A callback that reports a chosen action as an integer type and a string value.
 */
package com.application.services.partner.support.utils

interface SupportActionListener {
    fun onActionSelected(actionType: Int, actionValue: String)
}
