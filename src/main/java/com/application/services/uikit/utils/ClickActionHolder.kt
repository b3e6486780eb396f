package com.application.services.uikit.utils

import com.application.services.partner.ui.snippet.model.ClickActionData

/**
 * A list row that carries the action its tap runs (label and value as the server sends them);
 * null when it is not tappable.
 */
interface ClickActionHolder {
    val clickAction: ClickActionData?
}
