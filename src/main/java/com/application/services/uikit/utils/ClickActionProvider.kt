package com.application.services.uikit.utils

/**
 * An item that carries the action to run when it is tapped; null when it is not tappable.
 */
interface ClickActionProvider {
    val clickAction: ClickAction?
}
