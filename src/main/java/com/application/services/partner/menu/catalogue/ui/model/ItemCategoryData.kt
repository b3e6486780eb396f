package com.application.services.partner.menu.catalogue.ui.model

/**
 * The categories an item is placed in, as the item editor shows them: its category row, [CategoryRVData].
 */
typealias ItemCategoryData = CategoryRVData
