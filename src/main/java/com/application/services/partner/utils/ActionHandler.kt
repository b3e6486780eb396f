/*
 * Single-method contract: handle a ClickAction and return a Boolean result.
 */
package com.application.services.partner.utils

import com.application.services.uikit.utils.ClickAction

interface ActionHandler {
    fun handleClickAction(action: ClickAction): Boolean
}
