package com.elsavo.app.v2.beans

/**
 * One tab of the order details page: its title, as shown on the tab, and the content the tab
 * renders.
 */
data class OrderDetailsTab(
    val title: String?,
    val content: Any?
) {
    /** [content], under the name the tab loaders read it by (a tab's data, such as ItemsTabData). */
    val data: Any?
        get() = content
}
