/*
 * List item of a title, button title and type, keyed for diffing by the hash of all three.
 */
package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class HeaderTextWithButtonModel( val tvTitle: String?, val buttonTitle: String?, val type: Int): ListItem {
    override fun getDiffKey(): String {
        return hashCode().toString()
    }
}
