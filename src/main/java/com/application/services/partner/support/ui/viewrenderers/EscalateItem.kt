package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.responses.escalation.EscalationPocsData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * One escalation level row: title, subtitle and icon, the escalate button state, and the point of
 * contact that the button opens.
 */
data class EscalateItem(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val icon: IconData? = null,
    val isEnabled: Boolean? = null,
    val escalationPocData: EscalationPocsData? = null
) : ListItem
