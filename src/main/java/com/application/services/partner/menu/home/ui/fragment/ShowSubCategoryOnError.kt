package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.catalogue.ui.fragment.CreateSubCategoryFragment
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.partner.ui.activities.BaseActivity

/**
 * The throwable is ignored; the screen opens first, then the click is logged with empty extra
 * fields.
 */
class ShowSubCategoryOnError(val activity: BaseActivity) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        BaseActivity.showFragment(activity, CreateSubCategoryFragment())
        MenuAnalyticsTracker.trackEventWithSource(
            "menu_add_sub_category_click",
            "menu_screen",
            "",
            ""
        )
    }
}
