package com.application.services.partner.menu.home.ui.fragment

/**
 * The item details sheet's bottom actions: whether they show, and the primary button's label
 * (null keeps the sheet's own label).
 */
data class ValidationData(
    val showBottomActions: Boolean,
    val primaryButtonActionText: String? = null,
)
