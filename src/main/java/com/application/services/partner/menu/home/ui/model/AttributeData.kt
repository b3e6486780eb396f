/*
 * Holds an attribute's code and name, with optional position and description.
 */
package com.application.services.partner.menu.home.ui.model

class AttributeData(
    val code: String?,
    val name: String?,
    val position: Int? = null,
    val description: String? = null,
)
