/*
 * Holds a named group with a description and its string items, each nullable.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

data class PropertyTemplateData(
    val groupName: String?,
    val desc: String?,
    val items: List<String>?
)
