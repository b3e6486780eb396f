package com.application.services.partner.menu.home.ui.model

/** A menu category as the menu screen's category actions take it: [MenuCategoryRVData]. */
typealias MenuCategoryData = MenuCategoryRVData
