/*
 * Wraps an optional payload as a list item for a footer row. Its stable id comes from its hash
 * code.
 */
package com.application.services.uikit.utils.recyclerview.helper.list

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class UniversalListFooterViewRenderer {
    data class FooterRendererData(
        val payload: Any? = null
    ): ListItem {
        override fun getStableId(): String = hashCode().toString()
    }
}
