package com.application.services.partner.utils

import com.application.services.uikit.utils.ClickAction

/**
 * Handles a click action; returns whether the action was handled.
 */
interface ClickActionListener {
    fun handleClick(clickAction: ClickAction?): Boolean
}
