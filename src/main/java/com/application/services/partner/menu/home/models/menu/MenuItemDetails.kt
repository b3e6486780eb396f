package com.application.services.partner.menu.home.models.menu

/**
 * Contains menu item relevant data
 */
data class MenuItemDetails(
    val itemName: String?,
    val categoryName: String?,
    val subCategoryName: String?,
    val itemDescription: String?,
    val dietaryTags: List<String>?
)
