/*
 * Holds a header, an optional selected index and child options as one list item.
 */
package com.application.services.partner.support.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SupportOptionGroup(val header : String?, val selectedIndex : Int?, val options : List<ContactDetailsChildRVData>) : ListItem {
    val id: String
        get() = ""
}
