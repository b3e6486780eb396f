package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuCategoryRVData
import com.application.services.partner.menu.home.ui.renderer.MenuCategoryRenderer.CategoryAction

/** The category a category row's action is about, whichever action it is (the menu state observer reads it). */
val CategoryAction.menuCategory: MenuCategoryRVData
    get() = when (this) {
        is CategoryAction.HeaderAction -> menuCategory
        is CategoryAction.TimingsAction -> menuCategoryRVData
        is CategoryAction.ViewAction -> menuCategoryRVData
        is CategoryAction.ExpandAction -> menuCategoryRVData
        is CategoryAction.ToggleAction -> menuCategoryRVData
        is CategoryAction.ItemPositionAction -> menuCategoryRVData
        is CategoryAction.TimingInfoAction -> menuCategory
    }
