package com.application.services.partner.menu.home.ui.fragment

import androidx.lifecycle.Observer
import com.application.services.partner.menu.catalogue.ui.fragment.CreateSubCategoryFragment
import com.application.services.partner.menu.utils.MenuAnalyticsTracker
import com.application.services.partner.ui.activities.BaseActivity

/**
 * Observes the shared openCategoryBottomSheet event; the screen opens first, then the click is
 * logged with empty extra fields.
 */
class ShowSubCategoryOnError(val activity: BaseActivity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        BaseActivity.showFragment(activity, CreateSubCategoryFragment())
        MenuAnalyticsTracker.trackEventWithSource(
            "menu_add_sub_category_click",
            "menu_screen",
            "",
            ""
        )
    }
}
