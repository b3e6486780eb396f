/*
 * Forwards each ClickAction to the activity's lazily created click handler, creating it on first
 * use.
 */
package com.application.services.partner.epicentre

import com.application.services.uikit.utils.ClickAction

internal class EpicentreClickActionHandler(
    private val activity: EpicentreActivity,
): (ClickAction) -> Unit {

    override fun invoke(clickAction: ClickAction) {
        activity.clickActionHandlerLazy.value.handleClick(clickAction)
    }
}
