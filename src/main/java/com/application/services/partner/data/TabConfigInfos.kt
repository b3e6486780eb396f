/*
 * Groups a non-null tab list, which can be reassigned, with optional active and inactive color
 * strings.
 */
package com.application.services.partner.data

data class TabConfigInfos(
    var tabList: List<TabData>,
    val activeColor: String?,
    val inactiveColor: String?
)
