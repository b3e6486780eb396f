/*
 * Carries a tab's display text, optional icon and enabled flag for building a tab label.
 */
package com.application.services.partner.epicentre.tabconfig

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.uikit.utils.IconData

class TabLabel(
    val text: CharSequence?,
    val icon: IconData?,
    // accepted but not kept
    tab: ClickActionData?,
    val enabled : Boolean
)
