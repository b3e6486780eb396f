/*
 * Describes a list item with optional title and subtitle text, an optional start icon, a
 * button-enabled flag defaulting to false, and optional escalation contact data.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.partner.support.model.responses.escalation.EscalationPocsData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextWithButtonModel(
    val title: TextData?,
    val subtitle: TextData?,
    val startIcon: IconData? = null,
    val buttonEnabled: Boolean? = false,
    val escalationPocData: EscalationPocsData? = null
) : ListItem {

    /**
     * The id comes from hashCode, so models with equal fields share an id.
     */
    override fun getUniqueId(): String = hashCode().toString()

}
