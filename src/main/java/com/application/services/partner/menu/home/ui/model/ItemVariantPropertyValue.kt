package com.application.services.partner.menu.home.ui.model

import java.io.Serializable

/** Property values of a variant. */
data class ItemVariantPropertyValue(
    val tempReferenceId: String? = null,
    val propertyValueId: String?
): Serializable
